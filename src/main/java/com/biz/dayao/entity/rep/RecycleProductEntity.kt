/*
 * Describes one product in a recycle record, where num starts at 0.
 */
package com.biz.dayao.entity.rep

data class RecycleProductEntity(
    val unitName: String?,
    val productName: String,
    val productCode: String,
    val productNum: Int?,
    var num: Int = 0,
    val productImg: String? = null
)
