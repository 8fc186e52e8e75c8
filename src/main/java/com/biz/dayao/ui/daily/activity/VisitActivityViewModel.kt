/*
 * Fetches visit-activity data for the UI: status lists, check data, check history and execution
 * history with their details. Each method builds a request to ApiService and hands it to launch
 * together with the MutableLiveData that should receive that result. Observers therefore watch one
 * LiveData per kind of result. The paged history calls come in pairs that send the same request to
 * different LiveData, so a first page and a later page arrive separately. Only activityStatusList
 * reads the mutable fields; the other methods take their values as arguments.
 */
package com.biz.dayao.ui.daily.activity

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.ActivityExeDetailEntity
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.VisitActiveExeHisEntity
import com.biz.dayao.entity.rep.VisitActivityEntity
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.google.gson.JsonElement
import java.util.HashMap

class VisitActivityViewModel : BaseUploadViewModel() {

    var activityCode: String? = null
    var dynamicKey: String? = null

    var parentCode: String? = null
    var clientCode: String? = null
    /**
     * Read by activityStatusList on every call; stays false unless a caller sets it first.
     */
    var joinFlag: Boolean = false
    var activityStatusListLiveData = MutableLiveData<List<VisitActivityEntity>>()

    ///拜访活动检查
    var activityCheckDataLiveData = MutableLiveData<JsonElement>()
    var activityCheckHisLiveData = MutableLiveData<BasePage<VisitActivityEntity>>()
    var activityCheckHisMoreLiveData = MutableLiveData<BasePage<VisitActivityEntity>>()
    var activityCheckHisDetailLiveData = MutableLiveData<VisitActivityEntity>()
    var activityStartDate: String? = null
    var activityEndDate: String? = null
    var activityName: String? = null

    ///拜访活动执行

    var activityExecHisLiveData = MutableLiveData<BasePage<VisitActiveExeHisEntity>>()
    var activityExecHisMoreLiveData = MutableLiveData<BasePage<VisitActiveExeHisEntity>>()
    var activityExecHisDetailLiveData = MutableLiveData<ActivityExeDetailEntity>()


    /**
     * The parentCode argument shadows the field, so the request uses the argument. joinFlag and
     * clientCode come from the fields, so set them beforehand. The client code is sent under the
     * key terminalCode.
     */
    fun activityStatusList(parentCode: String?) {
        LogUtil.print("clientCode:" + this.clientCode)
        launch(activityStatusListLiveData) {
            ApiService.getInstance().activityStatusList(HashMap<String, Any?>().apply {
                put("joinFlag", joinFlag)
                put("terminalCode", clientCode)
                put("parentCode", parentCode)
            })
        }
    }

    /**
     * All four parameters shadow the fields of the same names, and none of those fields is read
     * here.
     */
    fun activityCheckData(
        clientCode: String?,
        parentCode: String?,
        dynamicKey: String?,
        activityCode: String?
    ) {
        launch(activityCheckDataLiveData) {
            ApiService.getInstance().activityCheckData(HashMap<String, Any?>().apply {
                put("parentCode", parentCode)
                put("dynamicKey", dynamicKey)
                put("clientCode", clientCode)
                put("activityCode", activityCode)
                val userInfo = Global.instance().userInfo
                // Taken from the global user info; the value is null when no user info is loaded.
                put("createPostCode", userInfo?.positionCode)
            })
        }
    }

    fun activityCheckHis(
        clientCode: String?,
        createTime: String?,
        page: Int
    ) {
        // Sends the shared pageSize with the requested page.
        launch(activityCheckHisLiveData) {
            ApiService.getInstance().activityCheckHis(
                clientCode,
                createTime,
                page,
                pageSize
            )
        }
    }

    /**
     * Sends the same request as activityCheckHis but posts to activityCheckHisMoreLiveData, so an
     * observer can append a later page rather than replace the first.
     */
    fun activityCheckHisMore(
        clientCode: String?,
        createTime: String?,
        page: Int
    ) {
        launch(activityCheckHisMoreLiveData) {
            ApiService.getInstance().activityCheckHis(
                clientCode,
                createTime,
                page,
                pageSize
            )
        }
    }

    fun activityCheckHisDetail(
        id: String?
    ) {
        launch(activityCheckHisDetailLiveData) {
            ApiService.getInstance().activityCheckHisDetail(id)
        }
    }

    ///------拜访活动执行

    fun activityExecHis(
        clientCode: String?,
        page: Int
    ) {
        launch(activityExecHisLiveData) {
            ApiService.getInstance().activityExecHis(
                clientCode,
                page,
                pageSize
            )
        }
    }

    /**
     * Mirrors activityExecHis but posts to activityExecHisMoreLiveData, which keeps loaded pages
     * apart from the first page.
     */
    fun activityExecHisMore(
        clientCode: String?,
        page: Int
    ) {
        launch(activityExecHisMoreLiveData) {
            ApiService.getInstance().activityExecHis(
                clientCode,
                page,
                pageSize
            )
        }
    }

    /**
     * Loads one execution record by id into activityExecHisDetailLiveData.
     */
    fun activityExecHisDetail(
        id: String?
    ) {
        launch(activityExecHisDetailLiveData) {
            ApiService.getInstance().activityExecHisDetail(
                id
            )
        }
    }
}
