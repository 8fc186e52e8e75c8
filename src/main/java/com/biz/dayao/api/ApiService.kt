package com.biz.dayao.api

import com.biz.dayao.entity.rep.ActivityExeDetailEntity
import com.biz.dayao.entity.rep.AddTaskUserEntity
import com.biz.dayao.entity.rep.ApplyEntity
import com.biz.dayao.entity.rep.ApprovalEntity
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.BillingGoodsEntity
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.rep.CityManagerEntity
import com.biz.dayao.entity.rep.CommentReq
import com.biz.dayao.entity.rep.ConsumerListEntity
import com.biz.dayao.entity.rep.ConsumerRuleEntity
import com.biz.dayao.entity.rep.ConsumerTerminalEntity
import com.biz.dayao.entity.rep.CustomerDetailAddressEntity
import com.biz.dayao.entity.rep.CustomerListEntity
import com.biz.dayao.entity.rep.DebtAmountEntity
import com.biz.dayao.entity.rep.DebtTerminalEntity
import com.biz.dayao.entity.rep.DeliveryOrderEntity
import com.biz.dayao.entity.rep.DeliveryReportEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.DriveUserEntity
import com.biz.dayao.entity.rep.DynamicFieldConfigEntity
import com.biz.dayao.entity.rep.EmptyPostEntity
import com.biz.dayao.entity.rep.ExecuteCustomerEntity
import com.biz.dayao.entity.rep.ExecuteDetailEntity
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.entity.rep.ExecuteTerminalEntity
import com.biz.dayao.entity.rep.FreezerApprovalEntity
import com.biz.dayao.entity.rep.FreezerApproveReq
import com.biz.dayao.entity.rep.FreezerCustomerEntity
import com.biz.dayao.entity.rep.FreezerExeFormEntity
import com.biz.dayao.entity.rep.FreezerExeTerminalEntity
import com.biz.dayao.entity.rep.FreezerHisInventoryEntity
import com.biz.dayao.entity.rep.FreezerPutEntity
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.rep.FreezerTransferDetailEntity
import com.biz.dayao.entity.rep.GoodsTypeEntity
import com.biz.dayao.entity.rep.HelpDefenseExistsEntity
import com.biz.dayao.entity.rep.HelpDefenseListEntity
import com.biz.dayao.entity.rep.HelpDefenseTerminalEntity
import com.biz.dayao.entity.rep.HelpDefenseUserEntity
import com.biz.dayao.entity.rep.InventoryWarehouseEntity
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.rep.LoadingHistoryEntity
import com.biz.dayao.entity.rep.LoadingListEntity
import com.biz.dayao.entity.rep.LoginCustomerEntity
import com.biz.dayao.entity.rep.LoginEntity
import com.biz.dayao.entity.rep.MenuEntity
import com.biz.dayao.entity.rep.MenuReadEntity
import com.biz.dayao.entity.rep.NoticeEntity
import com.biz.dayao.entity.rep.OrderStatisticsEntity
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.entity.rep.PlanVisitCountEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.PositionInfoEntity
import com.biz.dayao.entity.rep.PredetermineDetailEntity
import com.biz.dayao.entity.rep.PredetermineExeTerminalEntity
import com.biz.dayao.entity.rep.ProductInventoryEntity
import com.biz.dayao.entity.rep.ProductLevelTreeEntity
import com.biz.dayao.entity.rep.PromotionDetailEntity
import com.biz.dayao.entity.rep.PromotionEntity
import com.biz.dayao.entity.rep.RecycleGoodsEntity
import com.biz.dayao.entity.rep.ReportActivityEntity
import com.biz.dayao.entity.rep.ReportOrderEntity
import com.biz.dayao.entity.rep.RuleTransferHistoryEntity
import com.biz.dayao.entity.rep.SaleManEntity
import com.biz.dayao.entity.rep.ShopReportEntity
import com.biz.dayao.entity.rep.ShopReportUserEntity
import com.biz.dayao.entity.rep.ShopWorkReportEntity
import com.biz.dayao.entity.rep.ShopWorkReportSaleEntity
import com.biz.dayao.entity.rep.SummaryAtUserEntity
import com.biz.dayao.entity.rep.SummaryEntity
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.entity.rep.TenantEntity
import com.biz.dayao.entity.rep.TerminalAreaEntity
import com.biz.dayao.entity.rep.TerminalChannelEntity
import com.biz.dayao.entity.rep.TerminalCheckExistsEntity
import com.biz.dayao.entity.rep.TerminalLineEntity
import com.biz.dayao.entity.rep.TerminalLineSearchEntity
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.entity.rep.TravelCityEntity
import com.biz.dayao.entity.rep.TravelEntity
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.entity.rep.VisitActiveExeHisEntity
import com.biz.dayao.entity.rep.VisitActivityEntity
import com.biz.dayao.entity.rep.VisitCartCheckHisEntity
import com.biz.dayao.entity.rep.VisitCartItemEntity
import com.biz.dayao.entity.rep.VisitCompetitionProductEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsCustomerEntity
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsHisDataEntity
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsHisDetailEntity
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckHisDetailEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckHisEntity
import com.biz.dayao.entity.rep.VisitFreezerEntity
import com.biz.dayao.entity.rep.VisitHisEntity
import com.biz.dayao.entity.rep.VisitInventorEntity
import com.biz.dayao.entity.rep.VisitInventoryQueryEntity
import com.biz.dayao.entity.rep.VisitInventoryQueryUrlEntity
import com.biz.dayao.entity.rep.VisitLastEntity
import com.biz.dayao.entity.rep.VisitLastShortEntity
import com.biz.dayao.entity.rep.VisitLastWorkEntity
import com.biz.dayao.entity.rep.VisitPhotoActivityEntity
import com.biz.dayao.entity.rep.VisitPhotoReportEntity
import com.biz.dayao.entity.rep.VisitPriceHisDataEntity
import com.biz.dayao.entity.rep.VisitPriceHisDetailEntity
import com.biz.dayao.entity.rep.VisitProductEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.entity.rep.WareTreeEntity
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.rep.WarehouseInventoryEntity
import com.biz.dayao.entity.rep.WorkReportCountEntity
import com.biz.dayao.entity.rep.WorkReportEntity
import com.biz.dayao.entity.req.AllocationDriveReq
import com.biz.dayao.entity.req.ApprovalFreezerErrorReq
import com.biz.dayao.entity.req.ApprovalFreezerReq
import com.biz.dayao.entity.req.AreaExecuteReq
import com.biz.dayao.entity.req.BillingInfoEntity
import com.biz.dayao.entity.req.BillingOrderReq
import com.biz.dayao.entity.req.ChangePasswordReq
import com.biz.dayao.entity.req.ConsumerEditReq
import com.biz.dayao.entity.req.DebtPayReq
import com.biz.dayao.entity.req.ExecuteActiveReq
import com.biz.dayao.entity.req.ExecuteTerminalReq
import com.biz.dayao.entity.req.FreezerExeFormReq
import com.biz.dayao.entity.req.FreezerNoDetailReq
import com.biz.dayao.entity.req.FreezerRegisterReq
import com.biz.dayao.entity.req.FreezerTransferReq
import com.biz.dayao.entity.req.IdReq
import com.biz.dayao.entity.req.LoadingApproveReq
import com.biz.dayao.entity.req.LoadingCreateReq
import com.biz.dayao.entity.req.LoadingMergeOrderReq
import com.biz.dayao.entity.req.OrderDeliveryPayReq
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.entity.req.OrderUpdateReq
import com.biz.dayao.entity.req.PopularReq
import com.biz.dayao.entity.req.PositionReq
import com.biz.dayao.entity.req.PromotionVerifyReq
import com.biz.dayao.entity.req.RuleTransferReq
import com.biz.dayao.entity.req.TransferInReq
import com.google.gson.JsonElement
import com.tencent.mmkv.MMKV

