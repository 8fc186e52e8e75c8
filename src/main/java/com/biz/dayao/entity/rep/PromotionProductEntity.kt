package com.biz.dayao.entity.rep

/**
 * All fields are non-null, unlike PromotionEntity, and this class is not Parcelable.
 */
data class PromotionProductEntity(
    val BUY: Int,
    val GROUP: Int,
    val PRODUCT: List<ProductEntity>
)
