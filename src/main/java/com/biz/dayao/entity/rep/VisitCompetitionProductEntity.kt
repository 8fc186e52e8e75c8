package com.biz.dayao.entity.rep

/**
 * 竞品列表
 */
data class VisitCompetitionProductEntity(
    var competitiveCode: String?,
    var competitiveName: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var fileCode: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var photoVoList: MutableList<PictureEntity>?,
    var productLevelCode: String?,
    var productLevelName: String?,
    var remark: Any?,
    var specification: String?,
    var taste: String?,
    var tenantCode: String?,
    var productionDate: String? = null,
    var price: String? = null,
    var description: String? = null
)
