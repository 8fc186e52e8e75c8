package com.biz.dayao.entity.req

import com.biz.dayao.entity.rep.PictureEntity
import java.math.BigDecimal

/** 开单下单请求 */
data class BillingOrderReq(
    var customerName: String?,
    var tenantCode: String?,
    var products: List<OrderGoodsLineReq>?,
    var terminalCode: String?,
    var terminalName: String?,
    var giftAmount: BigDecimal = BigDecimal.ZERO,
    var receivableTotalAmount: BigDecimal = BigDecimal.ZERO,
    var refundTotalAmount: BigDecimal = BigDecimal.ZERO,
    var depositAmount: BigDecimal = BigDecimal.ZERO,
    var saleAmount: BigDecimal = BigDecimal.ZERO,
    var changeAmount: BigDecimal = BigDecimal.ZERO,
    var recycleAmount: BigDecimal = BigDecimal.ZERO,
    var orderSource: String = "app",
    var billDate: String? = null,
    var remark: String? = null,
    var id: String? = null,
    var visitDetailId: String? = null,
    var files: ArrayList<PictureEntity>? = null,
    var submitConfirm: Boolean? = false,

    var receivePayment:BigDecimal?=null,
    var receivePaymentAccount:String?=null,
    var receivePaymentName:String?=null,
    var paymentRemark:String?=null,
)
