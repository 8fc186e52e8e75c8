/*
 * Holds one received payment amount for a set of delivery order ids, with optional bank details
 * and remark.
 */
package com.biz.dayao.entity.req

import java.math.BigDecimal
import java.util.ArrayList

data class OrderDeliveryPayReq (
    /**收款金额*/
    var receivePayment: BigDecimal,
    /**银行卡号*/
    var receivePaymentAccount: String?,
    /**银行名称*/
    var receivePaymentName: String?,
    /**配送单的id*/
    var ids: ArrayList<String>,
    /**备注*/
    var paymentRemark: String? = null


)
