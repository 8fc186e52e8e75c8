/*
 * Describes a product group whose fields are all non-null; only alreadyQuantity and remainQuantity
 * are var, so they alone can change after construction.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

data class GroupProductEntity(
    val activityCode: String,
    val groupNumber: Int,
    val prestoreAmount: BigDecimal,
    val productType: String,
    val productVoList: List<ProductEntity>,
    val quantity: Int,
    val tenantCode: String,
    var alreadyQuantity: Int,
    var remainQuantity: Int,
)
