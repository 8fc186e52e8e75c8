/*
 * Mutable value holder for one product row of a cross-selling visit history record.
 */
package com.biz.dayao.entity.rep

/**
 * Every property is nullable, so absent values stay null; counts are Int per big and small unit,
 * while fleeingProductAmount is a String.
 */
data class VisitCrossSellingGoodsHisDetailProductEntity(
    var barCode: String?,
    var batchNumber: String?,
    var bigUnit: String?,
    var bigUnitCode: String?,
    var bigUnitFleeingProductCount: Int?,
    var fleeingAmount: Int?,
    var id: String?,
    var inspectResult: String?,
    var mainId: String?,
    var productCode: String?,
    var productName: String?,
    var productPictureUrl: String?,
    var smallUnit: String?,
    var smallUnitCode: String?,
    var smallUnitFleeingProductCount: Int?,
    var fleeingProductAmount: String?,
)
