/*
 * Loads product level trees, a paged product list for price checks, and price-check history with
 * its detail from ApiService. Each public method hands the inherited launch a target, either one
 * of the LiveData fields or, for child levels, a caller's callback, plus a block that makes one
 * ApiService call. The paged requests come in pairs that make the same call but target separate
 * LiveData, so an observer can handle the two cases apart. The page size always comes from the
 * inherited pageSize, never from callers.
 */
package com.biz.dayao.ui.daily.price

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.VisitPriceHisDataEntity
import com.biz.dayao.entity.rep.VisitPriceHisDetailEntity
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class VisitPriceViewModel : BaseUploadViewModel() {

    var productLevelTreeLiveData = MutableLiveData<List<ProductLevelTreeEntity>>()
    var addProductListLiveData = MutableLiveData<BasePage<VisitProductEntity>>()
    var addProductListMoreLiveData = MutableLiveData<BasePage<VisitProductEntity>>()
    var priceCheckHisLiveData = MutableLiveData<BasePage<VisitPriceHisDataEntity>>()
    var priceCheckHisMoreLiveData = MutableLiveData<BasePage<VisitPriceHisDataEntity>>()
    var priceCheckHisDetailLiveData = MutableLiveData<VisitPriceHisDetailEntity>()

    /**
     * 全部品级
     */
    fun productLevelTree() {
        launch(productLevelTreeLiveData) {
            ApiService.instance.productLevelTree()
        }
    }

    /**
     * 下级
     */
    fun productLevelTreeChild(parentCode: String?, onNext: (List<ProductLevelTreeEntity>) -> Unit) {
        // Child levels go to the caller's callback rather than a shared LiveData, so each result
        // reaches only the code that asked for that parentCode.
        launch(onNext) {
            ApiService.instance.productLevelTreeChild(parentCode)
        }
    }

    fun addProductList(
        excludeProductCodes: List<String>?,
        productLevelCode: String?,
        keyword: String?,
        clientType: String?,
        clientCode: String?,
        page: Int
    ) {
        // This method and addProductListMore send identical arguments; only the target differs, so
        // the caller picks the target by which method it calls, not by the page value.
        launch(addProductListLiveData) {
            ApiService.instance.priceCheckProductList(
                excludeProductCodes,
                productLevelCode,
                keyword,
                clientType,
                clientCode,
                page,
                pageSize
            )
        }
    }

    fun addProductListMore(
        excludeProductCodes: List<String>?,
        productLevelCode: String?,
        keyword: String?,
        clientType: String?,
        clientCode: String?,
        page: Int
    ) {
        launch(addProductListMoreLiveData) {
            ApiService.instance.priceCheckProductList(
                excludeProductCodes,
                productLevelCode,
                keyword,
                clientType,
                clientCode,
                page,
                pageSize
            )
        }
    }

    fun priceCheckHis(clientCode: String?, createTime: String?, page: Int) {
        // Paired with priceCheckHisMore in the same way: same request, separate LiveData.
        launch(priceCheckHisLiveData) {
            ApiService.instance.priceCheckHis(clientCode, createTime, page, pageSize)
        }
    }

    fun priceCheckHisMore(clientCode: String?, createTime: String?, page: Int) {
        launch(priceCheckHisMoreLiveData) {
            ApiService.instance.priceCheckHis(clientCode, createTime, page, pageSize)
        }
    }

    fun priceCheckHisDetail(id: String?) {
        // One record for a single history id; this call takes no page or pageSize.
        launch(priceCheckHisDetailLiveData) {
            ApiService.instance.priceCheckHisDetail(id)
        }
    }

}
