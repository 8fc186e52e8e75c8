/*
 * Fetches cart-check history pages, one history record and a filtered car list by handing an
 * ApiService call to the inherited launch, along with the LiveData that receives its result.
 * Observers choose which result they follow by the LiveData they watch.
 */
package com.biz.dayao.ui.daily.cart

import androidx.lifecycle.MutableLiveData

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.VisitCartCheckHisEntity
import com.biz.dayao.entity.rep.VisitCartItemEntity
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.config.BaseUploadViewModel

class CartCheckViewModel : BaseUploadViewModel() {

    var findCarListLiveData: MutableLiveData<List<VisitCartItemEntity>> = MutableLiveData()

    var cartCheckHisLiveData: MutableLiveData<BasePage<VisitCartCheckHisEntity>> = MutableLiveData()
    /**
     * cartCheckHisMore sends the same request but delivers it here, so observers of this holder
     * see only its results.
     */
    var cartCheckHisMoreLiveData: MutableLiveData<BasePage<VisitCartCheckHisEntity>> = MutableLiveData()
    var cartCheckHisDetailLiveData: MutableLiveData<VisitCartCheckHisEntity> = MutableLiveData()



    /**
     * page is passed through as given, while the page size comes from the inherited pageSize.
     */
    fun cartCheckHis(clientCode: String?, createTime: String?, page: Int) {
        launch(cartCheckHisLiveData) {
            ApiService.getInstance()
                .cartCheckHis(clientCode, createTime, page, pageSize)
        }
    }

    fun cartCheckHisMore(clientCode: String?, createTime: String?, page: Int) {
        launch(cartCheckHisMoreLiveData) {
            ApiService.getInstance()
                .cartCheckHis(clientCode, createTime, page, pageSize)
        }
    }

    fun cartCheckHisDetail(id: String?) {
        launch(cartCheckHisDetailLiveData) {
            ApiService.getInstance().cartCheckHisDetail(id)
        }
    }

    fun findCarList(tenantCode: String?) {
        launch(findCarListLiveData) {

            val map = HashMap<String, Any>()
            // The filter takes a list, so the single tenantCode is wrapped in a one-element list.
            map["tenantCodes"] = Lists.newArrayList(tenantCode)
            map["enableStatus"] = "009"
            map["warehouseCategory"] = "car"

            // Logs the request body as JSON before the call is made.
            LogUtil.print("json:" + GsonUtil.toJson(map))

            ApiService.getInstance().findCarList(map)
        }


    }


}
