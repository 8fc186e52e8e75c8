/*
 * Connects screens to request calls: each public request method gives a target MutableLiveData
 * field, or for getWarList a callback, to the inherited launch or launchBool, along with a lambda
 * that makes the matching *Block call. Several fields are shared by more than one request method,
 * so an observer of such a field sees whichever call's result is set last. Some Block calls are
 * followed by an extra () because they return a function that the lambda calls at once; the others
 * are handed back as they are. Three helper methods turn codes into display text, a colour or a
 * drawable without making any request. Because LiveData keeps its latest value, a screen that
 * subscribes after a result has been set still receives it.
 */
package com.biz.dayao.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.biz.dayao.R
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.rep.CityManagerEntity
import com.biz.dayao.entity.rep.CommentReq
import com.biz.dayao.entity.rep.ConsumerListEntity
import com.biz.dayao.entity.rep.ConsumerRuleEntity
import com.biz.dayao.entity.rep.ConsumerTerminalEntity
import com.biz.dayao.entity.rep.CustomerListEntity
import com.biz.dayao.entity.rep.DebtAmountEntity
import com.biz.dayao.entity.rep.DebtTerminalEntity
import com.biz.dayao.entity.rep.DeliveryOrderEntity
import com.biz.dayao.entity.rep.DeliveryReportEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.DriveUserEntity
import com.biz.dayao.entity.rep.ExecuteCustomerEntity
import com.biz.dayao.entity.rep.ExecuteDetailEntity
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.entity.rep.ExecuteTerminalEntity
import com.biz.dayao.entity.rep.FreezerApprovalEntity
import com.biz.dayao.entity.rep.FreezerApproveReq
import com.biz.dayao.entity.rep.FreezerCustomerEntity
import com.biz.dayao.entity.rep.FreezerExeFormEntity
import com.biz.dayao.entity.rep.FreezerExeTerminalEntity
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.rep.FreezerTransferDetailEntity
import com.biz.dayao.entity.rep.GoodsTypeEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.rep.LoadingHistoryEntity
import com.biz.dayao.entity.rep.LoadingListEntity
import com.biz.dayao.entity.rep.OrderStatisticsEntity
import com.biz.dayao.entity.rep.PredetermineDetailEntity
import com.biz.dayao.entity.rep.PredetermineExeTerminalEntity
import com.biz.dayao.entity.rep.ProductInventoryEntity
import com.biz.dayao.entity.rep.PromotionDetailEntity
import com.biz.dayao.entity.rep.PromotionEntity
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import com.biz.dayao.entity.rep.RuleTransferHistoryEntity
import com.biz.dayao.entity.rep.SaleManEntity
import com.biz.dayao.entity.rep.TenantEntity
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.entity.rep.VisitInventoryQueryUrlEntity
import com.biz.dayao.entity.rep.WareTreeEntity
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.rep.WarehouseInventoryEntity
import com.biz.dayao.entity.req.AllocationDriveReq
import com.biz.dayao.entity.req.ApprovalFreezerErrorReq
import com.biz.dayao.entity.req.ApprovalFreezerReq
import com.biz.dayao.entity.req.AreaExecuteReq
import com.biz.dayao.entity.req.BillingInfoEntity
import com.biz.dayao.entity.req.BillingOrderReq
import com.biz.dayao.entity.req.ConsumerEditReq
import com.biz.dayao.entity.req.DebtPayReq
import com.biz.dayao.entity.req.ExecuteTerminalReq
import com.biz.dayao.entity.req.FreezerExeFormReq
import com.biz.dayao.entity.req.FreezerExeTerminalReq
import com.biz.dayao.entity.req.FreezerNoDetailReq
import com.biz.dayao.entity.req.FreezerRegisterReq
import com.biz.dayao.entity.req.FreezerTransferReq
import com.biz.dayao.entity.req.IdReq
import com.biz.dayao.entity.req.LoadingCreateReq
import com.biz.dayao.entity.req.LoadingMergeOrderReq
import com.biz.dayao.entity.req.OrderDeliveryPayReq
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.entity.req.OrderUpdateReq
import com.biz.dayao.entity.req.PopularReq
import com.biz.dayao.entity.req.PromotionVerifyReq
import com.biz.dayao.entity.req.RuleTransferReq
import com.biz.dayao.entity.req.TransferInReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.widget.config.BaseUploadViewModel
import java.math.BigDecimal

