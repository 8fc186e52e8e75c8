/*
 * Immutable product record in which only productImg may be null; quantity is an Int, while
 * conversionRatio is kept as a String.
 */
package com.biz.dayao.entity.rep

data class ProductDetail(
    val basicUnit: Boolean,
    val businessCode: String,
    val businessType: String,
    val conversionRatio: String,
    val id: String,
    val productCode: String,
    val productImg: String?,
    val productName: String,
    val productSpec: String,
    val quantity: Int,
    val transferProductType: String,
    val unitCode: String,
    val unitName: String
)
