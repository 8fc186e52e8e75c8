/*
 * Fetches the data for the visit cross-selling screens: the product level tree and its children,
 * cross-selling goods, customers with their detail, and the history list with its detail. Each
 * method wraps one ApiService call in the inherited launch, passing it either a MutableLiveData
 * held here or an onNext callback from the caller. Paged lists keep two LiveData each, one for a
 * first load and one for later pages, and both use the shared pageSize. The class keeps no paging
 * state beyond these LiveData, so callers supply the page number and filters on every call.
 */
package com.biz.dayao.ui.daily.cross

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsCustomerEntity
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsHisDataEntity
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsHisDetailEntity
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.google.gson.JsonElement

class VisitCrossSellingGoodsViewModel : BaseUploadViewModel() {

    /**
     * Holds only the top level of the tree; child levels go straight to the caller's callback
     * through productLevelTreeChild, so nothing here keeps them.
     */
    var productLevelTreeLiveData = MutableLiveData<List<ProductLevelTreeEntity>>()
    fun productLevelTree() {
        launch(productLevelTreeLiveData) {
            ApiService.instance.productLevelTree()
        }
    }

    fun productLevelTreeChild(parentCode: String?, onNext: (List<ProductLevelTreeEntity>) -> Unit) {
        launch(onNext) {
            ApiService.instance.productLevelTreeChild(parentCode)
        }
    }

    var productInventoryLiveData = MutableLiveData<BasePage<VisitProductEntity>>()
    /**
     * Gets the same request as productInventory, but its result goes to this separate LiveData, so
     * first-page and later-page results reach observers on different streams.
     */
    var productInventoryMoreLiveData = MutableLiveData<BasePage<VisitProductEntity>>()
    fun productInventory(
        excludeProductCodes: List<String?>?,
        productLevelCode: String?,
        keyword: String?,
        tenantCode: String?,
        page: Int
    ) {
        launch(productInventoryLiveData) {
            ApiService.instance.crossSellingGoods(excludeProductCodes, productLevelCode, keyword, tenantCode, page, pageSize)
        }
    }

    fun productInventoryMore(
        excludeProductCodes: List<String?>?,
        productLevelCode: String?,
        keyword: String?,
        tenantCode: String?,
        page: Int
    ) {
        launch(productInventoryMoreLiveData) {
            ApiService.instance.crossSellingGoods(excludeProductCodes, productLevelCode, keyword, tenantCode, page, pageSize)
        }
    }

    fun crossSellingCustomer(terminalCode: String?,onNext: (BasePage<VisitCrossSellingGoodsCustomerEntity>) -> Unit) {
        launch(onNext) {
            // Loads the first page only, with a fixed page size of 100
            ApiService.instance.crossSellingCustomer(terminalCode,1,100)
        }
    }

    fun crossSellingCustomerDetail(customerCode: String?,onNext: (VisitCrossSellingGoodsCustomerEntity) -> Unit) {
        launch(onNext) {
            ApiService.instance.crossSellingCustomerDetail(customerCode)
        }
    }


    var crossSellingHisLiveData = MutableLiveData<BasePage<VisitCrossSellingGoodsHisDataEntity>>()
    var crossSellingHisMoreLiveData = MutableLiveData<BasePage<VisitCrossSellingGoodsHisDataEntity>>()
    /**
     * Filters history by client code and creation time; crossSellingHisMore sends this same
     * request into crossSellingHisMoreLiveData for later pages.
     */
    fun crossSellingHis(clientCode: String?, createTime: String?, page: Int) {
        launch(crossSellingHisLiveData) {
            ApiService.instance.crossSellingHis(clientCode, createTime,page, pageSize)
        }
    }

    fun crossSellingHisMore(clientCode: String?, createTime: String?,page: Int) {
        launch(crossSellingHisMoreLiveData) {
            ApiService.instance.crossSellingHis(clientCode, createTime,page, pageSize)
        }
    }

    var crossSellingHisDetailLiveData = MutableLiveData<VisitCrossSellingGoodsHisDetailEntity>()
    fun crossSellingHisDetail(id: String?) {
        launch(crossSellingHisDetailLiveData) {
            ApiService.instance.crossSellingHisDetail(id)
        }
    }

    var crossSellingCustomerLiveData = MutableLiveData<BasePage<JsonElement?>?>()

}