/**
 * Gets launch and launchBool from BaseUploadViewModel. Each method here only picks the target and
 * the Block call, so every other part of a request's behaviour comes from those inherited methods.
 */
class BillingViewModel : BaseUploadViewModel() {

    /**
     * Every field is a var, so assigning a new MutableLiveData to one would leave observers
     * already registered on the old instance without further values; request methods always read
     * the field's current instance. These two pages, like some later ones, use BasePage, while
     * others use B2bBasePage; the page type a field holds has to match what its Block call yields.
     */
    var terminalListLiveData = MutableLiveData<BasePage<LineTerminalEntity>>()
    var customerListLiveData = MutableLiveData<BasePage<LineCustomerEntity>>()

    var goodsTreeLiveData = MutableLiveData<List<GoodsTypeEntity>>()
    /**
     * Filled only by getGoodsList, and each call replaces the previous page rather than appending
     * to it here; any merging of pages is up to the observer.
     */
    var goodsListLiveData = MutableLiveData<B2bBasePage<BillingGoodsEntity>>()
    /**
     * Shared by addPopularProduct and deletePopularProduct, so the Boolean alone does not tell
     * which of the two calls it answers; a screen that needs to know must remember which one it
     * made.
     */
    var popularLiveData = MutableLiveData<Boolean>()
    var recycleListLiveData = MutableLiveData<B2bBasePage<RecycleGoodsEntity>>()
    var cuActiveLiveData = MutableLiveData<B2bBasePage<PromotionEntity>>()
    var promotionDetailLiveData = MutableLiveData<PromotionDetailEntity>()
    /**
     * Holds the lines returned by promotion verification, in the same OrderGoodsLineReq type that
     * mergeOrderLiveData carries, so verified lines can go straight back into an order request.
     */
    var promotionVerifyLiveData = MutableLiveData<ArrayList<OrderGoodsLineReq>>()
    var predetermineListLiveData = MutableLiveData<B2bBasePage<PromotionEntity>>()
    var predetermineDetailLiveData = MutableLiveData<PredetermineDetailEntity>()
    var predetermineCommitLiveData = MutableLiveData<String>()
    var predetermineDeliveryDetailLiveData = MutableLiveData<PredetermineDetailEntity>()

    var historyOrderLiveData = MutableLiveData<B2bBasePage<BillingOrderListEntity>>()
    var deliveryHistoryLiveData = MutableLiveData<B2bBasePage<DeliveryOrderEntity>>()
    var orderStatisticsLiveData = MutableLiveData<OrderStatisticsEntity>()
    /**
     * Shared by commitBillingOrder, getOrderDetail and updateOrder, so creating, loading and
     * updating an order all end in the same BillingOrderEntity observer.
     */
    var orderDetailLiveData = MutableLiveData<BillingOrderEntity>()
    var orderCancelLiveData = MutableLiveData<Boolean>()
    var billingInfoLiveData = MutableLiveData<BillingInfoEntity>()
    var orderApproveLiveData = MutableLiveData<Boolean>()
    /**
     * Allocation and transfer of a driver report on separate fields, even though both take an
     * AllocationDriveReq.
     */
    var driveAllocationLiveData = MutableLiveData<Boolean>()
    var driveTransferLiveData = MutableLiveData<Boolean>()

    var userListLiveData = MutableLiveData<B2bBasePage<DriveUserEntity>>()
    var transferRuleHistoryData = MutableLiveData<B2bBasePage<RuleTransferHistoryEntity>>()
    var createRuleLiveData = MutableLiveData<Boolean>()
    var disableRuleLivaData = MutableLiveData<Boolean>()

    var loadingListLiveData = MutableLiveData<B2bBasePage<LoadingListEntity>>()
    var warehouseLiveData = MutableLiveData<List<WarehouseEntity>>()
    var warehouseInventoryLiveData: MutableLiveData<B2bBasePage<WarehouseInventoryEntity>> = MutableLiveData()

    var mergeOrderLiveData: MutableLiveData<List<OrderGoodsLineReq>> = MutableLiveData()
    var productInventoryLiveData: MutableLiveData<List<ProductInventoryEntity>> = MutableLiveData()

    var loadingHistoryData: MutableLiveData<List<LoadingHistoryEntity>> = MutableLiveData()
    var loadingOrderLiveData: MutableLiveData<String> = MutableLiveData()
    var transferOrderDetailData: MutableLiveData<FreezerTransferDetailEntity> = MutableLiveData()

