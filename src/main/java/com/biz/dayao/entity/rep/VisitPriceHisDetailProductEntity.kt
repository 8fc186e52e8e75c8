/*
 * Carries one product's identity, unit and two retail prices as nullable strings, plus a nullable
 * Boolean qualification flag.
 */
package com.biz.dayao.entity.rep

data class VisitPriceHisDetailProductEntity(
    var barCode: String?,
    var productCode: String?,
    var productName: String?,
    var productPictureUrl: String?,
    var realRetailPrice: String?,
    var systemRetailPrice: String?,
    var unit: String?,
    var unitName: String?,
    var whetherQualified: Boolean?
)
