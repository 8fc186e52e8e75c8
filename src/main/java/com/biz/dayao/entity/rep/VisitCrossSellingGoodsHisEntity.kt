/*
 * Mutable value holder for one history step record, carrying create and modify audit fields plus a
 * nested data model.
 */
package com.biz.dayao.entity.rep

/**
 * All fields are nullable, and data class equality compares every property, including the nested
 * model.
 */
data class VisitCrossSellingGoodsHisEntity(
    var abstractDynamicTemplateModel: VisitCrossSellingGoodsHisDataEntity?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var formCode: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var stepBusinessCode: String?,
    var stepCode: String?,
    var stepName: String?,
    var visitPlanDetailId: String?,
    var watermarkFlag: Boolean?
)