    /**
     * Set by both approveTransferOrder and rejectTransferOrder; a true value only says that the
     * last of those calls reported success, not which decision was made.
     */
    var transferApproveLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var tenantLiveData: MutableLiveData<TenantEntity> = MutableLiveData()
    var cityManagerLiveData: MutableLiveData<List<CityManagerEntity>> = MutableLiveData()
    /**
     * Both overloads of getFreezerScanResult, one taking a FreezerNoDetailReq and one a bare
     * freezer number, deliver into this one field.
     */
    var freezerScanResultLiveData: MutableLiveData<FreezerScanEntity> = MutableLiveData()
    var freezerScanResultByUrlLiveData: MutableLiveData<VisitInventoryQueryUrlEntity> = MutableLiveData()
    var createFreezerTransferData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shared by getFreezerTransferOut and getFreezerTransferIn; if both are in flight, the value
     * left in the field is the one set last, whichever list it came from.
     */
    var freezerTransferListData = MutableLiveData<B2bBasePage<TransferOrderEntity>>()
    var freezerTransferInDetailData: MutableLiveData<TransferOrderEntity> = MutableLiveData()
    var confirmTransferIn: MutableLiveData<Boolean> = MutableLiveData()
    var deliveryReportLiveData = MutableLiveData<DeliveryReportEntity>()
    var orderDeliveryPayLiveData = MutableLiveData<Boolean>()

    var customersLiveData = MutableLiveData<BasePage<FreezerCustomerEntity>>()
    var freezerListLiveData = MutableLiveData<BasePage<FreezerScanEntity>>()
    var registerInfoLiveData = MutableLiveData<FreezerCustomerEntity>()
    var parseResultLiveData = MutableLiveData<FreezerScanEntity>()
    var registerResultLiveData = MutableLiveData<List<FreezerScanEntity>>()

    var debtStatisticsLiveData = MutableLiveData<DebtAmountEntity>()
    var debtInfoLiveData = MutableLiveData<B2bBasePage<DebtTerminalEntity>>()
    var debtTerminalLiveData = MutableLiveData<B2bBasePage<DebtTerminalEntity>>()
    /**
     * Set by payDebtOrder, batchPayDebt and payDebtTerminal, each publishing a BigDecimal amount,
     * so the observer cannot tell from the value which kind of payment produced it.
     */
    var debtPayLivaData = MutableLiveData<BigDecimal>()

    var consumerListLiveData = MutableLiveData<B2bBasePage<ConsumerListEntity>>()
    var consumerActiveDetailData = MutableLiveData<ConsumerRuleEntity>()
    var consumerDoneListData = MutableLiveData<B2bBasePage<ConsumerTerminalEntity>>()
    var saleManLiveData = MutableLiveData<List<SaleManEntity>>()
    /**
     * Receives the outcome of both addConsumerActive and updateConsumerActive.
     */
    var addConsumerLiveData = MutableLiveData<Boolean>()
    var consumerDetailLiveData = MutableLiveData<ConsumerRuleEntity>()

    var customerListMoreLiveData = MutableLiveData<BasePage<CustomerListEntity>>()
    /**
     * Receives the outcome of both approvalFreezer and approvalFreezerError.
     */
    var approvalFreezerLiveData = MutableLiveData<Boolean>()
    var freezerApprovalErrorData = MutableLiveData<FreezerApprovalEntity>()
    var executeActiveListData = MutableLiveData<BasePage<ExecuteListEntity>>()
    var executeDetailLiveData = MutableLiveData<ExecuteDetailEntity>()
    var areaExecuteLiveData = MutableLiveData<ExecuteCustomerEntity>()
    var freezerExeFormLiveData = MutableLiveData<FreezerExeFormEntity>()
    var executeTerminalLiveData = MutableLiveData<BasePage<ExecuteTerminalEntity>>()
    var commentLiveData = MutableLiveData<Boolean>()
    var predetermineExeDetailData: MutableLiveData<PredetermineExeTerminalEntity> = MutableLiveData()
    /**
     * Typed as Any to match visitCreate, which takes an untyped json argument; an observer has to
     * cast the value itself.
     */
    var visitLiveData: MutableLiveData<Any> = MutableLiveData()
    var freezerExeDetailData: MutableLiveData<BasePage<FreezerExeTerminalEntity>> = MutableLiveData()

