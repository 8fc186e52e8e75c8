/*
 * Holds the data for store visit screens. Each public function wraps one ApiService request in the
 * inherited launch helper, handing it either a MutableLiveData field or an onNext callback as the
 * place for the result. Screens observe the fields and call the functions. Some fields are fed by
 * more than one request, so their observers see results from each without knowing which call
 * produced them. The only state kept between calls is the task user page number and keyword, which
 * taskUserList resets and taskUserListMore advances.
 */
package com.biz.dayao.ui.daily.visit

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.AddTaskUserEntity
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.DynamicFieldConfigEntity
import com.biz.dayao.entity.rep.InventoryWarehouseEntity
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.ReportActivityEntity
import com.biz.dayao.entity.rep.ReportOrderEntity
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.entity.rep.VisitInventorEntity
import com.biz.dayao.entity.rep.VisitInventoryQueryEntity
import com.biz.dayao.entity.rep.VisitInventoryQueryUrlEntity
import com.biz.dayao.entity.rep.VisitPhotoActivityEntity
import com.biz.dayao.entity.rep.VisitPhotoConfig
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.google.gson.JsonElement
import java.util.ArrayList
import java.util.HashMap

class VisitViewModel : BaseUploadViewModel() {
    var visitMappingConfigLiveData =
        MutableLiveData<DynamicFieldConfigEntity>()

    /**
     * Both codes are passed on as given, nulls included, with no check here.
     */
    fun visitMappingConfig(dynamicFormCode: String?, mappingCode: String?) {
        launch(visitMappingConfigLiveData) {
            ApiService.getInstance().visitMappingConfig(dynamicFormCode, mappingCode)
        }
    }

    var terminalActivityPhotoLiveData = MutableLiveData<List<VisitPhotoActivityEntity>>()

    fun terminalActivityPhoto(terminalCode: String?, visitType: String?) {
        launch(terminalActivityPhotoLiveData) {
            ApiService.getInstance().terminalActivityPhoto(terminalCode, visitType)
        }
    }

    /**
     * Shared by visitCreate and visitUpdate, so one observer handles the outcome of either request
     * and cannot tell them apart from the value alone.
     */
    var visitLiveData = MutableLiveData<Any>()

    fun visitCreate(json: Any?) {
        launch(visitLiveData) { ApiService.getInstance().visitCreate(json) }
    }

    /**
     * The count goes to the callback rather than a LiveData, so only the caller that asked
     * receives it.
     */
    fun visitNumberCurrent(onNext: (Int) -> Unit) {
        launch(onNext) { ApiService.getInstance().visitNumberCurrent() }
    }

    fun visitUpdate(json: Any?) {
        launch(visitLiveData) { ApiService.getInstance().visitUpdate(json) }
    }

    var queryInventoryListLiveData = MutableLiveData<ArrayList<VisitInventorEntity>>()

    fun queryInventoryList(terminalCode: String?) {
        launch(queryInventoryListLiveData) { ApiService.getInstance().queryInventoryList(terminalCode) }
    }

    var queryInventoryQRLiveData = MutableLiveData<VisitInventoryQueryEntity>()

    fun queryInventoryQR(qr: String?) {
        launch(queryInventoryQRLiveData) { ApiService.getInstance().queryInventoryQR(qr) }
    }

    var queryInventoryQRUrlLiveData = MutableLiveData<VisitInventoryQueryUrlEntity>()

    fun queryInventoryQRUrl(qr: String?) {
        launch(queryInventoryQRUrlLiveData) { ApiService.getInstance().queryInventoryQRUrl(qr) }
    }

    var terminalDetailLiveData = MutableLiveData<VisitTerminalDetailEntity>()

    fun terminalDetail(terminalCode: String?) {
        launch(terminalDetailLiveData) { ApiService.getInstance().terminalDetail(terminalCode) }
    }

    var warehouseListLiveData = MutableLiveData<List<InventoryWarehouseEntity>>()

    fun warehouseList(tenantCode: String?) {
        launch(warehouseListLiveData) { ApiService.getInstance().warehouseList(tenantCode) }
    }

    var productLevelTreeLiveData = MutableLiveData<List<ProductLevelTreeEntity>>()

    fun productLevelTree() {
        launch(productLevelTreeLiveData) { ApiService.getInstance().productLevelTree() }
    }

    /**
     * Loads the level below parentCode on demand and hands it to the callback. The caller can then
     * attach children to the node it expanded without replacing productLevelTreeLiveData.
     */
    fun productLevelTreeChild(parentCode: String?, onNext: (List<ProductLevelTreeEntity>) -> Unit) {
        launch(onNext) { ApiService.getInstance().productLevelTreeChild(parentCode) }
    }

