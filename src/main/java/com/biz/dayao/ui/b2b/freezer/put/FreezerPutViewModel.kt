/*
 * A view model for freezer placement that loads the placement list, looks up a device's inventory,
 * creates placement records, updates their status and looks up a scanned freezer. Each method
 * hands its request block to the inherited launch, together with a LiveData or callback as the
 * target. The list and detail queries read customerCode, and the list also reads terminalCode, at
 * the moment they run, so set these first.
 */
package com.biz.dayao.ui.b2b.freezer.put

import androidx.lifecycle.MutableLiveData

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.FreezerHisInventoryEntity
import com.biz.dayao.entity.rep.FreezerPutEntity
import com.biz.dayao.entity.rep.VisitFreezerEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class FreezerPutViewModel : BaseUploadViewModel() {
    var terminalCode: String? = null
    var customerCode: String? = null//经销商编码
    var page = 1
    var freezerListLiveData = MutableLiveData<BasePage<FreezerPutEntity>>()
    fun freezerList() {
        // Resets page so an earlier value isn't reused, then asks for page 1 with a size of 10000
        // so the list comes in one request.
        page = 1
        launch(freezerListLiveData) {
            ApiService.instance.freezerPutList(customerCode, terminalCode, page, 10000)
        }
    }

    fun queryFreezerInventory(
        deviceCode: String?, onNext: ((FreezerHisInventoryEntity?) -> Unit)
    ) {
        // The inventory result goes to the caller's onNext, not to a shared LiveData.
        launch(onNext) {
            ApiService.instance.queryFreezerInventory(deviceCode)
        }
    }

    var freezerPutCreateLiveData = MutableLiveData<Any>()

    fun freezerPutCreate(jsom: Any?) {
        launch(freezerPutCreateLiveData) {
            ApiService.instance.freezerPutCreate(jsom)
        }
    }

    var freezerPutUpdateStatusLiveData = MutableLiveData<Any>()

    fun freezerPutUpdateStatus(jsom: Any?) {
        launch(freezerPutUpdateStatusLiveData) {
            ApiService.instance.freezerPutUpdateStatus(jsom)
        }
    }

    //扫描设备条码-->查询设备信息
    var queryFreezerDetailLiveData = MutableLiveData<VisitFreezerEntity>()

    fun queryFreezerDetail(freezerNo: String?) {
        launch(queryFreezerDetailLiveData) {
            val map = HashMap<String?, String?>()
            map["queryType"] = "freezerPut"
            map["dealerCode"] = customerCode
            map["freezerNo"] = freezerNo
            ApiService.instance.queryFreezerDetail(map)
        }
    }

    /**
     * This builds the same query as queryFreezerDetail but keys it by url instead of freezerNo.
     * Both post to queryFreezerDetailLiveData, so an observer cannot tell which lookup produced a
     * value.
     */
    fun queryFreezerDetailByUrl(url: String?) {
        launch(queryFreezerDetailLiveData) {
            val map = HashMap<String?, String?>()
            map["queryType"] = "freezerPut"
            map["dealerCode"] = customerCode
            map["url"] = url
            ApiService.instance.queryFreezerDetail(map)
        }
    }
}
