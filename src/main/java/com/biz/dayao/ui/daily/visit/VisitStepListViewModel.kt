/*
 * Serves a visit's step-list screens by turning each UI request into one ApiService call, run
 * through the inherited launch helper. Most calls are paired with their own MutableLiveData field,
 * which observers watch for the result. The terminal, customer, order and report lookups take an
 * onNext callback instead. Parameters are passed either positionally or packed into a HashMap
 * body. Apart from these LiveData fields, the class keeps no state of its own, so the calls do not
 * depend on one another's order.
 */
package com.biz.dayao.ui.daily.visit

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.rep.ReportActivityEntity
import com.biz.dayao.entity.rep.ReportOrderEntity
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.entity.rep.VisitHisEntity
import com.biz.dayao.entity.rep.VisitLastEntity
import com.biz.dayao.entity.rep.VisitLastShortEntity
import com.biz.dayao.entity.rep.VisitLastWorkEntity
import com.biz.dayao.entity.rep.VisitPhotoReportEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.viewmodel.BaseViewModel

class VisitStepListViewModel : BaseViewModel() {
    var visitStepStatusLiveData = MutableLiveData<List<VisitStepStatusItemEntity>>()
    fun visitStepStatus(id: String?, visitType: String?) {
        launch(visitStepStatusLiveData) {
            // A visitType of exactly "helpDefense" selects the separate help-defense step-status
            // endpoint; any other value, including null, falls through to the regular
            // visitStepStatus call.
            if (visitType == "helpDefense") {
                ApiService.getInstance().visitHelpDefenseStepStatus(id)
            } else ApiService.getInstance().visitStepStatus(id)
        }
    }

    var visitStepWorkListLiveData = MutableLiveData<BasePage<VisitLastWorkEntity>>()
    fun visitStepWorkList(clientCode: String?) {
        launch(visitStepWorkListLiveData) {
            // The literal "0" and the numbers 1 and 2 are the same on every call, so only
            // clientCode varies between requests.
            ApiService.getInstance().visitStepWorkList("0", clientCode, 1, 2)
        }
    }

    var visitStopLiveData = MutableLiveData<Any>()


    fun visitStop(stepBusinessCode: String?, visitPlanDetailId: String?, visitType: String?) {
        launch(visitStopLiveData) {
            ApiService.getInstance()
                .visitStop(hashMapOf<String, String?>().apply {
                    put("stepBusinessCode", stepBusinessCode)
                    put("visitPlanDetailId", visitPlanDetailId)
                    put("visitType", visitType)
                })
        }
    }

    var visitLastShortLiveData = MutableLiveData<List<VisitLastShortEntity>>()
    fun visitLastShort(clientCode: String?) {
        launch(visitLastShortLiveData) { ApiService.getInstance().visitLastShort(clientCode) }
    }

    var visitLastLiveData = MutableLiveData<VisitLastEntity>()
    fun visitLast(id: String?) {
        launch(visitLastLiveData) { ApiService.getInstance().visitLast(id) }
    }

    var photoStepReportLiveData = MutableLiveData<VisitPhotoReportEntity>()
    /**
     * json is typed Any and forwarded unchanged, so the caller must build the body the photo-step
     * endpoint expects.
     */
    fun photoStepReport(json: Any) {
        launch(photoStepReportLiveData) {
            ApiService.getInstance().visitPhotoStepReport(json)
        }
    }

    var visitInventoryReportLiveData = MutableLiveData<String>()
    fun visitInventoryReport(clientCode: String?) {
        launch(visitInventoryReportLiveData) {
            ApiService.getInstance().visitInventoryReport(hashMapOf<String, String?>().apply {
                put("clientCode", clientCode)
            })
        }
    }

    /**
     * Unlike the LiveData-backed methods, the result goes straight to onNext, so only the caller
     * that supplied the callback receives the entity.
     */
    fun terminalDetail(terminalCode: String?, onNext: (VisitTerminalDetailEntity) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalDetail(terminalCode) }
    }

    fun customerCustomerDetail(
        customerCode: String?,
        onNext: (VisitCustomerDetailEntity) -> Unit
    ) {
        launch(onNext) {
            ApiService.getInstance().customerCustomerDetail(customerCode)
        }
    }

    fun getOrderDetail(id: String?, onNext: (BillingOrderEntity) -> Unit) {
        launch(onNext) { ApiService.getInstance().getOrderByVisit(id) }
    }

    /**
     * visitCheckHis and visitCheckHisMore send the same request with the same pageSize but fill
     * separate LiveData, so observers can treat a fresh load and an appended page differently.
     */
    var visitCheckHisLiveData = MutableLiveData<BasePage<VisitHisEntity>>()
    fun visitCheckHis(clientCode: String?, searchTime: String?, page: Int) {
        launch(visitCheckHisLiveData) {
            ApiService.getInstance().visitCheckHis(
                clientCode, searchTime, page, pageSize
            )
        }
    }

    var visitCheckHisMoreLiveData = MutableLiveData<BasePage<VisitHisEntity>>()
    fun visitCheckHisMore(clientCode: String?, searchTime: String?, page: Int) {
        launch(visitCheckHisMoreLiveData) {
            ApiService.getInstance().visitCheckHis(clientCode, searchTime, page, pageSize)
        }
    }

    fun terminalActivityReport(terminalCode: String?, onNext: (ReportActivityEntity) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().terminalActivityReport(hashMapOf<String, String?>().apply {
                put("terminalCode", terminalCode)
            })
        }
    }

    fun terminalOrderReport(terminalCode: String?, onNext: (ReportOrderEntity) -> Unit) {
        launch(onNext) {
            // The map is typed Any? because b2b holds the integer 1 while the other values are
            // strings; b2b and visitOther are fixed on every call.
            ApiService.getInstance().terminalOrderReport(hashMapOf<String, Any?>().apply {
                put("b2b", 1)
                put("visitOther", "other")
                put("terminalCode", terminalCode)
            })
        }
    }


}
