package com.biz.dayao.entity.rep

import java.math.BigDecimal

/**
 * 预订单详情
 */
data class PredetermineDetailEntity(val activityCode: String, val themeName: String, val themeCode: String,
                                    val activityName: String, val activityRule: String, val activityStartDate: String, val activityEndDate: String, val activityType: String, val groupGiftProductVoList: List<GroupProductEntity>,
                                    val groupProductVoList: List<GroupProductEntity>, val isAllDealer: String,
                                    var totalAmount: BigDecimal,var receiptAmount: BigDecimal, var remark: String, var tenantCode: String, var terminalCode: String,
                                     var totalQuantity: Int, var alreadyQuantity: Int, var remainQuantity: Int, var orderMeetingCode: String, var orderMeetingName: String)
