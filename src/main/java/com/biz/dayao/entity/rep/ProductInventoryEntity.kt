/*
 * Pairs a product code with its actual inventory count as a plain value.
 */
package com.biz.dayao.entity.rep

data class ProductInventoryEntity(
    val productCode: String,
    val actualInventory: Int
) {
}
