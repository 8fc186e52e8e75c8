/*
 * Holds order totals (amount, customer, order and product counts) plus a list of child statistics
 * details.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

data class OrderStatisticsEntity(
    val amountOfOrder: BigDecimal,
    val details: List<StatisticsChildEntity>,
    val id: String,
    val numberOfCustomer: Int,
    val numberOfOrder: Int,
    val numberOfProductBig: Int,
    val numberOfProductSmall: Int
)
