/*
 * Wraps ApiService calls for product levels and competition products in the inherited launch
 * helper. The top-level tree and product pages go to LiveData fields, while child levels go to a
 * callback the caller supplies. The two product queries are identical apart from their target
 * LiveData, so a screen can observe first-page loads and later pages separately.
 */
package com.biz.dayao.ui.daily.competition

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.VisitCompetitionProductEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class VisitCompetitionViewModel : BaseUploadViewModel() {

    var productLevelTreeLiveData: MutableLiveData<List<ProductLevelTreeEntity>> = MutableLiveData()
    var addProductListLiveData: MutableLiveData<BasePage<VisitCompetitionProductEntity>> = MutableLiveData()
    var addProductListMoreLiveData: MutableLiveData<BasePage<VisitCompetitionProductEntity>> = MutableLiveData()

    fun productLevelTree() {
        launch(productLevelTreeLiveData) {
            ApiService.instance.productLevelTree()
        }
    }

    /**
     * Hands onNext to launch instead of a LiveData field, so child levels for each parentCode are
     * not shared through a field.
     */
    fun productLevelTreeChild(parentCode:String?,onNext:(List<ProductLevelTreeEntity>)->Unit) {
        launch(onNext) {
            ApiService.instance.productLevelTreeChild(parentCode)
        }
    }

    fun addProductList(productLevelCode:String?,keyword:String?,clientType:String?,clientCode:String?,page: Int){
        launch(addProductListLiveData) {
            ApiService.instance.comptitionProductList(productLevelCode,keyword,clientType,clientCode,page,pageSize)
        }
    }


    /**
     * Runs the same query as addProductList with the inherited pageSize, so only page changes
     * which slice is returned.
     */
    fun addProductListMore(productLevelCode:String?,keyword:String?,clientType:String?,clientCode:String?, page: Int){
        launch(addProductListMoreLiveData) {
            ApiService.instance.comptitionProductList(productLevelCode,keyword,clientType,clientCode,page,pageSize)
        }
    }

}
