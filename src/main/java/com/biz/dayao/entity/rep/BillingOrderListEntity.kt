/*
 * Holds one billing order's fields as a data class; amounts use BigDecimal so totals, deposits,
 * gifts and refunds keep exact decimal values.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

/**
 * Only isSelected is a var and has a default, so callers may leave it out and flip it in place
 * after construction.
 */
data class BillingOrderListEntity(
    val billDate: String,
    val customerName: String,
    val depositAmount: BigDecimal,
    val files: Any,
    val giftAmount: BigDecimal,
    val id: String,
    val lineTypeStr: String,
    val orderCode: String,
    val orderSource: String,
    val orderStatusStr: String,
    val receivableTotalAmount: BigDecimal,
    val refundTotalAmount: BigDecimal,
    val driverFullName: String,
    val rejectReason: String,
    val salesman: String,
    val salesmanFullName: String,
    val totalAmount: BigDecimal,
    val remark: String,
    val terminalName:String,
    val terminalAddress:String,
    val tenantCode:String,
    val terminalPic:String?,
    val exceptionTips:String?,
    var isSelected:Boolean=false,
)
