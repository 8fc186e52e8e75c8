/*
 * Pages through completed visits and posts the first page and later pages into separate LiveData.
 * planOtherVisitList resets the page counter and planOtherVisitListMore advances it. visitType is
 * set once from the account's role.
 */
package com.biz.dayao.ui.daily

import androidx.lifecycle.MutableLiveData

import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.viewmodel.BaseViewModel

class VisitCompleteListViewModel : BaseViewModel() {
  var page = 1
  var planVisitListLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
  var planVisitListMoreLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
  var terminalChannel: String? = null
  var visitType: String = "near-customer"
  var isTerminal = true

  /**
   * This runs once at construction. Neither request below sends visitType, terminalChannel or
   * isTerminal, only page and pageSize.
   */
  init {
    if (Global.instance().roleReviewManager()) {
      visitType = "audit"
    } else {
      visitType = "near-customer"
    }
  }

  fun planOtherVisitList() {
    page = 1
    launch(planVisitListLiveData) {
      ApiService.getInstance().visitCompleteList(
          page, pageSize
      )
    }
  }

  fun planOtherVisitListMore() {
    // Incremented before the call, so the first load-more after a reset asks for page 2.
    page++
    launch(planVisitListMoreLiveData) {
      ApiService.getInstance().visitCompleteList(
          page, pageSize
      )
    }
  }


}