    var productInventoryLiveData = MutableLiveData<BasePage<VisitProductEntity>>()

    fun productInventory(
        excludeProductCodes: List<String?>?,
        productLevelCode: String?,
        keyword: String?,
        tenantCode: String?,
        page: Int
    ) {
        // Page size is not a parameter but the inherited pageSize, so both product queries request
        // pages of the same size.
        launch(productInventoryLiveData) {
            ApiService.getInstance().productInventory(excludeProductCodes,
                productLevelCode, keyword, tenantCode, page, pageSize)
        }
    }

    /**
     * Fed by the same endpoint as productInventory, but kept separate so an observer can tell a
     * further page from a fresh first page. In both functions the caller chooses the page number.
     */
    var productInventoryMoreLiveData = MutableLiveData<BasePage<VisitProductEntity>>()

    fun productInventoryMore(
        excludeProductCodes: List<String?>?,
        productLevelCode: String?,
        keyword: String?,
        tenantCode: String?,
        page: Int
    ) {
        launch(productInventoryMoreLiveData) {
            ApiService.getInstance().productInventory(excludeProductCodes, productLevelCode, keyword, tenantCode,
                page, pageSize)
        }
    }

    var urlStringLiveData = MutableLiveData<String>()

    /**
     * Fed by both productExistsInventory and productExistsInventory2, where the second also passes
     * warehouseCode. Observers see whichever result is posted last.
     */
    var productExistsInventoryLiveData = MutableLiveData<List<VisitProductEntity>>()

    fun productExistsInventory(tenantCode: String?) {
        launch(productExistsInventoryLiveData) {
            ApiService.getInstance().productExistsInventory(tenantCode)
        }
    }

    fun productExistsInventory2(tenantCode: String?, warehouseCode: String?) {
        launch(productExistsInventoryLiveData) {
            ApiService.getInstance().productExistsInventory2(tenantCode, warehouseCode)
        }
    }

    var taskUserLiveData = MutableLiveData<BasePage<AddTaskUserEntity>>()
    var taskUserMoreLiveData = MutableLiveData<BasePage<AddTaskUserEntity>>()
    /**
     * Paging cursor for the task user list. It becomes 1 in taskUserList and grows by one in each
     * taskUserListMore, so a list call followed by two more calls requests pages 1, 2 and 3.
     */
    var page = 1
    /**
     * Set by the caller before either list call. A null keyword is sent as an empty string.
     */
    var keyword: String? = null
    fun taskUserList() {
        page = 1
        launch(taskUserLiveData) {
            ApiService.getInstance()
                .taskCreateUserList(Global.instance().account, keyword ?: "", "1", page, pageSize)
        }
    }

    fun taskUserListMore() {
        // Raised before launch so that the request block reads the new page number.
        page++
        launch(taskUserMoreLiveData) {
            ApiService.getInstance()
                .taskCreateUserList(Global.instance().account, keyword ?: "", "1", page, pageSize)
        }
    }

    var taskCreateLiveData = MutableLiveData<Any>()

    fun taskCreate(json: Any?) {
        launch(taskCreateLiveData) { fetchTaskCreate(json) }
    }

    /**
     * Overload of terminalDetail that hands the result to a callback instead of
     * terminalDetailLiveData, for a caller that needs the detail once without observing.
     */
    fun terminalDetail(terminalCode: String?, onNext: (VisitTerminalDetailEntity?) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalDetail(terminalCode) }
    }

    fun customerCustomerDetail(
        customerCode: String?,
        onNext: (VisitCustomerDetailEntity?) -> Unit
    ) {
        launch(onNext) { ApiService.getInstance().customerCustomerDetail(customerCode) }
    }

    fun visitPhotoConfig(onNext: (HashMap<String, VisitPhotoConfig>?) -> Unit) {
        // The package-qualified name calls the top-level visitPhotoConfig of this package, not
        // this member of the same name.
        launch(onNext) { com.biz.dayao.ui.daily.visit.visitPhotoConfig() }
    }

    fun terminalActivityReport(
        terminalCode: String?,
        onNext: (ReportActivityEntity?) -> Unit
    ) {
        launch(onNext) { ApiService.getInstance().terminalActivityReport(terminalCode) }
    }

    fun terminalOrderReport(terminalCode: String?, onNext: (ReportOrderEntity?) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalOrderReport(terminalCode) }
    }

    /**
     * Unlike terminalDetail, this yields an untyped JsonElement, and terminalUpdate below takes
     * the same type.
     */
    fun terminalDetailJson(id: String?, onNext: (JsonElement?) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalDetailJson(id) }
    }

    fun terminalUpdate(map: JsonElement, onNext: (Any?) -> Unit) {
        launch(onNext) { ApiService.getInstance().terminalUpdate(map) }
    }
}
