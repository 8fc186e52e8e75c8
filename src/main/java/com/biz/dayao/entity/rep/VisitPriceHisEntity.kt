/*
 * Holds one record, nesting a VisitPriceHisDataEntity payload beside creator, modifier, step and
 * form identifiers.
 */
package com.biz.dayao.entity.rep

/**
 * All fourteen properties are nullable vars, and the generated data-class equality compares every
 * one of them.
 */
data class VisitPriceHisEntity(
    var abstractDynamicTemplateModel: VisitPriceHisDataEntity?,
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
