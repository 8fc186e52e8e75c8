/*
 * Holds two nullable lists, left and right, of possibly null promotion products.
 */
package com.biz.dayao.entity.rep

data class PromotionDetailEntity(
    val left: List<PromotionProductEntity?>?,
    val right: List<PromotionProductEntity?>?
) {
}
