/*
 * Holds fifteen nullable string fields for a tag record; being a data class, it gets equals,
 * hashCode, copy and toString generated over all fifteen.
 */
package com.biz.dayao.entity.rep

data class TagVo (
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