    var freezerApproveLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Looks up the display value for a code by a linear scan, and the first entry whose dictCode
     * equals code wins. With entries (A, x) and (A, y), code A gives x. If nothing matches,
     * including when the list is empty, code itself is returned unchanged, so the result is null
     * only when code is null and no entry matches.
     */
    fun getDictTextByCode(code: String?, dictList: List<DictEntity>): String? {
        var result = code
        // The labelled run block is there because a bare return inside forEach would leave the
        // whole function; return@loop instead stops the scan at the first match and falls through
        // to return result.
        run loop@{
            dictList.forEach {
                // Uses Kotlin ==, which is null-safe, so a null code matches an entry whose
                // dictCode is also null.
                if (code == it.dictCode) {
                    result = it.dictValue
                    return@loop
                }
            }
        }
        return result
    }

    /**
     * Maps three status codes to colour resources, and any other code, null included, gets the
     * fallback colour in the else branch. getBgColorByCode checks the same three codes, so a label
     * styled with both methods gets a matching text colour and border.
     */
    fun getTextColorByCode(code: String?, context: Context): Int {
        return when(code){
            "distribution" -> context.getCompatColor(R.color.color_1556AD)
            "approval" -> context.getCompatColor(R.color.colorPrimary)
            "cancel" -> context.getCompatColor(R.color.color_999999)
            else -> context.getCompatColor(R.color.color_00763E)
        }
    }

    /**
     * Returns the bordered drawable for the same codes as getTextColorByCode, and unknown or null
     * codes get stroke_corner2_green. The result is nullable, as the return type allows.
     */
    fun getBgColorByCode(code: String?, context: Context): Drawable? {
        return when(code){
            "distribution" -> context.getCompatDrawable(R.drawable.stroke_corner2_blue)
            "approval" -> context.getCompatDrawable(R.drawable.stroke_corner2_red)
            "cancel" -> context.getCompatDrawable(R.drawable.stroke_corner2_grey)
            else -> context.getCompatDrawable(R.drawable.stroke_corner2_green)
        }
    }

    /**
     * The trailing () calls the function that getLineTerminalListBlock returns, so the lambda
     * yields that call's result rather than the function.
     */
    fun getLineTerminalList(page: Int, keyword: String?) {
        launch(terminalListLiveData, isShowHud = true) {
            getLineTerminalListBlock(page, keyword)()
        }
    }

    /**
     * Unlike getLineTerminalList, the Block result is returned without a trailing call.
     */
    fun getCustomerByLineTerminal(page: Int, terminalCode: String?, customerCode: String?) {
        launch(customerListLiveData, isShowHud = false) {
            getCustomerByLineTerminalBlock(page, terminalCode, customerCode)
        }
    }

    fun getGoodsTypeTree(customerCode: String? = null) {
        launch(goodsTreeLiveData, isShowHud = false) { getGoodsTypeTreeBlock(customerCode)() }
    }

    /**
     * Parameters arrive as page, categoryCode, customerCode, terminalCode, but the Block takes
     * page, customerCode, terminalCode, categoryCode. Changing either order means keeping this
     * mapping in step, because all four middle values are String? and a mismatch would still
     * compile.
     */
    fun getGoodsList(page: Int, categoryCode: String?, customerCode: String? = null, terminalCode: String? = null,
                     popularFlag: String? = null, searchKeyword: String? = null) {
        launch(goodsListLiveData, isShowHud = true) {
            getGoodsListBlock(page, customerCode, terminalCode, categoryCode, popularFlag, searchKeyword)()
        }
    }

    fun addPopularProduct(req: PopularReq) {
        // Passes false positionally, where deletePopularProduct names it as isShowHud; both give
        // the same argument to launchBool.
        launchBool(popularLiveData, false) { addPopularProductBlock(req) }
    }

    fun deletePopularProduct(req: PopularReq) {
        launchBool(popularLiveData, isShowHud = false) { deletePopularProductBlock(req) }
    }

    fun getRecycleGoodsList(page: Int, customerCode: String?, type: String?, terminalCode: String?) {
        launch(recycleListLiveData, isShowHud = true) {
            getRecycleGoodsListBlock(page, customerCode, type, terminalCode)
        }
    }

