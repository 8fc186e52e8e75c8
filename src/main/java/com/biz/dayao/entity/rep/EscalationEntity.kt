/*
 * Carries one escalation record and its attached FileXEntity items. Every field is a nullable var,
 * so callers must handle absent values.
 */
package com.biz.dayao.entity.rep

/**
 * Status and time fields are kept as raw strings, and nothing here parses them.
 */
data class EscalationEntity(
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var fileList: List<FileXEntity>?,
    var freezerNo: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentId: String?,
    var processStatus: String?,
    var processUserAccount: String?,
    var processUserName: String?,
    var remark: String?,
    var tenantCode: String?,
)
