/*
 * View model for a shop report screen. Callers set the filter fields (time, keyword, position
 * code, underling level and org names), then call request methods that read them and pass an
 * ApiService call to the inherited launch helper, with a LiveData or callback as the target.
 * reportList stores the time that reportWork and reportWorkSale send later, so until it runs they
 * send null. An empty position code falls back to the logged-in user's position.
 */
package com.biz.dayao.ui.work.report

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ShopReportEntity
import com.biz.dayao.entity.rep.ShopReportUserEntity
import com.biz.dayao.entity.rep.ShopWorkReportEntity
import com.biz.dayao.entity.rep.ShopWorkReportSaleEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class ShopReportViewModel : BaseUploadViewModel() {
    var time: String? = null
    var keyword: String? = null
    var positionCode: String? = null
    var underlingPositionLevelName: String? = null
    var underlingOrgName: String? = null
    var userCode: String? = null

    var reportWorkLiveData: MutableLiveData<ShopWorkReportEntity> = MutableLiveData()
    var reportWorkSaleLiveData: MutableLiveData<ShopWorkReportSaleEntity> = MutableLiveData()

    var reportListLiveData = MutableLiveData<List<ShopReportEntity>>()

    var userListLiveData = MutableLiveData<BasePage<ShopReportUserEntity>>()
    /**
     * reportList resets this to 1, and nothing here advances it.
     */
    var page = 1

    var taskCreateLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Keeps time for the later work report calls and asks for page 1 of 100 rows. A null or empty
     * positionCode uses the current user's position code.
     */
    fun reportList(time: String) {
        this.time = time
        page = 1
        if (TextUtils.isEmpty(positionCode)) {
            launch(reportListLiveData) {
                ApiService.getInstance().shopReportList(time, Global.instance().getUserInfo()?.positionCode, page, 100)
            }
        } else {
            launch(reportListLiveData) {
                ApiService.getInstance().shopReportList(time, positionCode, page, 100)
            }
        }
    }

    fun userList() {
        launch(userListLiveData) {
            // Asks for page 1 with a size of 100000, so one page is meant to hold every user. The
            // true flag is passed as is.
            ApiService.getInstance().shopReportUserList(keyword, underlingPositionLevelName, underlingOrgName, true, 1, 100000)
        }
    }

    /**
     * Hands the result to onNext rather than to a LiveData.
     */
    fun shopReportComment(json: Any, onNext: (Any) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().shopReportComment(json)
        }
    }

    fun taskCreate(json: Any?) {
        launch(taskCreateLiveData) { ApiService.getInstance().workTaskCreate(json) }
    }

    fun reportWork(visitUsername : String?) {
        launch(reportWorkLiveData) {
            ApiService.getInstance().shopWorkReport(hashMapOf<String, String?>().also {
                // The key is sent exactly as spelled here. The position fallback matches
                // reportList.
                it["postionCode"] = if (TextUtils.isEmpty(positionCode)) Global.instance().getUserInfo()?.positionCode else positionCode
                it["visitDate"] = time
                it["visitUsername"] = visitUsername
            })
        }
    }

    fun reportWorkSale() {
        launch(reportWorkSaleLiveData) {
            ApiService.getInstance().shopWorkReportSale(time)
        }
    }
}