import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    // 订单统计（报表）
    @POST("b2b-dealer/v1/order/statisticalIndicators")
    suspend fun terminalOrderReport(@Body body: Any?): BaseBean<ReportOrderEntity>

    /**
     * No parameters: Retrofit sends this POST with an empty body.
     */
    @POST("b2b-dealer/v1/order/orderDistributionTotal")
    suspend fun orderDeliveryReport(): BaseBean<DeliveryReportEntity>

    // 订单统计（报表）
    @POST("b2b-dealer/v1/order/orderTotal")
    suspend fun getOrderStatistics(): BaseBean<OrderStatisticsEntity>

    @GET("b2b-dealer/v1/order/getOrderByVisit")
    suspend fun getOrderByVisit(@Query("visitDetailId") visitDetailId: String?): BaseBean<BillingOrderEntity>

    // 新增订单
    @POST("b2b-dealer/v1/order")
    suspend fun commitBillingOrder(@Body req: BillingOrderReq): BaseBean<BillingOrderEntity>

    /**
     * Posts the same type that getPredetermineDeliveryDetail reads, so a fetched entity can be
     * sent back after editing.
     */
    @POST("b2b-dealer/v1/orderMeeting/create")
    suspend fun commitPredetermine(@Body req: PredetermineDetailEntity): BaseBean<String>

    @GET("b2b-dealer/v1/orderMeeting/findInfoById")
    suspend fun getPredetermineDeliveryDetail(@Query("id") id: String): BaseBean<PredetermineDetailEntity>

    // 修改订单
    @PATCH("b2b-dealer/v1/order")
    suspend fun updateOrder(@Body req: BillingOrderReq): BaseBean<BillingOrderEntity>

    @GET("b2b-dealer/v1/orderMeeting/findByConditions")
    suspend fun getPredetermineDoneList(
        @Query("tenantCode") customerCode: String?,
        @Query("queryType") type: String,
        @Query("terminalCode") terminalCode: String?
    ): BaseBean<B2bBasePage<PromotionEntity>>

    @GET("b2b-dealer/v1/order/findOrderMeetingHistoryByConditions")
    suspend fun getPredetermineDeliveryHistory(
        @Query("tenantCode") customerCode: String,
        @Query("orderMeetingCode") orderMeetingCode: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<B2bBasePage<DeliveryOrderEntity>>

    @GET("b2b-dealer/v1/order/promotion/findOrderMeetingInfo")
    suspend fun getPredetermineDetail(
        @Query("activityCode") code: String?,
        @Query("type") type: String?,
        @Query("tenantCode") customerCode: String?
    ): BaseBean<PredetermineDetailEntity>

    @POST("b2b-dealer/v1/order/promotion/execute")
    suspend fun verifyPromotion(@Body body: PromotionVerifyReq): BaseBean<ArrayList<OrderGoodsLineReq>>

    @POST("b2b-dealer/v1/order/findByConditionsApp")
    suspend fun getHistoryOrder(@Body body: OrderListReq): BaseBean<B2bBasePage<BillingOrderListEntity>>

    @GET("crm-mdm/v1/linemanageterminal/findByConditions")
    suspend fun getLineTerminalList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("keyword") code: String?
    ): BaseBean<BasePage<LineTerminalEntity>>

    @GET("crm-mdm/v1/customer/customer/findByCustomerDto")
    suspend fun getCustomerByLineTerminal(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("terminalCode") terminalCode: String?,
        @Query("customerCode") customerCode: String?
    ): BaseBean<BasePage<LineCustomerEntity>>

    @GET("crm-dms/v1/freezer/pageGroupByDealerCode")
    suspend fun getDealer(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<FreezerCustomerEntity>>

    @GET("crm-mdm/v1/userInfo/userInfo/needChooseTenant")
    suspend fun getCustomerList(
        @Query("phone") phone: String
    ): BaseBean<LoginCustomerEntity>

    @GET("b2b-dealer/v1/tenantInfoInit/getTenantInfoByTenantCode")
    suspend fun getTenantInfoByTenantCode(
        @Query("tenantCode") code: String
    ): BaseBean<TenantEntity>

    // 地址
    @GET("crm-mdm/v1/customerAddress/customerAddress/findByConditions")
    suspend fun customerDetailAddress(@Query("customerCode") id: String?): BaseBean<BasePage<CustomerDetailAddressEntity>>

    @GET("crm-sfa/v1/mobile/clientVo/findByConditions")
    suspend fun customerList(
        @Query("clientName") keyWord: String?,
        @Query("clientType") clientType: String,
        @Query("processStatus") processStatus: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<CustomerListEntity>>

    @GET("crm-mdm/v1/terminal/terminal/findDetailById")
    suspend fun customerTerminalDetail(@Query("id") id: String?): BaseBean<VisitTerminalDetailEntity>

    @GET("crm-mdm/v1/customer/customer/findCustomerDetailByIdOrCode")
    suspend fun customerCustomerDetail(@Query("customerCode") id: String?): BaseBean<VisitCustomerDetailEntity>

    // 获取省市区
    @GET("crm-mdm/v1/region/region/findRegionSelect")
    suspend fun city(@Query("parentCode") regionCode: String): BaseBean<List<TravelCityEntity>>

    // 获取字典数据
    @GET("crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions")
    suspend fun dictData(@Query("dictTypeCode") dictTypeName: String?): BaseBean<List<DictEntity>>

    // 退出登录
    @POST("crm-mdm/v1/rbac/logout")
    suspend fun logout(): BaseBean<Any>

    @POST("crm-dms/v1/promotionActivityExecute/findExecuteInfo")
    suspend fun getExecuteDetail(@Body body: ExecuteActiveReq): BaseBean<ExecuteDetailEntity>

    @POST("crm-dms/v1/promotionActivityExecute/findDealerExecutePage")
    suspend fun getExecuteTerminalByDealer(@Body body: ExecuteTerminalReq): BaseBean<BasePage<ExecuteTerminalEntity>>

    /**
     * A fixed mars_list_code header is attached to every call of this method. Unlike taskUserList,
     * callers cannot change its value.
     */
    @Headers("mars_list_code:CRM20241206000000003@page_list")
    @POST("crm-dms/v1/promotionActivityExecute/findAreaExecuteInfo")
    suspend fun getAreaExecuteCustomer(@Body body: AreaExecuteReq): BaseBean<ExecuteCustomerEntity>

    // 营销业绩-活动列表
    @GET("crm-dms/v1/promotionActivityExecute/findExecuteByConditions")
    suspend fun getExecuteList(
        @Query("activityType") activityType: String,
        @Query("activityStatus") activityStatus: String,
        @Query("keyWord") keyWord: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<ExecuteListEntity>>

    // 开单 获取商品类型分类
    @Headers("Content-Type: application/json")
    @GET("b2b-dealer/v1/productCategoryVo/findStructureTree")
    suspend fun getGoodsTypeTree(
        @Query("tenantCode") customerCode: String?
    ): BaseBean<List<GoodsTypeEntity>>

    @GET("b2b-dealer/v1/productVo/findUpByConditions")
    suspend fun getGoodsList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("tenantCode") customerCode: String?,
        @Query("terminalCode") terminalCode: String?,
        @Query("categoryCode") categoryCode: String?,
        @Query("popularFlag") popularFlag: String?,
        @Query("searchKeyword") searchKeyword: String?,
    ): BaseBean<B2bBasePage<BillingGoodsEntity>>

    @GET("crm-dms/v1/freezer/findByConditions")
    suspend fun getFreezerListByDealer(
        @Query("dealerCode") customerCode: String?,
        @Query("searchKey") keyWord: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<FreezerScanEntity>>

    @POST("crm-dms/v1/freezer/findByFreeDto")
    suspend fun getFreezerScanResult(@Body body: FreezerNoDetailReq): BaseBean<FreezerScanEntity>

    @GET("crm-dms/v1/freezer/analysisUrl")
    suspend fun getFreezerScanResultByUrl(@Query("qrUrl") url: String): BaseBean<VisitInventoryQueryUrlEntity>

    @GET("crm-dms/v1/freezer/findByFreezerNo")
    suspend fun getFreezerScanResult(@Query("freezerNo") freezerNo: String): BaseBean<FreezerScanEntity>

    @GET("crm-dms/v1/freezer/enterPageNotice")
    suspend fun getRegisterInfoByDealer(@Query("dealerCode") customerCode: String?): BaseBean<FreezerCustomerEntity>

    /**
     * The list is serialised as a JSON array, one object per element. The reply is a list read
     * back as FreezerScanEntity.
     */
    @POST("crm-dms/v1/freezer/registrationBatch")
    suspend fun registerFreezer(@Body req: ArrayList<FreezerRegisterReq>): BaseBean<List<FreezerScanEntity>>

    @POST("crm-dms/v1/freezer/operate/record/findCountByDealerCode")
    suspend fun getFreezerExeForm(@Body req: FreezerExeFormReq): BaseBean<FreezerExeFormEntity>

    /**
     * The page index is sent as paged. A null startDate or endDate leaves that bound out of the
     * query.
     */
    @GET("crm-dms/v1/freezer/operate/record/findInventoryRecordByConditions")
    suspend fun getFreezerExeDetailByDealer(
        @Query("dealerCode") customerCode: String?,
        @Query("processStatus") processStatus: String?,
        @Query("queryScope") queryScope: String?,
        @Query("clientName") clientName: String?,
        @Query("freezerNo") freezerNo: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("paged") paged: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<FreezerExeTerminalEntity>>

    @POST("crm-dms/v1/freezer/operate/record/processRecord")
    suspend fun freezerExeApprove(@Body req: FreezerApproveReq): BaseBean<Any>

    @POST("crm-dms/v1/freezerLaunch/create")
    suspend fun freezerPutCreate(@Body json: Any?): BaseBean<Any>

    @GET("crm-dms/v1/freezerLaunch/findByConditions")
    suspend fun freezerPutList(
        @Query("tenantCode") tenantCode: String?,
        @Query("terminalCode") terminalCode: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<FreezerPutEntity>>

    @GET("crm-dms/v1/freezerLaunch/findInfoById")
    suspend fun getFreezerApprovalInfo(@Query("id") id: String): BaseBean<FreezerApprovalEntity>

    @POST("crm-dms/v1/freezerLaunch/statusUpdate")
    suspend fun freezerPutUpdateStatus(@Body json: Any?): BaseBean<Any>

    @POST("b2b-dealer/v1/order/confirmDelivery")
    suspend fun orderDeliveryPay(@Body req: OrderDeliveryPayReq): BaseBean<Any>

    @POST("b2b-dealer/v1/order/updateStatus")
    suspend fun cancelOrder(@Body req: OrderUpdateReq): BaseBean<Any>

    @PATCH("b2b-dealer/v1/promotionConsumerActivityTerminal/update")
    suspend fun updateConsumerActive(@Body req: ConsumerEditReq): BaseBean<Any>

    @POST("b2b-dealer/v1/promotionConsumerActivityTerminal/create")
    suspend fun addConsumerActive(@Body req: ConsumerEditReq): BaseBean<Any>

    /**
     * Same path as warehouseList, but with no tenantCode or state in the query.
     */
    @GET("b2b-dealer/v1/warehouseInfoVo/findListByConditions")
    suspend fun getWarehouseList(): BaseBean<List<WarehouseEntity>>

    @GET("crm-dms/v1/promotionActivityExecute/findOrderMeetingInfoByFlowCode")
    suspend fun getPredetermineExeTerminalDetail(@Query("flowCode") flowCode: String): BaseBean<PredetermineExeTerminalEntity>

    @GET("b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/commonList")
    suspend fun getLoadingHistory(): BaseBean<List<LoadingHistoryEntity>>

    @GET("b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/page")
    suspend fun getLoadingList(
        @Query("transferCode") code: String?,
        @Query("transferInWarehouseCode") transferInWarehouseCode: String?,
        @Query("transferOutWarehouseCode") transferOutWarehouseCode: String?,
        @Query("transferStatus") transferStatus: String?,
        @Query("transferTimeEnd") end: String?,
        @Query("transferTimeStart") start: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseBean<B2bBasePage<LoadingListEntity>>

    @POST("b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/add")
    suspend fun createLoadingOrder(@Body entities: LoadingCreateReq): BaseBean<String>

    @POST("b2b-dealer/v1/orderproduct/findListByTransfer")
    suspend fun getMergeGoodsByCode(@Body body: LoadingMergeOrderReq): BaseBean<List<OrderGoodsLineReq>>

    @GET("b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/detail")
    suspend fun getTransferOrderDetail(@Query("transferCode") code: String): BaseBean<FreezerTransferDetailEntity>

    // 获取司机列表
    @GET("b2b-dealer/v1/user/users/findByConditions")
    suspend fun getUserListByCode(
        @Query("roleCode") code: String,
        @Query("tenantCode") customerCode: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseBean<B2bBasePage<DriveUserEntity>>

    @GET("crm-mdm/v1/adminWeb/userRelation/findByLoginUserDetails")
    suspend fun getPositionInfo(@Query("userName") name: String?): BaseBean<List<PositionInfoEntity>>

    // 改变身份
    @POST("crm-mdm/v1/mdmAdminWeb/mdmJwt/updateCurrentFlagPosition")
    suspend fun changePosition(@Body req: PositionReq): BaseBean<LoginEntity>

    @POST("b2b-dealer/v1/staff/staff/getStaffUserList")
    suspend fun getSaleManList(): BaseBean<List<SaleManEntity>>

    @POST("b2b-dealer/v1/orderDistributionRedeployRule")
    suspend fun createRuleTransfer(@Body req: RuleTransferReq): BaseBean<Any>

    @GET("b2b-dealer/v1/orderDistributionRedeployRule/findByConditions")
    suspend fun getTransferRuleHistory(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<B2bBasePage<RuleTransferHistoryEntity>>

    @POST("b2b-dealer/v1/orderDistributionRedeployRule/disable")
    suspend fun disableRuleTransfer(@Body req: IdReq): BaseBean<Any>

    @GET("crm-sfa/v1/helpDefense/helpDefensePlanDetailVo/findByConditions")
    suspend fun helpDefenseVisitList(
        @Query("helpUserName") helpUserName: String?,
        @Query("helpDate") helpDate: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<PlanVisitListItemEntity>>

    @GET("crm-sfa/v1/dynamicform/dynamicForms/findByDynamicFormCodeAndMappingCode")
    suspend fun visitMappingConfig(
        @Query("dynamicFormCode") dynamicFormCode: String?,
        @Query("mappingCode") mappingCode: String?,
    ): BaseBean<DynamicFieldConfigEntity>

    /**
     * Callers that omit state send state=1. Shares its path with getWarehouseList, which sends no
     * query and reads a different element type.
     */
    @GET("b2b-dealer/v1/warehouseInfoVo/findListByConditions")
    suspend fun warehouseList(@Query("tenantCode") code: String?,
                              @Query("state") state: String = "1"
    ): BaseBean<List<InventoryWarehouseEntity>>

    @GET("b2b-dealer/v1/productInventory/list")
    suspend fun productExistsInventory2(
        @Query("tenantCode") code: String?,
        @Query("warehouseCode") warehouseCode: String?
    ): BaseBean<List<VisitProductEntity>>

    @GET("crm-sfa/v1/terminalExecutionPhoto/terminalExecutionPhoto/findTerminalActivityList")
    suspend fun terminalActivityPhoto(@Query("terminalCode") terminalCode: String?, @Query("visitType") visitType: String?): BaseBean<List<VisitPhotoActivityEntity>>

    @POST("crm-sfa/v1/workbench/workbench/findTerminalInfo")
    suspend fun terminalActivityReport(@Body body: Any?): BaseBean<ReportActivityEntity>

    @GET("crm-sfa/v1/workTask/workTaskReceve/findDayPlanProgres")
    suspend fun dailyTaskCount(@Query("queryDate") date: String?): BaseBean<Any>

    @GET("crm-sfa/v1/workTask/workTaskReceve/findDayPlan")
    suspend fun dailyTaskList(
        @Query("receverCode") receverCode: String?,
        @Query("queryDate") queryDate: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<TaskEntity>>

    /**
     * Leaves the data as an untyped JSON tree; the caller decides how to read it.
     */
    @GET("crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findByVisitPlanCode")
    suspend fun planDetail(@Query("visitPlanCode") visitPlanCode: String): BaseBean<JsonElement>

    @POST("crm-sfa/v1/workbench/workbench/findActExecuteInfo")
    suspend fun visitPhotoStepReport(@Body json: Any): BaseBean<VisitPhotoReportEntity>

    // 流程步骤
    @GET("crm-sfa/v1/step/stepVo/findByUserNameAndClientTypeAndVisitType")
    suspend fun visitStep(
        @Query("userName") accountUser: String?,
        @Query("visitType") visitType: String,
        @Query("clientType") clientType: String?
    ): BaseBean<List<VisitConfigEntity>>

    /**
     * The argument is sent as the id query parameter.
     */
    @GET("crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById")
    suspend fun visitStepStatus(@Query("id") id: String?): BaseBean<List<VisitStepStatusItemEntity>>

    /**
     * Not suspend: the caller runs the Call with execute() or enqueue() and must close the
     * ResponseBody. Through getInstance() it passes the three interceptors and the 15 s timeouts.
     * An absolute url replaces the base URL.
     */
    @GET
    fun urlString(@Url url: String): Call<ResponseBody>

    @GET("crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findLastVisit")
    suspend fun visitLast(@Query("id") id: String?): BaseBean<VisitLastEntity>

    @GET("crm-sfa/v1/workTask/workTaskReceve/findByConditions")
    suspend fun visitStepWorkList(
        @Query("executeStatus") executeStatus: String,
        @Query("workTaskObjectCode") workTaskObjectCode: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<VisitLastWorkEntity>>

    @GET("crm-sfa/v1/visitShorthand/visitShorthand/findLastShort")
    suspend fun visitLastShort(@Query("clientCode") code: String?): BaseBean<List<VisitLastShortEntity>>

    @GET("crm-sfa/v1/visitPlanDetail/visitPlanDetail/getVisitNumberOfCurrentUser")
    suspend fun visitNumberCurrent(): BaseBean<Int>

    /**
     * phone and appType travel in the query string; Retrofit sends this POST with an empty body.
     */
    @POST("crm-mdm/v1/smsVerificationCode/smsVerificationCode/sendPhoneLoginVerificationCode")
    suspend fun sendCode(
        @Query("phone") phone: String,
        @Query("appType") appType: String
    ): BaseBean<Any>

    /**
     * Form-encoded: each field goes out as name=value in an application/x-www-form-urlencoded
     * body. A null field is left out of the body.
     * tenantCode is sent under the field name chooseTenant.
     */
    @FormUrlEncoded
    @POST("crm-mdm/v1/rbac/login")
    suspend fun loginAccount(
        @Field("phone") phone: String?,
        @Field("account") account: String?,
        @Field("password") password: String?,
        @Field("smsVerificationCode") code: String?,
        @Field("type") type: String,
        @Field("appType") appType: String,
        @Field("chooseTenant") tenantCode: String?,
    ): BaseBean<LoginEntity>

    /**
     * appType is an Int here and is sent as its decimal text, unlike the String appType of
     * sendCode.
     */
    @FormUrlEncoded
    @POST("crm-mdm/v1/smsVerificationCode/smsVerificationCode/sendRetrievePasswordVerificationCode")
    suspend fun sendCodeByForgetPwd(@Field("phone") phone: String, @Field("appType") appType: Int): BaseBean<Any>

    @FormUrlEncoded
    @POST("crm-mdm/v1/resetPassword/resetPassword/updatePasswordByPhoneAndVerificationCode")
    suspend fun changePasswordByForgetPwd(@Field("phone") phone: String?, @Field("appType") appType: Int, @Field("password") password: String?,
                                          @Field("verificationCode") verificationCode: String): BaseBean<Any>

    @GET("b2b-dealer/v1/order/goStoreStatisticalIndicators")
    suspend fun shopWorkReportSale(@Query("date") visitDate: String?): BaseBean<ShopWorkReportSaleEntity>

    @GET("crm-sfa/v1/notice/noticeVo/findLatestByCurrentUser")
    suspend fun noticeLatest(): BaseBean<NoticeEntity>

    @GET("crm-sfa/v1/notice/noticeVo/findByCurrentUserAndNoticePageDto")
    suspend fun noticeList(
        @Query("title") keyWord: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseBean<BasePage<NoticeEntity>>

    @GET("crm-sfa/v1/notice/noticeVo/findByIdAndTurnFlag")
    suspend fun noticeNext(
        @Query("id") id: String,
        @Query("turnFlag") turnFlag: String,
    ): BaseBean<NoticeEntity>

    @POST("crm-dms/v1/freezer/findStepAssertCount")
    suspend fun visitInventoryReport(@Body json: Any): BaseBean<String>

    @GET("crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findByConditions")
    suspend fun planVisitList(
        @Query("visitType") visitType: String,
        @Query("visitPlanType") visitPlanType: String,
        @Query("visitUserName") visitUserName: String?,
        @Query("visitDate") visitDate: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseBean<BasePage<PlanVisitListItemEntity>>

    @GET("crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findCompleteAuditByConditions")
    suspend fun visitCompleteList(
        @Query("page") pageNum: Int,
        @Query("size") pageSize: Int,
    ): BaseBean<BasePage<PlanVisitListItemEntity>>

    @GET("crm-sfa/v1/mobile/nearbyClientVo/findNearCustomer")
    suspend fun planOtherVisitListByCustomer(
        @Query("visitDate") visitDate: String?,
        @Query("visitType") visitType: String,
        @Query("terminalStatus") terminalStatus: String?,
        @Query("clientName") clientName: String?,
        @Query("customerNames") customerNames: String?,
        @Query("firstChannelCode") firstChannelCode: String?,
        @Query("firstChannelName") firstChannelName: String?,
        @Query("isAct") isAct: String?,
        @Query("isFreezer") isFreezer: String?,
        @Query("isDistribution") isDistribution: String?,
        @Query("terminalLevel") terminalLevel: String?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("page") pageNum: Int,
        @Query("size") pageSize: Int,
    ): BaseBean<BasePage<PlanVisitListItemEntity>>

    /**
     * Same arguments as planOtherVisitListByCustomer, but isAct, isFreezer and isDistribution go
     * out as hasAct, hasFreezer and hasDistribution.
     */
    @GET("crm-sfa/v1/mobile/nearbyClientVo/findNearbyByTerminal")
    suspend fun planOtherVisitListByTerminal(
        @Query("visitDate") visitDate: String?,
        @Query("visitType") visitType: String,
        @Query("terminalStatus") terminalStatus: String?,
        @Query("clientName") clientName: String?,
        @Query("customerNames") customerNames: String?,
        @Query("firstChannelCode") firstChannelCode: String?,
        @Query("firstChannelName") firstChannelName: String?,
        @Query("hasAct") isAct: String?,
        @Query("hasFreezer") isFreezer: String?,
        @Query("hasDistribution") isDistribution: String?,
        @Query("terminalLevel") terminalLevel: String?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("page") pageNum: Int,
        @Query("size") pageSize: Int,
    ): BaseBean<BasePage<PlanVisitListItemEntity>>

    /**
     * The result stays a raw JSON tree rather than a typed entity.
     */
    @POST("crm-sfa/v1/actExecutionInspection/actExecutionInspection/findDetailByDto")
    suspend fun activityCheckData(@Body json: Any): BaseBean<JsonElement>

    @GET("crm-sfa/v1/actExecutionInspection/actExecutionInspection/findByConditions")
    suspend fun activityCheckHis(
        @Query("clientCode") clientCode: String?,
        @Query("createTime") createTime: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitActivityEntity>>

    @GET("crm-sfa/v1/actExecutionInspection/actExecutionInspection/findDetailById")
    suspend fun activityCheckHisDetail(@Query("id") id: String?): BaseBean<VisitActivityEntity>

    @GET("crm-sfa/v1/terminalExecutionPhoto/terminalExecutionPhoto/findActByConditions")
    suspend fun activityExecHis(
        @Query("terminalCode") clientCode: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitActiveExeHisEntity>>

    @GET("crm-sfa/v1/terminalExecutionPhoto/terminalExecutionPhoto/findActDetailById")
    suspend fun activityExecHisDetail(@Query("id") id: String?): BaseBean<ActivityExeDetailEntity>

    @POST("crm-sfa/v1/actExecutionInspection/actExecutionInspection/findActExecutionList")
    suspend fun activityStatusList(@Body json: Any): BaseBean<List<VisitActivityEntity>>

    /**
     * The leading "/" resolves this path from the host root, while paths without it resolve under
     * the base URL's path. The two give the same address only while the base URL's path is just
     * "/".
     */
    @POST("/b2b-dealer/v1/purchasePopularProduct/addData")
    suspend fun addPopularProduct(@Body req: PopularReq): BaseBean<Any>

    @POST("b2b-dealer/v1/order/allotDeliveryMan")
    suspend fun allocationDriver(@Body req: AllocationDriveReq): BaseBean<Any>

    @POST("crm-sfa/v1/reportPrepared/reportPrepared/create")
    suspend fun applyCreate(@Body json: Any?): BaseBean<Any>

    @GET("crm-sfa/v1/reportPrepared/reportPrepared/findDetailById")
    suspend fun applyDetail(@Query("id") id: String): BaseBean<ApplyEntity>

    @GET("crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode")
    suspend fun applyDetailByCode(@Query("code") id: String?): BaseBean<ApplyEntity>

    @GET("crm-sfa/v1/reportPrepared/reportPrepared/findByConditions")
    suspend fun applyList(
        @Query("reportContent") keyword: String?,
        @Query("processStatus") processStatus: String?,
        @Query("visibleScopeType") visibleScopeType: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("userRealName") userRealName: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<ApplyEntity>>

    @POST("crm-sfa/v1/reportPrepared/reportPrepared/processHandle")
    suspend fun applyProcessHandle(@Body json: Any?): BaseBean<Any>

    @GET("crm-sfa/v1/reportPrepared/reportPrepared/sendMessage")
    suspend fun applySendMessage(@Query("id") id: String): BaseBean<Any>

    @POST("crm-sfa/v1/reportPrepared/reportPrepared/update")
    suspend fun applyUpdate(@Body json: Any?): BaseBean<Any>

    @POST("b2b-dealer/v1/psi/shift/approval")
    suspend fun approvalFreezer(@Body req: ApprovalFreezerReq): BaseBean<Any>

    @POST("crm-dms/v1/freezerLaunch/launchProcess")
    suspend fun approvalFreezerError(@Body req: ApprovalFreezerErrorReq): BaseBean<Any>

    /**
     * processStatusList repeats the parameter once per element. Example: ["A", "B"] gives
     * processStatusList=A&processStatusList=B. An empty list sends no parameter at all.
     */
    @GET("crm-sfa/v1/work/process/manage/findByConditions")
    suspend fun approvalList(
        @Query("userName") keyword: String?,
        @Query("applyType") applyType: String?,
        @Query("viewType") viewType: String?,
        @Query("businessType") businessType: String,
        @Query("processStatusList") processStatusList: List<String?>?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<ApprovalEntity>>

    @POST("b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/approve")
    suspend fun approveTransferOrder(@Body req: LoadingApproveReq): BaseBean<Any>

    /**
     * The amount is read into BigDecimal, so Gson accepts a JSON number or numeric string without
     * passing it through double.
     */
    @POST("b2b-dealer/v1/receivableInfo/miniReceiptChooseSaveBatch")
    suspend fun batchPayDebt(@Body req: DebtPayReq): BaseBean<BigDecimal>

    @GET("crm-sfa/v1/vehicleMatching/vehicleMatching/findByConditions")
    suspend fun cartCheckHis(
        @Query("clientCode") clientCode: String?,
        @Query("createTime") createTime: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitCartCheckHisEntity>>

    @GET("crm-sfa/v1/vehicleMatching/vehicleMatching/findDetailById")
    suspend fun cartCheckHisDetail(@Query("id") id: String?): BaseBean<VisitCartCheckHisEntity>

    @POST("crm-mdm/v1/user/user/updatePasswordByUserName/updateTurnPatch")
    suspend fun changePassword(@Body req: ChangePasswordReq): BaseBean<Any>

    @GET("crm-mdm/v1/competitiveProductManage/findByConditions")
    suspend fun comptitionProductList(
        @Query("productLevelCode") productLevelCode: String?,
        @Query("keyword") keyword: String?,
        @Query("clientType") clientType: String?,
        @Query("clientCode") clientCode: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitCompetitionProductEntity>>

    @POST("b2b-dealer/v1/psi/shift/freezer/confirm")
    suspend fun confirmTransferIn(@Body req: TransferInReq): BaseBean<Any>

    @POST("b2b-dealer/v1/psi/shift/create")
    suspend fun createFreezerTransfer(@Body req: FreezerTransferReq): BaseBean<Any>

    @POST("crm-sfa/v1/visitPlan/visitPlan")
    suspend fun createPlan(@Body json: Any): BaseBean<JsonElement>

    /**
     * Same path as getCustomerByLineTerminal, sending terminalCode and paging but no customerCode
     * filter.
     */
    @GET("crm-mdm/v1/customer/customer/findByCustomerDto")
    suspend fun crossSellingCustomer(
        @Query("terminalCode") terminalCode: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitCrossSellingGoodsCustomerEntity>>

    /**
     * Same path as customerCustomerDetail, read into VisitCrossSellingGoodsCustomerEntity.
     */
    @GET("crm-mdm/v1/customer/customer/findCustomerDetailByIdOrCode")
    suspend fun crossSellingCustomerDetail(@Query("customerCode") customerCode: String?): BaseBean<VisitCrossSellingGoodsCustomerEntity>

    /**
     * excludeProductCodes is declared Any?, so Retrofit does not expand a collection here and
     * sends it through toString(). Example: listOf("A", "B") goes out as excludeProductCodes=[A,
     * B]. Null leaves the parameter out.
     */
    @GET("crm-mdm/v1/product/product/findProductSelectPage")
    suspend fun crossSellingGoods(
        @Query("excludeProductCodes") excludeProductCodes: Any?,
        @Query("productLevelCode") productLevelCode: String?,
        @Query("keyword") keyword: String?,
        @Query("tenantCode") tenantCode: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitProductEntity>>

    @GET("crm-sfa/v1/fleeingProductInspect/fleeingProductInspect/findByConditions")
    suspend fun crossSellingHis(
        @Query("clientCode") clientCode: String?,
        @Query("createTime") createTime: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitCrossSellingGoodsHisDataEntity>>

    @GET("crm-sfa/v1/fleeingProductInspect/fleeingProductInspect/findDetailById")
    suspend fun crossSellingHisDetail(@Query("id") id: String?): BaseBean<VisitCrossSellingGoodsHisDetailEntity>

    /**
     * Leading "/" as in addPopularProduct: resolved from the host root, not under the base URL's
     * path.
     */
    @POST("/b2b-dealer/v1/purchasePopularProduct/deleteData")
    suspend fun deletePopularProduct(@Body req: PopularReq): BaseBean<Any>

    @GET
    @Streaming
    fun download(@Url url: String): Call<ResponseBody>

    /**
     * All paging values are Strings, and both pairs, pageNum/pageSize and page/size, are sent as
     * given. The first argument goes out as userName.
     */
    @GET("crm-mdm/v1/position/position/findFullPositionParent")
    suspend fun findAllParentUser(
        @Query("userName") userName: String?,
        @Query("fullName") fullName: String?,
        @Query("pageNum") pageNum: String,
        @Query("page") page: String,
        @Query("size") size: String,
        @Query("pageSize") pageSize: String
    ): BaseBean<BasePage<ParentUserEntity>>

    @POST("b2b-dealer/v1/warehouseInfoVo/findCarList")
    suspend fun findCarList(@Body json: Any): BaseBean<List<VisitCartItemEntity>>

    @GET("crm-mdm/v1/position/position/findFullParentByPositionCode")
    suspend fun findParentUser(@Query("positionCode") positionCode: String?): BaseBean<ParentUserEntity>

    @GET("crm-sfa/v1/assetsCheck/assetsCheck/findByConditions")
    suspend fun freezerCheckHis(
        @Query("clientCode") clientCode: String?,
        @Query("createTime") createTime: String?,
        @Query("pageNum") page: Int,
        @Query("pageSize") size: Int
    ): BaseBean<BasePage<VisitFreezerCheckHisEntity>>

    @GET("crm-sfa/v1/assetsCheck/assetsCheck/findDetailById")
    suspend fun freezerCheckHisDetail(@Query("id") id: String?): BaseBean<VisitFreezerCheckHisDetailEntity>

    @GET("b2b-dealer/v1/receivableInfo/findMiniByConditions")
    suspend fun getAllDebtInfo(@Query("keyWord") keyWord: String?, @Query("page") page: Int): BaseBean<B2bBasePage<DebtTerminalEntity>>

    @GET("b2b-dealer/v1/linemanage/findSalesmanByTerminal")
    suspend fun getBillingInfo(
        @Query("tenantCode") customerCode: String?,
        @Query("terminalCode") terminalCode: String?
    ): BaseBean<BillingInfoEntity>

    @GET("crm-mdm/v1/customerDocking/findByCustomerCode")
    suspend fun getCityManager(@Query("customerCode") customerCode: String): BaseBean<List<CityManagerEntity>>

    @GET("b2b-dealer/v1/promotionConsumerActivity/findByConditions")
    suspend fun getConsumerActive(
        @Query("dealerCode") dealerCode: String,
        @Query("activityStatus") activityStatus: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("activityName") activityName: String?
    ): BaseBean<B2bBasePage<ConsumerListEntity>>

    @GET("b2b-dealer/v1/promotionConsumerActivity/findInfoById")
    suspend fun getConsumerActiveDetail(@Query("id") id: String): BaseBean<ConsumerRuleEntity>

    @GET("b2b-dealer/v1/promotionConsumerActivityTerminal/findInfoById")
    suspend fun getConsumerDetailById(@Query("id") id: String): BaseBean<ConsumerRuleEntity>

    @GET("b2b-dealer/v1/promotionConsumerActivityTerminal/findByConditions")
    suspend fun getConsumerTerminalListById(
        @Query("activityCode") activityCode: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<B2bBasePage<ConsumerTerminalEntity>>

    @GET("b2b-dealer/v1/order/promotion/findByConditions")
    suspend fun getCuxActiveList(
        @Query("activityType") activityType: String,
        @Query("tenantCode") customerCode: String?
    ): BaseBean<B2bBasePage<PromotionEntity>>

    @GET("b2b-dealer/v1/receivableInfo/findMiniTerminalInfoPage")
    suspend fun getDebtInfoByTerminal(
        @Query("terminalCode") terminalCode: String,
        @Query("keyWord") keyWord: String?,
        @Query("page") page: Int
    ): BaseBean<B2bBasePage<DebtTerminalEntity>>

    @POST("b2b-dealer/v1/receivableInfo/getMiniAmountStatistics")
    suspend fun getDebtStatistics(@Body req: EmptyPostEntity): BaseBean<DebtAmountEntity>

    @GET("b2b-dealer/v1/psi/shift/in/page")
    suspend fun getFreezerTransferIn(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<B2bBasePage<TransferOrderEntity>>

    /**
     * The id is percent-encoded into a single path segment, so a "/" in it becomes %2F rather than
     * starting a new segment. The same applies to the other {id} paths.
     */
    @GET("b2b-dealer/v1/psi/shift/detail/{id}")
    suspend fun getFreezerTransferInDetail(@Path("id") id: String): BaseBean<TransferOrderEntity>

    @GET("b2b-dealer/v1/psi/shift/out/page")
    suspend fun getFreezerTransferOut(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<B2bBasePage<TransferOrderEntity>>

    @GET("b2b-dealer/v1/order/{id}")
    suspend fun getOrderDetail(@Path("id") id: String): BaseBean<BillingOrderEntity>

    @GET("b2b-dealer/v1/order/promotion/takePromotionProduct")
    suspend fun getPromotionDetail(
        @Query("code") activeCode: String?,
        @Query("type") type: String,
        @Query("tenantCode") customerCode: String?
    ): BaseBean<PromotionDetailEntity>

    @GET("b2b-dealer/v1/recycleManage/findByConditionsForOrder")
    suspend fun getRecycleGoodsList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("tenantCode") customerCode: String?,
        @Query("recycleType") type: String?,
        @Query("terminalCode") terminalCode: String?
    ): BaseBean<B2bBasePage<RecycleGoodsEntity>>

    @GET("crm-mdm/v1/adminWeb/userDetail/findDetailByLoginUser")
    suspend fun getUserInfo(@Query("userNames") userName: String?): BaseBean<UserInfoEntity>

    /**
     * orgCodes is expanded into one orgCodes=value pair per element; an empty list sends none.
     */
    @GET("crm-mdm/v1/org/lazyTree/findByTreeDto")
    suspend fun getWarList(
        @Query("parentCode") code: String?,
        @Query("orgCodes") orgCodes: ArrayList<String>?
    ): BaseBean<List<WareTreeEntity>>

    @GET("crm-mdm/v1/org/lazyTree/findByTreeDtoOrg")
    suspend fun getWarListByUser(@Query("parentCode") code: String?): BaseBean<List<WareTreeEntity>>

    @GET("b2b-dealer/v1/productInventory/page")
    suspend fun getWarehouseInventory(
        @Query("warehouseCode") warehouseCode: String,
        @Query("searchKey") searchKey: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<B2bBasePage<WarehouseInventoryEntity>>

    /**
     * productCodes is expanded into one productCodes=value pair per element; an empty list sends
     * none.
     */
    @GET("b2b-dealer/v1/productInventory/getWarehouseProductInventory")
    suspend fun getWarehouseProductInventory(
        @Query("warehouseCode") warehouseCode: String,
        @Query("productCodes") productCodes: List<String>
    ): BaseBean<List<ProductInventoryEntity>>

    /**
     * A null viewItem or status is left out of the query; a non-null Boolean goes as true or
     * false.
     */
    @GET("crm-mdm/v1/competences/competences/cache/findByViewItemAndCurrentUser")
    suspend fun getWorkMenu(
        @Query("viewItem") viewItem: Boolean?,
        @Query("status") status: Int?
    ): BaseBean<List<MenuEntity>>

    @GET("crm-sfa/v1/workbench/workbench/findBubbleCount")
    suspend fun getWorkMenuRead(): BaseBean<MenuReadEntity>

    @GET("crm-sfa/v1/helpDefense/helpDefenseVo/findByConditions")
    suspend fun helpDefenseCalendarList(
        @Query("helpDefenseDate") helpDefenseDate: String?,
        @Query("helpUserName") helpUserName: String?
    ): BaseBean<BasePage<HelpDefenseListEntity>>

    @POST("crm-sfa/v1/helpDefense/helpDefense/createBatch")
    suspend fun helpDefenseCreate(@Body json: Any?): BaseBean<Any>

    /**
     * The array goes out as one ids=value pair per element in the DELETE query string, with no
     * request body.
     */
    @DELETE("crm-sfa/v1/helpDefense/helpDefense")
    suspend fun helpDefenseDelete(@Query("ids") ids: Array<String>): BaseBean<Any>

    @POST("crm-sfa/v1/helpDefense/helpDefensePlanDetailException")
    suspend fun helpDefenseErrorSubmit(@Body json: Any?): BaseBean<Any>

    @GET("crm-sfa/v1/helpDefense/helpDefenseVo/{id}")
    suspend fun helpDefenseExistsTerminalList(@Path("id") id: String): BaseBean<HelpDefenseExistsEntity>

    /**
     * Both paging pairs, pageNumber/pageSize and page/size, are sent as given, yet the result is a
     * plain list with no page wrapper.
     */
    @GET("crm-sfa/v1/visitPlanDetail/visitPlanDetailClientVo/findByUserNameAndVisitDateAndClientType")
    suspend fun helpDefenseTerminalList(
        @Query("userName") userName: String?,
        @Query("visitDate") visitDate: String,
        @Query("visitStatus") visitStatus: String,
        @Query("clientType") clientType: String,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<List<HelpDefenseTerminalEntity>>

    @POST("crm-sfa/v1/helpDefense/helpDefense/updateTurnPatch")
    suspend fun helpDefenseUpdate(@Body json: Any?): BaseBean<Any>

    @GET("crm-mdm/v1/adminWeb/userCombine/findByConditions")
    suspend fun helpDefenseUser1List(
        @Query("fullName") keyWord: String?,
        @Query("enableStatus") enableStatus: String,
        @Query("isSfaUse") isSfaUse: Boolean,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<HelpDefenseUserEntity>>

    @GET("crm-mdm/v1/adminWeb/userCombine/findByConditions")
    suspend fun helpDefenseUser2List(
        @Query("fullName") keyWord: String?,
        @Query("positionLevelName") underlingPositionLevelName: String?,
        @Query("orgName") underlingOrgName: String?,
        @Query("isSfaUse") isSfaUse: Boolean,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<ShopReportUserEntity>>

    @POST("b2b-dealer/v1/order/approve")
    suspend fun orderApprove(@Body req: OrderUpdateReq): BaseBean<Any>

    /**
     * Same path as getFreezerScanResultByUrl and queryInventoryQRUrl; only the type the data is
     * read into differs. Gson drops JSON fields the chosen type does not declare.
     */
    @GET("crm-dms/v1/freezer/analysisUrl")
    suspend fun parseScanResultHttp(@Query("qrUrl") qrUrl: String): BaseBean<FreezerScanEntity>

    /**
     * BigDecimal result, read as in batchPayDebt.
     */
    @POST("b2b-dealer/v1/receivableInfo/miniReceiptSave")
    suspend fun payDebtOrder(@Body req: DebtPayReq): BaseBean<BigDecimal>

    @POST("b2b-dealer/v1/receivableInfo/miniReceiptSaveBatch")
    suspend fun payDebtTerminal(@Body req: DebtPayReq): BaseBean<BigDecimal>

    @POST("crm-sfa/v1/visitPlan/visitPlanDetailException")
    suspend fun planErrorSubmit(@Body json: Any?): BaseBean<Any>

    @GET("crm-sfa/v1/visitPlanLineRange/visitPlanLineRange/findNextTenVisitDate")
    suspend fun planList(@Query("visitPlanCode") visitPlanCode: String?): BaseBean<List<DictEntity>>

    @GET("crm-sfa/v1/visitPlanDetail/visitPlanDetail/findScheduleByCurrentUserAndVisitDate")
    suspend fun planVisitCount(
        @Query("visitUserName") visitUserName: String?,
        @Query("visitDate") visitDate: String?
    ): BaseBean<PlanVisitCountEntity>

    @GET("crm-sfa/v1/priceInspect/priceInspect/findByCondition")
    suspend fun priceCheckHis(
        @Query("clientCode") clientCode: String?,
        @Query("createTime") createTime: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitPriceHisDataEntity>>

    @GET("crm-sfa/v1/priceInspect/priceInspect/findDetailById")
    suspend fun priceCheckHisDetail(@Query("id") id: String?): BaseBean<VisitPriceHisDetailEntity>

    /**
     * excludeProductCodes is declared Any? and follows the same toString() rule as
     * crossSellingGoods; null leaves it out.
     */
    @GET("crm-mdm/v1/product/report/findProductSuggestRetailPricePage")
    suspend fun priceCheckProductList(
        @Query("excludeProductCodes") excludeProductCodes: Any?,
        @Query("productLevelCode") productLevelCode: String?,
        @Query("keyword") keyword: String?,
        @Query("clientType") clientType: String?,
        @Query("clientCode") clientCode: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitProductEntity>>

    @GET("b2b-dealer/v1/productVo/findProductListForSfaStockInspect")
    suspend fun productExistsInventory(@Query("tenantCode") tenantCode: String?): BaseBean<List<VisitProductEntity>>

    /**
     * Same path and query as crossSellingGoods; excludeProductCodes follows the same toString()
     * rule described there.
     */
    @GET("crm-mdm/v1/product/product/findProductSelectPage")
    suspend fun productInventory(
        @Query("excludeProductCodes") excludeProductCodes: Any?,
        @Query("productLevelCode") productLevelCode: String?,
        @Query("keyword") keyword: String?,
        @Query("tenantCode") tenantCode: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitProductEntity>>

    @GET("crm-mdm/v1/productLevel/lazyTree")
    suspend fun productLevelTree(): BaseBean<List<ProductLevelTreeEntity>>

    /**
     * Same path as productLevelTree, which sends no parentCode; this one adds parentCode to the
     * query.
     */
    @GET("crm-mdm/v1/productLevel/lazyTree")
    suspend fun productLevelTreeChild(@Query("parentCode") parentCode: String?): BaseBean<List<ProductLevelTreeEntity>>

    @GET("crm-sfa/v1/freezerInspect/freezerInspect/findTerminalFreezerList")
    suspend fun queryFreezerCheckList(@Query("terminalCode") terminalCode: String?): BaseBean<ArrayList<VisitFreezerCheckEntity>>

    /**
     * Same path as the FreezerNoDetailReq overload of getFreezerScanResult, but it takes any body
     * and reads into VisitFreezerEntity.
     */
    @POST("crm-dms/v1/freezer/findByFreeDto")
    suspend fun queryFreezerDetail(@Body json: Any): BaseBean<VisitFreezerEntity>

    @GET("crm-sfa/v1/assetsCheck/assetsCheck/findAssetsCheckFreezerVoByDeviceCode")
    suspend fun queryFreezerInventory(@Query("deviceCode") deviceCode: String?): BaseBean<FreezerHisInventoryEntity>

    @GET("crm-sfa/v1/assetsCheck/assetsCheck/findTerminalFreezerList")
    suspend fun queryInventoryList(@Query("terminalCode") terminalCode: String?): BaseBean<ArrayList<VisitInventorEntity>>

    /**
     * Same path and query as the freezerNo overload of getFreezerScanResult, read into
     * VisitInventoryQueryEntity instead.
     */
    @GET("crm-dms/v1/freezer/findByFreezerNo")
    suspend fun queryInventoryQR(@Query("freezerNo") freezerNo: String?): BaseBean<VisitInventoryQueryEntity>

    @GET("crm-dms/v1/freezer/analysisUrl")
    suspend fun queryInventoryQRUrl(@Query("qrUrl") qrUrl: String?): BaseBean<VisitInventoryQueryUrlEntity>

    @POST("b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/reject")
    suspend fun rejectTransferOrder(@Body req: LoadingApproveReq): BaseBean<Any>

    @POST("crm-dms/v1/promotionActivityQualifiedRecord/qualifiedSubmit")
    suspend fun sendComment(@Body req: CommentReq): BaseBean<Any>

    @POST("crm-sfa/v1/mobile/storeRecords/createComment")
    suspend fun shopReportComment(@Body json: Any): BaseBean<Any>

    /**
     * The second argument goes out as positionCode.
     */
    @GET("crm-sfa/v1/mobile/storeRecords/findListByDto")
    suspend fun shopReportList(
        @Query("storeDate") submissionDate: String,
        @Query("positionCode") positionCode: String?,
        @Query("pageNum") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<List<ShopReportEntity>>

    /**
     * Same path as shopReportList: userName goes out as createAccount, and positionCode is sent
     * alongside it.
     */
    @GET("crm-sfa/v1/mobile/storeRecords/findListByDto")
    suspend fun shopReportListByUserCode(
        @Query("storeDate") submissionDate: String,
        @Query("createAccount") userName: String,
        @Query("positionCode") positionCode: String,
        @Query("pageNum") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<List<ShopReportEntity>>

    /**
     * Same path and query as helpDefenseUser2List. helpDefenseUser1List uses the same path with
     * enableStatus instead of the position and org filters.
     */
    @GET("crm-mdm/v1/adminWeb/userCombine/findByConditions")
    suspend fun shopReportUserList(
        @Query("fullName") keyWord: String?,
        @Query("positionLevelName") underlingPositionLevelName: String?,
        @Query("orgName") underlingOrgName: String?,
        @Query("isSfaUse") isSfaUse: Boolean,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<ShopReportUserEntity>>

    @POST("crm-sfa/v1/report/visitStatistic/monthDay/findCurrentDateByConditions")
    suspend fun shopWorkReport(@Body json: Any): BaseBean<ShopWorkReportEntity>

    @GET("crm-mdm/v1/adminWeb/userReport/findByConditions")
    suspend fun summaryAtUserList(
        @Query("fullName") fullName: String?,
        @Query("enableStatus") enableStatus: String,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<SummaryAtUserEntity>>

    @POST("crm-sfa/v1/conclusionComment/conclusionComment/create")
    suspend fun summaryChildComment(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/conclusionComment/conclusionComment/delete")
    suspend fun summaryChildCommentDel(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/conclusionComment/conclusionComment/update")
    suspend fun summaryChildCommentEdit(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/conclusion/conclusion/conclusionScore")
    suspend fun summaryCommentScore(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/conclusion/conclusion")
    suspend fun summaryCreate(@Body json: Any?): BaseBean<Any>

    @GET("crm-sfa/v1/conclusion/conclusionVo/findById")
    suspend fun summaryDetail(@Query("id") id: String): BaseBean<SummaryEntity>

    @GET("crm-sfa/v1/conclusion/conclusionVo/findByConditions")
    suspend fun summaryList(
        @Query("conclusionType") conclusionType: String,
        @Query("commentStatus") commentStatus: String?,
        @Query("key") key: String?,
        @Query("visibleScopeType") visibleScopeType: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("conclusionDateStart") createTimeStart: String,
        @Query("conclusionDateEnd") createTimeEnd: String
    ): BaseBean<BasePage<SummaryEntity>>

    @GET("crm-sfa/v1/conclusion/conclusionVo/findCallCurrentByConditions")
    suspend fun summaryMyList(
        @Query("commentStatus") commentStatus: String?,
        @Query("key") key: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("conclusionDateStart") createTimeStart: String,
        @Query("conclusionDateEnd") createTimeEnd: String
    ): BaseBean<BasePage<SummaryEntity>>

    @POST("crm-sfa/v1/conclusion/conclusion/update")
    suspend fun summaryUpdate(@Body json: Any?): BaseBean<Any>

    @GET("crm-sfa/v1/workTask/workTaskCarbonCopy/findByConditions")
    suspend fun taskCopyList(
        @Query("keyWord") keyWord: String?,
        @Query("taskTitle") taskTitle: String?,
        @Query("receverName") receverName: String?,
        @Query("executeStatus") executeStatus: String?,
        @Query("startDateOne") queryDateOne: String?,
        @Query("startDateTwo") queryDateTwo: String?,
        @Query("overDateOne") overDateOne: String?,
        @Query("overDateTwo") overDateTwo: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<TaskEntity>>

    @GET("crm-mdm/v1/adminWeb/userUnderling/findByConditions")
    suspend fun taskCreateUserList(
        @Query("userName") keyWord: String?,
        @Query("underlingUserNameOrFullNameOrUserCode") underlingUserNameOrFullNameOrUserCode: String,
        @Query("underlingPrimaryFlag") underlingPrimaryFlag: String,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<AddTaskUserEntity>>

    @GET("crm-sfa/v1/workTask/workTask/{id}")
    suspend fun taskDetail(@Path("id") id: String): BaseBean<TaskEntity>

    @GET("crm-sfa/v1/workTask/workTaskReceve/{id}")
    suspend fun taskDetail2(@Path("id") id: String): BaseBean<TaskEntity>

    @GET("crm-mdm/v1/customer/customer/findByConditions")
    suspend fun taskObjectCustomer(
        @Query("keyword") keyword: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<VisitCustomerDetailEntity>>

    @GET("crm-mdm/v1/terminal/terminal/findByConditions")
    suspend fun taskObjectTerminal(
        @Query("keyword") keyword: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<VisitTerminalDetailEntity>>

    @GET("crm-sfa/v1/workTask/workTaskReceve/findByConditions")
    suspend fun taskReceivedList(
        @Query("keyWord") keyWord: String?,
        @Query("taskTitle") taskTitle: String?,
        @Query("receverName") receverName: String?,
        @Query("executeStatus") executeStatus: String?,
        @Query("startDateOne") queryDateOne: String?,
        @Query("startDateTwo") queryDateTwo: String?,
        @Query("overDateOne") overDateOne: String?,
        @Query("overDateTwo") overDateTwo: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<TaskEntity>>

    @GET("crm-sfa/v1/workTask/workTask/findByConditions")
    suspend fun taskSendList(
        @Query("keyWord") keyWord: String?,
        @Query("taskTitle") taskTitle: String?,
        @Query("receverName") receverName: String?,
        @Query("executeStatus") executeStatus: String?,
        @Query("startDateOne") queryDateOne: String?,
        @Query("startDateTwo") queryDateTwo: String?,
        @Query("overDateOne") overDateOne: String?,
        @Query("overDateTwo") overDateTwo: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<TaskEntity>>

    @POST("crm-sfa/v1/workTask/workTaskReceve/updateTurnPatch")
    suspend fun taskUpdate(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/workTask/workTaskReceve/taskTransfer")
    suspend fun taskUpdateUser(@Body json: Any?): BaseBean<Any>

    /**
     * Same path as findParentUser, with page parameters added and the result read into
     * AddTaskUserEntity.
     */
    @GET("crm-mdm/v1/position/position/findFullParentByPositionCode")
    suspend fun taskUpdateUserList(
        @Query("positionCode") positionCode: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<AddTaskUserEntity>

    /**
     * The mars_list_code header comes from a Kotlin default argument. A caller may pass another
     * value, and whatever is passed is sent verbatim.
     */
    @GET("crm-mdm/v1/adminWeb/userUnderling/findByConditions")
    suspend fun taskUserList(
        @Query("userName") keyWord: String?,
        @Query("underlingFullName") underlingFullName: String?,
        @Query("underlingPositionLevelName") underlingPositionLevelName: String?,
        @Query("underlingOrgName") underlingOrgName: String?,
        @Query("pageNumber") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Header("mars_list_code") code: String = "CRM20201125000000066@select_user_list"
    ): BaseBean<BasePage<AddTaskUserEntity>>

    @POST("crm-mdm/v1/terminal/terminal/addSupply")
    suspend fun terminalAddSupply(@Body json: Any): BaseBean<Any>

    @GET("crm-mdm/v1/terminalChannel/lazyTree/findByConditions")
    suspend fun terminalChannel(@Query("enableStatus") enableStatus: String): BaseBean<List<TerminalChannelEntity>>

    @POST("crm-mdm/v1/terminal/terminal/findRepeatTerminalByTerminalDto")
    suspend fun terminalCheckExists(@Body json: Any?): BaseBean<TerminalCheckExistsEntity>

    @POST("crm-mdm/v1/terminal/terminal")
    suspend fun terminalCreate(@Body json: Any): BaseBean<Any>

    @GET("crm-mdm/v1/terminal/terminal/findDetailByTerminalCode")
    suspend fun terminalDetail(@Query("terminalCode") terminalCode: String?): BaseBean<VisitTerminalDetailEntity>

    /**
     * Same path as terminalDetail, kept as a raw JSON tree so fields absent from
     * VisitTerminalDetailEntity are still reachable.
     */
    @GET("crm-mdm/v1/terminal/terminal/findDetailByTerminalCode")
    suspend fun terminalDetailJson(@Query("terminalCode") terminalCode: String?): BaseBean<JsonElement>

    @POST("crm-mdm/v1/terminal/terminal/createException")
    suspend fun terminalErrorSubmit(@Body json: Any?): BaseBean<Any>

    @GET("crm-mdm/v1/lineManageDealer/findLineManageTerminalByUserCode")
    suspend fun terminalLine(@Query("userName") userName: String): BaseBean<List<TerminalLineEntity>>

    @GET("crm-mdm/v1/org/org/findAllAreaByOrgCode")
    suspend fun terminalLineArea(@Query("orgCode") orgCode: String?): BaseBean<List<TerminalAreaEntity>>

    @GET("crm-mdm/v1/lineManageDealer/findLineManageDealerByLineCode")
    suspend fun terminalLineByCode(@Query("lineCode") lineCode: String?): BaseBean<List<TerminalLineEntity>>

    @GET("crm-sfa/v1/visitPlan/visitPlan/findVisitPlanByLineCode")
    suspend fun terminalLinePlan(@Query("lineCode") lineCode: String?): BaseBean<JsonElement>

    /**
     * A null pageNumber or pageSize is left out of the query.
     */
    @GET("crm-mdm/v1/linemanage/findRelateLineList")
    suspend fun terminalLineSearch(
        @Query("cityAgglomerationName") cityAgglomerationName: String?,
        @Query("lineName") lineName: String?,
        @Query("salesmanName") salesmanName: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): BaseBean<BasePage<TerminalLineSearchEntity>>

    @POST("crm-mdm/v1/terminal/terminal/terminalProcessHandle")
    suspend fun terminalProcessHandle(@Body json: Any?): BaseBean<Any>

    @POST("crm-mdm/v1/terminal/terminal/updateTurnPatch")
    suspend fun terminalUpdate(@Body json: Any): BaseBean<Any>

    @POST("b2b-dealer/v1/order/redeployDeliveryMan")
    suspend fun transferDriver(@Body req: AllocationDriveReq): BaseBean<Any>

    @GET("crm-sfa/v1/travel/travelPlanApply/findDetailByApplyCode")
    suspend fun travelDetail(@Query("applyCode") applyCode: String?): BaseBean<TravelEntity>

    @GET("crm-sfa/v1/travel/travelPlanApply/findByConditions")
    suspend fun travelList(
        @Query("applyYearMonth") applyYearMonth: String?,
        @Query("processStatus") processStatus: String?,
        @Query("visibleScopeType") visibleScopeType: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<TravelEntity>>

    @POST("crm-sfa/v1/travel/travelPlanApply/processHandle")
    suspend fun travelProcessHandle(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/travel/travelPlanApply/urgeAudit")
    suspend fun travelSendMessage(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/travel/travelPlanApply/update")
    suspend fun travelUpdate(@Body json: Any?): BaseBean<Any>

    /**
     * The RequestBody is sent unchanged, with no converter, so the caller sets its content type. A
     * multipart body, for instance, must carry its own boundary.
     */
    @POST("crm-venus/v1/venus/files/fileUpload/default")
    suspend fun uploadImage(@Body body: RequestBody): BaseBean<List<PictureEntity>>

    @GET("crm-sfa/v1/report/visitPlanDetailReportVo/findByConditions")
    suspend fun visitCheckHis(
        @Query("clientCode") clientCode: String?,
        @Query("visitDate") visitDate: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseBean<BasePage<VisitHisEntity>>

    @POST("crm-sfa/v1/template/dynamicTemplate/handleCreateForm")
    suspend fun visitCreate(@Body json: Any?): BaseBean<Any>

    /**
     * The argument is sent as the id query parameter. The request and result type are identical to
     * visitStepHelpDefenseStatus.
     */
    @GET("crm-sfa/v1/helpDefense/detailPerformance/findDetailAndWatermarkById")
    suspend fun visitHelpDefenseStepStatus(@Query("id") id: String?): BaseBean<List<VisitStepStatusItemEntity>>

    /**
     * Identical request and result type to visitHelpDefenseStepStatus.
     */
    @GET("crm-sfa/v1/helpDefense/detailPerformance/findDetailAndWatermarkById")
    suspend fun visitStepHelpDefenseStatus(@Query("id") id: String?): BaseBean<List<VisitStepStatusItemEntity>>

    @POST("crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/handleVisitInterrupt")
    suspend fun visitStop(@Body json: Any): BaseBean<Any>

    @POST("crm-sfa/v1/template/dynamicTemplate/handleUpdateForm")
    suspend fun visitUpdate(@Body json: Any?): BaseBean<Any>

    @POST("crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById")
    suspend fun visitWatermark(@Body json: Any): BaseBean<String>

    @POST("crm-sfa/v1/workSubmission/workSubmission/create")
    suspend fun workReportAdd(@Body json: Any?): BaseBean<Any>

    @GET("crm-sfa/v1/workSubmission/workSubmission/findTodayNum")
    suspend fun workReportCount(): BaseBean<WorkReportCountEntity>

    @GET("crm-sfa/v1/workSubmission/workSubmission/findByConditions")
    suspend fun workReportList(
        @Query("submissionDate") submissionDate: String,
        @Query("userName") userName: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): BaseBean<BasePage<WorkReportEntity>>

    @POST("crm-sfa/v1/workTask/workTask")
    suspend fun workTaskCreate(@Body json: Any?): BaseBean<Any>

    /**
     * As in helpDefenseDelete, ids is expanded into repeated ids= query pairs.
     */
    @DELETE("crm-sfa/v1/workTask/workTaskReceve/deleteBatch")
    suspend fun workTaskDelete(@Query("ids") ids: Array<String>): BaseBean<Any>

    @POST("crm-sfa/v1/workTask/workTask/update")
    suspend fun workTaskUpdate(@Body json: Any?): BaseBean<Any>

    companion object {
        const val DEBUG_URL = "https://mdm-test.example/"
        const val NETWORK_ENVIRONMENT = "NETWORK_ENVIRONMENT"
        const val RELEASE_URL = "https://mdm.example/"
        const val UAT_URL = "https://mdm-uat.example/"

        private var apiService: ApiService? = null

        // Retrofit for file downloads: plain string converter, long call timeout, no interceptors
        private val downloadRetrofit: Retrofit = Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(
                OkHttpClient().newBuilder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .callTimeout(300L, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

        // Builds the Gson-backed proxy on first use and returns the same one until reset().
        // Connect and whole-call timeouts are both 15 000 ms. The call timeout spans connecting,
        // sending and reading the full body, so a response still arriving after 15 s fails with an
        // InterruptedIOException even while data is flowing.
        fun getInstance(): ApiService {
            if (apiService == null) {
                // Application interceptors wrap one another in the order they are added. A request
                // passes LoggingInterceptor, then HeaderInterceptor, then FormatInterceptor before
                // going out, and the response comes back through them in reverse. Reordering them
                // changes which one sees the others' changes.
                apiService = Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(
                        OkHttpClient().newBuilder()
                            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                            .callTimeout(15000L, TimeUnit.MILLISECONDS)
                            .addInterceptor(LoggingInterceptor())
                            .addInterceptor(HeaderInterceptor())
                            .addInterceptor(FormatInterceptor())
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
            }
            return apiService!!
        }

        // Returns a proxy on the download Retrofit, which has only the scalars converter. Only the
        // methods returning Call<ResponseBody>, download and urlString, can be called through it.
        // A method returning BaseBean, or taking an @Body object, finds no converter there and
        // throws when invoked. Each call creates a new proxy over the same client.
        fun getDownloadInstance(): ApiService {
            return downloadRetrofit.create(ApiService::class.java)
        }

        // Builds the image address by plain concatenation with no encoding, so fileCode must
        // already be URL-safe. Example: fileCode "abc" gives the base URL followed by
        // "crm-venus/v1/venus/images/abc.id".
        fun serviceImageUrl(fileCode: String): String {
            return getBaseUrl() + "crm-venus/v1/venus/images/" + fileCode + ".id"
        }

        // Drops only the cached main proxy. The next getInstance() then builds a new OkHttp client
        // and reads getBaseUrl() again. The download Retrofit is a val built once, when the
        // companion is initialised, so it keeps the base URL it read then and is not rebuilt here.
        fun reset() {
            apiService = null
        }

        // The address saved under NETWORK_ENVIRONMENT in the default MMKV, else RELEASE_URL; both
        // Retrofit instances and serviceImageUrl derive from it. The
        // value must end with "/": Retrofit rejects a base URL whose path does not, and
        // serviceImageUrl appends a path to it directly.
        fun getBaseUrl(): String {
            return MMKV.defaultMMKV().decodeString(NETWORK_ENVIRONMENT) ?: RELEASE_URL
        }

        // Property forms of getInstance() and getBaseUrl(), renamed on the JVM so they don't clash.
        val instance: ApiService
            @JvmName("instance") get() = getInstance()

        val baseUrl: String
            @JvmName("baseUrl") get() = getBaseUrl()
    }
}