    fun getCuxActiveList(customerCode: String?) {
        launch(cuActiveLiveData, isShowHud = false) { getCuxActiveListBlock(customerCode) }
    }

    fun getPromotionDetail(activeCode: String?, customerCode: String?) {
        launch(promotionDetailLiveData, isShowHud = false) { getPromotionDetailBlock(activeCode, customerCode) }
    }

    fun verifyPromotion(req: PromotionVerifyReq) {
        launch(promotionVerifyLiveData, isShowHud = false) { verifyPromotionBlock(req) }
    }

    /**
     * isDone is handed straight to the Block, so one method serves both values of that flag, and
     * both results land in predetermineListLiveData.
     */
    fun getPredetermineList(isDone: Boolean, customerCode: String?, terminalCode: String?) {
        launch(predetermineListLiveData, isShowHud = true) {
            getPredetermineListBlock(isDone, customerCode, terminalCode)
        }
    }

    fun getPredetermineDetail(activityCode: String?, type: String?, customerCode: String?) {
        launch(predetermineDetailLiveData, isShowHud = false) {
            getPredetermineDetailBlock(activityCode, type, customerCode)
        }
    }

    fun commitPredetermine(req: PredetermineDetailEntity) {
        launch(predetermineCommitLiveData, isShowHud = false) { commitPredetermineBlock(req) }
    }

    fun getPredetermineDeliveryDetail(id: String) {
        launch(predetermineDeliveryDetailLiveData, isShowHud = false) {
            getPredetermineDeliveryDetailBlock(id)
        }
    }

    /**
     * Invokes the function returned by getHistoryOrderBlock, as getLineTerminalList does.
     */
    fun getHistoryOrder(req: OrderListReq) {
        launch(historyOrderLiveData, isShowHud = true) { getHistoryOrderBlock(req)() }
    }

    fun getPredetermineDeliveryHistory(customerCode: String, orderMeetingCode: String, page: Int) {
        launch(deliveryHistoryLiveData, isShowHud = false) {
            getPredetermineDeliveryHistoryBlock(customerCode, orderMeetingCode, page)
        }
    }

    fun getOrderStatistics() {
        launch(orderStatisticsLiveData, isShowHud = false) { getOrderStatisticsBlock() }
    }

    /**
     * Publishes into orderDetailLiveData, the same field getOrderDetail fills, so the screen that
     * observes order details also receives the order produced by committing.
     */
    fun commitBillingOrder(req: BillingOrderReq) {
        launch(orderDetailLiveData, isShowHud = true) { commitBillingOrderBlock(req) }
    }

    fun getOrderDetail(id: String) {
        launch(orderDetailLiveData, isShowHud = false) { getOrderDetailBlock(id) }
    }

    /**
     * Reports through launchBool, so the observer gets a Boolean outcome, not the updated order.
     */
    fun cancelOrder(req: OrderUpdateReq) {
        launchBool(orderCancelLiveData, isShowHud = false) { cancelOrderBlock(req) }
    }

    fun updateOrder(req: BillingOrderReq) {
        launch(orderDetailLiveData, isShowHud = false) { updateOrderBlock(req) }
    }

    fun getBillingInfo(customerCode: String?, terminalCode: String?) {
        launch(billingInfoLiveData, isShowHud = false) { getBillingInfoBlock(customerCode, terminalCode) }
    }

    fun orderApprove(req: OrderUpdateReq) {
        launchBool(orderApproveLiveData, isShowHud = false) { orderApproveBlock(req) }
    }

    fun allocationDriver(req: AllocationDriveReq) {
        launchBool(driveAllocationLiveData, isShowHud = true) { allocationDriverBlock(req) }
    }

    fun transferDriver(req: AllocationDriveReq) {
        launchBool(driveTransferLiveData, isShowHud = true) { transferDriverBlock(req) }
    }

    /**
     * The Block takes customerCode before page, the reverse of this method's parameters.
     */
    fun getUserListByCode(page: Int, customerCode: String?) {
        launch(userListLiveData, isShowHud = false) {
            getUserListByCodeBlock(customerCode, page)
        }
    }

    fun getTransferRuleHistory(page: Int) {
        launch(transferRuleHistoryData, isShowHud = false) {
            getTransferRuleHistoryBlock(page)
        }
    }

    fun createRuleTransfer(req: RuleTransferReq) {
        launchBool(createRuleLiveData, isShowHud = false) { createRuleTransferBlock(req) }
    }

