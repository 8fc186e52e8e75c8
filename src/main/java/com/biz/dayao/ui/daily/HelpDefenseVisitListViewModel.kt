/*
 * Loads a paged list of help-defense visit plans for the current account and queryDate, with a
 * visit count, and also fetches step configuration and the step status of one visit, each into its
 * own LiveData. A refresh resets paging and reloads the count. Loading more advances the shared
 * page counter and posts to a separate LiveData, so the screen can append results instead of
 * replacing them.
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
import com.biz.dayao.viewmodel.BaseViewModel

class HelpDefenseVisitListViewModel : BaseViewModel() {

    var queryDate: String? = null
    var page: Int = 1

    var planVisitListLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
    var planVisitListMoreLiveData = MutableLiveData<BasePage<PlanVisitListItemEntity>>()
    var planVisitListCountLiveData = MutableLiveData<PlanVisitCountEntity>()
    var visitStepLiveData = MutableLiveData<List<VisitConfigEntity>>()
    var visitStepStatusLiveData = MutableLiveData<List<VisitStepStatusItemEntity>>()
    /**
     * Sent as the visit type when requesting step configuration; only visitStep reads it.
     */
    var visitType: String = "helpDefense"


    fun planVisitList() {
        // Reset to 1 so that planVisitListMore continues from page 2 of the same query.
        page = 1
        launch(planVisitListLiveData) {
            ApiService.getInstance().helpDefenseVisitList(Global.instance().account, queryDate, page, pageSize)
        }
        planVisitCount()
    }

    fun planVisitListMore() {
        // If queryDate changes between a refresh and this call, the next page comes from a
        // different date.
        page++
        launch(planVisitListMoreLiveData) {
            ApiService.getInstance().helpDefenseVisitList(Global.instance().account, queryDate, page, pageSize)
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

    /**
     * The id picks one visit, and the result is the list of its step statuses.
     */
    fun visitStepStatus(id: String?) {
        launch(visitStepStatusLiveData) {
            ApiService.getInstance().visitStepHelpDefenseStatus(id)
        }
    }
}
