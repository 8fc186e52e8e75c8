/*
 * Holds one group's counts, prestore amount and product list; every field except id may be null,
 * so readers must handle missing values.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

data class Group(
    val alreadyQuantity: Int?,
    val groupNumber: String?,
    val id: String,
    val prestoreAmount: BigDecimal?,
    val productList: MutableList<Product>?,
    val productType: String?,
    val quantity: Int?,
    val remainQuantity: Int?
)