    fun disableRuleTransfer(id: IdReq) {
        launchBool(disableRuleLivaData, isShowHud = false) { disableRuleTransferBlock(id) }
    }

    /**
     * Every filter defaults to null, so a call with only page asks for an unfiltered page.
     * transferTimeEnd comes before transferTimeStart both here and in the Block call, so
     * positional callers must pass the end time first; the Block takes page last.
     */
    fun getLoadingList(page: Int, transferCode: String? = null, inWarehouseCode: String? = null,
                  outWarehouseCode: String? = null, transferStatus: String? = null,
                  transferTimeEnd: String? = null,transferTimeStart: String? = null) {

        launch(loadingListLiveData, isShowHud = true) {
            getLoadingListBlock(transferCode, inWarehouseCode, outWarehouseCode,
                    transferStatus, transferTimeEnd, transferTimeStart, page)
        }
    }

    fun getWarehouseList() {
        launch(warehouseLiveData, isShowHud = false) { getWarehouseListBlock() }
    }

    /**
     * The labelled this hands the view model itself to the Block, whatever receiver the lambda
     * has.
     */
    fun getWarehouseInventory(warehouseCode: String, searchKey: String, page: Int) {
        launch(warehouseInventoryLiveData, isShowHud = true) {
            getWarehouseInventoryBlock(warehouseCode, searchKey, page, this@BillingViewModel)
        }
    }

    fun getMergeGoodsByCode(req: LoadingMergeOrderReq) {
        launch(mergeOrderLiveData, isShowHud = false) { getMergeGoodsByCodeBlock(req) }
    }

    /**
     * The whole productCodes list goes in one Block call, and the result list lands in
     * productInventoryLiveData.
     */
    fun getWarehouseProductInventory(warehouseCode: String, productCodes: List<String>) {
        launch(productInventoryLiveData, isShowHud = false) {
            getWarehouseProductInventoryBlock(warehouseCode, productCodes)
        }
    }

    fun getLoadingHistory() {
        // getLoadingHistoryBlock takes no arguments and returns a function, which is called here.
        launch(loadingHistoryData, isShowHud = false) { getLoadingHistoryBlock()() }
    }

    fun createLoadingOrder(req: LoadingCreateReq) {
        launch(loadingOrderLiveData, isShowHud = false) { createLoadingOrderBlock(req) }
    }

    fun getTransferOrderDetail(transferCode: String) {
        launch(transferOrderDetailData, isShowHud = false) { getTransferOrderDetailBlock(transferCode) }
    }

    /**
     * Approve and reject differ only in their Block call; both publish to transferApproveLiveData.
     */
    fun approveTransferOrder(code: String) {
        launchBool(transferApproveLiveData, isShowHud = false) { approveTransferOrderBlock(code) }
    }

    fun rejectTransferOrder(code: String) {
        launchBool(transferApproveLiveData, isShowHud = false) { rejectTransferOrderBlock(code) }
    }

    fun getTenantInfoByTenantCode(tenantCode: String) {
        launch(tenantLiveData, isShowHud = false) { getTenantInfoByTenantCodeBlock(tenantCode) }
    }

    fun getCityManager(customerCode: String) {
        launch(cityManagerLiveData, isShowHud = false) { getCityManagerBlock(customerCode) }
    }

    fun getFreezerScanResult(req: FreezerNoDetailReq) {
        launch(freezerScanResultLiveData, isShowHud = true) { getFreezerScanResultBlock(req) }
    }

    /**
     * This overload takes the freezer number as a plain String; the other one takes a
     * FreezerNoDetailReq.
     */
    fun getFreezerScanResult(freezerNo: String) {
        launch(freezerScanResultLiveData, isShowHud = true) { getFreezerScanResultBlock(freezerNo) }
    }

    /**
     * Fills a field of its own with a VisitInventoryQueryUrlEntity rather than a
     * FreezerScanEntity, and calls the function returned by the Block.
     */
    fun getFreezerScanResultByUrl(url: String) {
        launch(freezerScanResultByUrlLiveData, isShowHud = true) { getFreezerScanResultByUrlBlock(url)() }
    }

    fun createFreezerTransfer(req: FreezerTransferReq) {
        launchBool(createFreezerTransferData, isShowHud = false) { createFreezerTransferBlock(req) }
    }

