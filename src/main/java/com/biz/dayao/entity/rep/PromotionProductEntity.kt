package com.biz.dayao.entity.rep

/**
 * All fields are non-null, unlike PromotionEntity, and this class is not Parcelable.
 */
data class PromotionProductEntity(
    val BUY: Int,
    val GROUP: Int,
    val PRODUCT: List<ProductEntity>
) {
    // Getter-style forms for the callers that write getBUY() etc., renamed on the JVM.
    @JvmName("getBUYCompat") fun getBUY() = BUY
    @JvmName("getGROUPCompat") fun getGROUP() = GROUP
    @JvmName("getPRODUCTCompat") fun getPRODUCT() = PRODUCT
}
