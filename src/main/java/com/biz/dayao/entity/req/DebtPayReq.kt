/*
 * Request object carrying an amount awaiting receipt and a downstream code.
 */
package com.biz.dayao.entity.req

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Only these two properties are required; every receivable-related field defaults to null.
 */
data class DebtPayReq(
    /**
     * 待收金额
     */
    var waitReceiveAmount: BigDecimal,
    /**
     * 下游代码
     */
    var terminalCode: String,
    var associatedCode: String? = null,
    var receivedAmount: BigDecimal? = null,
    var receivableCode: String? = null,
    var receivableCodeList: ArrayList<String>? = null,
)