    /**
     * Transfer-out and transfer-in pages both go to freezerTransferListData; a screen showing one
     * list should be aware that the other call overwrites it.
     */
    fun getFreezerTransferOut(page: Int) {
        launch(freezerTransferListData, isShowHud = true) {
            getFreezerTransferOutBlock(page)()
        }
    }

    fun getFreezerTransferIn(page: Int) {
        launch(freezerTransferListData, isShowHud = true) {
            getFreezerTransferInBlock(page)()
        }
    }

    fun getFreezerTransferInDetail(id: String) {
        launch(freezerTransferInDetailData, isShowHud = false) { getFreezerTransferInDetailBlock(id)() }
    }

    fun confirmTransferIn(req: TransferInReq) {
        launchBool(confirmTransferIn, isShowHud = false) { confirmTransferInBlock(req) }
    }

    fun orderDeliveryReport() {
        launch(deliveryReportLiveData, isShowHud = false) { orderDeliveryReportBlock() }
    }

    fun orderDeliveryPay(req: OrderDeliveryPayReq) {
        launchBool(orderDeliveryPayLiveData, isShowHud = false) { orderDeliveryPayBlock(req) }
    }

    fun getDealer(page: Int) {
        launch(customersLiveData, isShowHud = false) { getDealerBlock(page) }
    }

    /**
     * searchKey defaults to null and comes last here, but the Block takes it before page.
     */
    fun getFreezerListByDealer(dealerCode: String?, page: Int, searchKey: String? = null) {
        launch(freezerListLiveData, isShowHud = false) {
            getFreezerListByDealerBlock(dealerCode, searchKey, page)
        }
    }

    fun getRegisterInfoByDealer(dealerCode: String?) {
        launch(registerInfoLiveData, isShowHud = false) { getRegisterInfoByDealerBlock(dealerCode) }
    }

    fun parseScanResultHttp(url: String) {
        launch(parseResultLiveData, isShowHud = false) { parseScanResultHttpBlock(url) }
    }

    /**
     * The whole ArrayList goes in one request, and the result arrives as a list of
     * FreezerScanEntity.
     */
    fun registerFreezer(req: ArrayList<FreezerRegisterReq>) {
        launch(registerResultLiveData, isShowHud = false) { registerFreezerBlock(req) }
    }

    fun getDebtStatistics() {
        launch(debtStatisticsLiveData, isShowHud = false) { getDebtStatisticsBlock() }
    }

    fun getAllDebtInfo(keyWord: String?, page: Int) {
        launch(debtInfoLiveData, isShowHud = false) { getAllDebtInfoBlock(keyWord, page) }
    }

    fun getDebtInfoByTerminal(terminalCode: String, keyWord: String?, page: Int) {
        launch(debtTerminalLiveData, isShowHud = false) { getDebtInfoByTerminalBlock(terminalCode, keyWord, page) }
    }

    /**
     * This and the next two payment methods take the same DebtPayReq type and publish a BigDecimal
     * to debtPayLivaData; they differ only in the Block they call.
     */
    fun payDebtOrder(req: DebtPayReq) {
        launch(debtPayLivaData, isShowHud = false) { payDebtOrderBlock(req) }
    }

    fun batchPayDebt(req: DebtPayReq) {
        launch(debtPayLivaData, isShowHud = false) { batchPayDebtBlock(req) }
    }

    fun payDebtTerminal(req: DebtPayReq) {
        launch(debtPayLivaData, isShowHud = false) { payDebtTerminalBlock(req) }
    }

    /**
     * activityName defaults to null, so leaving it out asks for activities filtered only by dealer
     * and status.
     */
    fun getConsumerActive(dealerCode: String, activityStatus: String, page: Int, activityName: String? = null) {
        launch(consumerListLiveData, isShowHud = true) {
            getConsumerActiveBlock(dealerCode, activityStatus, page, activityName)
        }
    }

    fun getConsumerActiveDetail(id: String) {
        launch(consumerActiveDetailData, isShowHud = false) { getConsumerActiveDetailBlock(id) }
    }

    fun getConsumerTerminalListById(activityCode: String, page: Int) {
        launch(consumerDoneListData, isShowHud = false) {
            getConsumerTerminalListByIdBlock(activityCode, page)
        }
    }

    fun getSaleManList() {
        launch(saleManLiveData, isShowHud = false) { getSaleManListBlock() }
    }

