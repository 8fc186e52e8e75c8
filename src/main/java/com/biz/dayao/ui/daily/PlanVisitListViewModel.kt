/*
 * Loads the current account's planned visits for queryDate one page at a time, along with visit
 * counts, step configuration and step status. Each result goes into its own LiveData through the
 * inherited launch. planVisitList resets the shared page counter and also refreshes the count.
 * planVisitListMore advances the counter, so it relies on an earlier reset.
 */
package com.biz.dayao.ui.daily

import androidx.lifecycle.MutableLiveData

import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.PlanVisitCountEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class PlanVisitListViewModel : BaseUploadViewModel() {

  var queryDate: String? = null
  var page = 1
  var planVisitListLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
  var planVisitListMoreLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
  var planVisitListCountLiveData = MutableLiveData<PlanVisitCountEntity>()

  var visitStepLiveData = MutableLiveData<List<VisitConfigEntity>>()
  var visitStepStatusLiveData = MutableLiveData<List<VisitStepStatusItemEntity>>()

  /**
   * Passed to both the list request and the step request, so changing it affects both.
   */
  var visitType = "visit"

  fun planVisitList() {
    // Restarting at page 1 lets later planVisitListMore calls continue from page 2.
    page = 1
    launch(planVisitListLiveData) {
      ApiService.getInstance().planVisitList(
          visitType,
          "plan",
          Global.instance().account,
          queryDate,
          page,
          pageSize
      )
    }
    // Every first-page reload also refreshes the count, using the same queryDate.
    planVisitCount()
  }

  fun planVisitListMore() {
    // The counter is advanced before the request and is not changed back here, whatever the
    // result.
    page++
    launch(planVisitListMoreLiveData) {
      ApiService.getInstance().planVisitList(
          visitType,
          "plan",
          Global.instance().account,
          queryDate,
          page,
          pageSize
      )
    }
  }

  fun planVisitCount() {
    launch(planVisitListCountLiveData) {
      ApiService.getInstance().planVisitCount(Global.instance().account, queryDate)
    }
  }

  fun visitStep(clientType: String?) {
    launch(visitStepLiveData) {
      ApiService.getInstance().visitStep(Global.instance().account, visitType, clientType)
    }
  }


  fun visitStepStatus(id: String?) {
    launch(visitStepStatusLiveData) {
      ApiService.getInstance().visitStepStatus(id)
    }
  }


}
