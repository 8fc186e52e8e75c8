package com.biz.dayao.entity.rep

/**
 * 标签
 */
data class TagEntity(
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var remark: String?,
    var tagDescription: String?,
    var tagGroup: String?,
    var tagType: String?,
    var tenantCode: String?,
    var terminalCode: String?
)