    fun addConsumerActive(req: ConsumerEditReq) {
        launchBool(addConsumerLiveData, isShowHud = false) { addConsumerActiveBlock(req) }
    }

    /**
     * Shares addConsumerLiveData with addConsumerActive, so add and update screens can observe the
     * same field.
     */
    fun updateConsumerActive(req: ConsumerEditReq) {
        launchBool(addConsumerLiveData, isShowHud = false) { updateConsumerActiveBlock(req) }
    }

    fun getConsumerDetailById(id: String) {
        launch(consumerDetailLiveData, isShowHud = false) { getConsumerDetailByIdBlock(id) }
    }

    /**
     * Like getWarehouseInventory, passes the view model itself into the Block alongside the page
     * number.
     */
    fun customerList(mPage: Int) {
        launch(customerListMoreLiveData, isShowHud = false) { customerListBlock(mPage, this@BillingViewModel) }
    }

    fun approvalFreezer(req: ApprovalFreezerReq) {
        launchBool(approvalFreezerLiveData, isShowHud = false) { approvalFreezerBlock(req) }
    }

    fun getFreezerApprovalInfo(id: String) {
        launch(freezerApprovalErrorData, isShowHud = false) { getFreezerApprovalInfoBlock(id) }
    }

    /**
     * Publishes into approvalFreezerLiveData, the same field approvalFreezer uses.
     */
    fun approvalFreezerError(req: ApprovalFreezerErrorReq) {
        launchBool(approvalFreezerLiveData, isShowHud = false) { approvalFreezerErrorBlock(req) }
    }

    fun getExecuteList(activityType: String, activityStatus: String, keyWord: String?, page: Int) {
        launch(executeActiveListData, isShowHud = true) {
            getExecuteListBlock(activityType, activityStatus, keyWord, page)
        }
    }

    /**
     * Passes false as the second positional argument to launch, matching isShowHud = false in the
     * other calls.
     */
    fun getExecuteDetail(activityCode: String?, activityType: String?) {
        launch(executeDetailLiveData, false) { getExecuteDetailBlock(activityCode, activityType) }
    }

    /**
     * The only request here that delivers through a callback instead of a field, using the launch
     * overload that takes onNext. orgCodes has no default and must be given even when null; byUser
     * defaults to false. The Block receives byUser, code, orgCodes, in a different order from this
     * signature.
     */
    fun getWarList(code: String? = null, orgCodes: ArrayList<String>?, byUser: Boolean? = false, onNext: (List<WareTreeEntity>) -> Unit) {
        launch(onNext) {
            getWarListBlock(byUser, code, orgCodes)
        }
    }

    fun getAreaExecuteCustomer(req: AreaExecuteReq) {
        launch(areaExecuteLiveData, isShowHud = false) { getAreaExecuteCustomerBlock(req) }
    }

    fun getFreezerExeForm(req: FreezerExeFormReq) {
        launch(freezerExeFormLiveData, isShowHud = false) { getFreezerExeFormBlock(req) }
    }

    fun getExecuteTerminalByDealer(req: ExecuteTerminalReq) {
        launch(executeTerminalLiveData, isShowHud = true) { getExecuteTerminalByDealerBlock(req) }
    }

    fun sendComment(req: CommentReq) {
        launchBool(commentLiveData, isShowHud = false) { sendCommentBlock(req) }
    }

    fun getPredetermineExeTerminalDetail(flowCode: String) {
        launch(predetermineExeDetailData, isShowHud = false) {
            getPredetermineExeTerminalDetailBlock(flowCode)
        }
    }

    /**
     * json is passed through untouched as Any, and whatever visitCreateBlock yields reaches
     * visitLiveData, which is why that field is typed Any.
     */
    fun visitCreate(json: Any) {
        launch(visitLiveData, isShowHud = false) { visitCreateBlock(json) }
    }

    fun getFreezerExeDetailByDealer(req: FreezerExeTerminalReq) {
        launch(freezerExeDetailData, isShowHud = false) { getFreezerExeDetailByDealerBlock(req) }
    }

    /**
     * Reports only a Boolean outcome through freezerApproveLiveData, which no other method here
     * sets.
     */
    fun freezerExeApprove(req: FreezerApproveReq) {
        launchBool(freezerApproveLiveData, isShowHud = false) { freezerExeApproveBlock(req) }
    }

}
