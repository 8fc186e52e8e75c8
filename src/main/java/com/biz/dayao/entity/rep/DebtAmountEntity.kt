/*
 * Holds three read-only, non-null BigDecimal amounts, so decimal values keep exact precision.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

data class DebtAmountEntity(
    val receivableAmount: BigDecimal,
    val monthAmount: BigDecimal,
    val sellAmount: BigDecimal
)
