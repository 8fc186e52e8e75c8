/*
 * Provides the network calls for the business approval screen: a paged approval list whose result
 * goes into approvalListLiveData, plus a terminal detail fetch and a process-handling submit whose
 * results go to caller callbacks. Each call is wrapped in the inherited launch helper.
 */
package com.biz.dayao.ui.work.approval

import androidx.lifecycle.MutableLiveData

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.ApprovalEntity
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class ApprovalBusinessViewModel : BaseUploadViewModel() {

    var processStatus: String? = null
    var approvalListLiveData = MutableLiveData<BasePage<ApprovalEntity>>()

    fun approvalList(page: Int, viewType: String, keyword: String?) {
        launch(approvalListLiveData, true) {
            // The list type is always "business", two filter slots stay null, and pageSize is not
            // declared in this class.
            ApiService.instance.approvalList(keyword, null, viewType, "business", null, page, pageSize)
        }
    }

    fun terminalDetail(applyCode : String? , onNext : (VisitTerminalDetailEntity) -> Unit) {
        launch(onNext) {
            ApiService.instance.terminalDetail(applyCode)
        }
    }

    fun terminalProcessHandle(json : Any?, onNext: (Any) -> Unit) {
        launch(onNext) {
            ApiService.instance.terminalProcessHandle(json)
        }
    }
}
