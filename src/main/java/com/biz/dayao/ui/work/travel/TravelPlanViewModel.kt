/*
 * Loads travel applications, their details and city lists from ApiService, and submits travel
 * messages and updates, passing each result to a LiveData or callback through the inherited
 * launch. The list filters and page number are shared state read when each request is built. Set
 * the filters, call travelList to restart at page 1, then call travelListMore for later pages.
 */
package com.biz.dayao.ui.work.travel

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.TravelCityEntity
import com.biz.dayao.entity.rep.TravelEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class TravelPlanViewModel : BaseUploadViewModel() {

    /**
     * Filters are read when a list request is built, so a change affects only later requests.
     */
    var applyYearMonth: String? = null
    var processStatus: String? = null
    private var visibleScopeType: String? = null
    fun setVisibleScopeType(value: String?) { visibleScopeType = value }
    var page: Int = 1

    var travelListLiveData = MutableLiveData<BasePage<TravelEntity>>()
    var travelListMoreLiveData = MutableLiveData<BasePage<TravelEntity>>()

    var travelDetailLiveData = MutableLiveData<TravelEntity>()
    var travelSendMessageLiveData = MutableLiveData<Any>()
    var travelUpdateLiveData = MutableLiveData<Any>()

    fun travelList() {
        page = 1
        launch(travelListLiveData) {
            ApiService.getInstance().travelList(
                applyYearMonth,
                processStatus,
                visibleScopeType,
                page,
                pageSize
            )
        }
    }

    /**
     * Increments page before the request, so the first call after travelList asks for page 2.
     * Results go to a separate LiveData.
     */
    fun travelListMore() {
        page++
        launch(travelListMoreLiveData) {
            ApiService.getInstance().travelList(
                applyYearMonth,
                processStatus,
                visibleScopeType,
                page,
                pageSize
            )
        }
    }

    fun travelDetail(applyCode: String?) {
        launch(travelDetailLiveData) {
            ApiService.getInstance().travelDetail(applyCode)
        }
    }

    fun travelSendMessage(json: Any?) {
        launch(travelSendMessageLiveData) {
            ApiService.getInstance().travelSendMessage(json)
        }
    }

    fun travelUpdate(json: Any?) {
        launch(travelUpdateLiveData) {
            ApiService.getInstance().travelUpdate(json)
        }
    }

    /**
     * Returns cities through onNext rather than a LiveData, so each caller gets its own result.
     */
    fun city(parentCode: String, onNext: (List<TravelCityEntity>) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().city(parentCode)
        }
    }
}
