/*
 * Immutable order summary: salesman, customer, order count and exact BigDecimal amount; no field
 * nullable.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

data class StatisticsChildEntity(
        val amountOfOrder: BigDecimal,
        val id: String,
        val numberOfOrder: Int,
        val salesman: String,
        val tenantCode: String,
        val customerName: String
)
