/*
 * Fetches customer lists, terminal and dealer details, dealer address pages and terminal reports
 * from ApiService. Each method wraps one ApiService call in the inherited launch, paired with
 * either a LiveData field or an onNext callback that receives the result. The list calls read the
 * shared fields keyword, isTerminal, status and page, so callers set these before calling
 * customerList and then page onward with customerListMore. No request in this class reads latitude
 * or longitude.
 */
package com.biz.dayao.ui.work.customer

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.CustomerDetailAddressEntity
import com.biz.dayao.entity.rep.CustomerListEntity
import com.biz.dayao.entity.rep.DictTypeCodeBean
import com.biz.dayao.entity.rep.ReportActivityEntity
import com.biz.dayao.entity.rep.ReportOrderEntity
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.google.gson.JsonElement

class CustomerListViewModel : BaseUploadViewModel() {

    var keyword: String? = null //关键字
    var latitude: Double? = null //纬度
    var longitude: Double? = null //经度
    /**
     * customerList sets this to 1, and each customerListMore call raises it by one before its
     * request.
     */
    var page: Int = 1
    var isTerminal = true//true终端；false经销商
    /**
     * Sent only when isTerminal is true; dealer list requests pass null instead.
     */
    var status: String? = null//仅终端列表使用

    //客户列表
    var customerListLiveData: MutableLiveData<BasePage<CustomerListEntity>> = MutableLiveData()

    //客户列表加载更多
    var customerListMoreLiveData: MutableLiveData<BasePage<CustomerListEntity>> = MutableLiveData()

    //客户详情
    var customerTerminalDetailLiveData: MutableLiveData<VisitTerminalDetailEntity> = MutableLiveData()

    //经销商详情
    var customerCustomerDetailLiveData: MutableLiveData<VisitCustomerDetailEntity> = MutableLiveData()
    var customerDetailAddressLiveData: MutableLiveData<BasePage<CustomerDetailAddressEntity>> = MutableLiveData()
    var customerTagList: MutableLiveData<DictTypeCodeBean> = MutableLiveData()//标签列表


    /**
     * 客户列表
     */
    fun customerList() {
        // Resetting here makes every new search start at the first page, and its result goes to a
        // LiveData separate from the later pages.
        page = 1
        launch(customerListLiveData) {
            // With isTerminal false and status "1", the request sends "dealer" and a null status.
            ApiService.getInstance().customerList(keyword, if (isTerminal) "terminal" else "dealer", if (isTerminal) status else null, page, pageSize)
        }
    }


    /**
     * 客户列表加载更多
     */
    fun customerListMore() {
        // The page is raised before the request, so the first call after customerList asks for
        // page 2.
        page = page.plus(1)
        launch(customerListMoreLiveData) {
            ApiService.getInstance().customerList(keyword, if (isTerminal) "terminal" else "dealer", if (isTerminal) status else null, page, pageSize)
        }
    }

    /**
     * 客户终端详情
     */
    fun customerTerminalDetail(id: String?) {
        launch(customerTerminalDetailLiveData) {
            ApiService.getInstance().customerTerminalDetail(id)
        }
    }

    /**
     * 客户终端详情
     */
    fun terminalDetail(terminalCode: String?, onNext: (VisitTerminalDetailEntity) -> Unit) {
        // This overload hands its result to onNext, while the id overload below posts to
        // customerTerminalDetailLiveData.
        launch(onNext) {
            ApiService.getInstance().terminalDetail(terminalCode)
        }
    }

    /**
     * 客户终端详情
     */
    fun terminalDetail(id: String?) {
        // Shares customerTerminalDetailLiveData with customerTerminalDetail, so an observer cannot
        // tell which of the two calls produced a value.
        launch(customerTerminalDetailLiveData) {
            ApiService.getInstance().terminalDetail(id)
        }
    }

    /**
     * 客户终端详情
     */
    fun terminalDetailJson(id: String?, onNext: (JsonElement) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().terminalDetailJson(id)
        }
    }

    /**
     * 客户终端编辑
     */
    fun terminalUpdate(map: JsonElement, onNext: (Any) -> Unit) {
        launch(onNext) {
            ApiService.getInstance().terminalUpdate(map)
        }
    }

    /**
     * 经销商详情
     */
    fun customerCustomerDetail(customerCode: String?) {
        launch(customerCustomerDetailLiveData) {
            ApiService.getInstance().customerCustomerDetail(customerCode)
        }
    }

    /**
     * 经销商档案-地址信息
     */
    fun customerDetailAddress(customerCode: String?) {
        launch(customerDetailAddressLiveData) {
            ApiService.getInstance().customerDetailAddress(customerCode)
        }
    }

    /**
     * 终端活动报表
     */
    fun terminalActivityReport(terminalCode: String?, onNext: (ReportActivityEntity) -> Unit) {
        launch(onNext) {
            val map = hashMapOf<String, Any?>()
            // A null terminalCode is still put into the map as a key with a null value.
            map["terminalCode"] = terminalCode
            ApiService.getInstance().terminalActivityReport(map)
        }
    }

    /**
     * 终端订货报表
     */
    fun terminalOrderReport(terminalCode: String?, onNext: (ReportOrderEntity) -> Unit) {
        launch(onNext) {
            val map = hashMapOf<String, Any?>()
            // Every order report request sends these fixed b2b and visitOther values along with
            // the terminal code.
            map["b2b"] = 1
            map["visitOther"] = "other"
            map["terminalCode"] = terminalCode
            ApiService.getInstance().terminalOrderReport(map)
        }
    }

}
