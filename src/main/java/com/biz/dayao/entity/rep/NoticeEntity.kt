/*
 * Holds one notice record as nullable, mutable fields, with nested file and scope lists; as a data
 * class it gets value-based equals, hashCode, toString and a shallow copy that shares those lists.
 */
package com.biz.dayao.entity.rep

import java.util.ArrayList

/**
 * No field has a default, so callers pass all 25 arguments; times and readCount stay unparsed
 * strings.
 */
data class NoticeEntity(
    var allowComment: Boolean?,
    var content: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var endTime: String?,
    var fileList: ArrayList<NoticeFileEntity>?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var noticeScope: String?,
    var noticeTop: Boolean?,
    var noticeType: String?,
    var publish: Boolean?,
    var publishOrgCode: String?,
    var publishOrgName: String?,
    var readCount: String?,
    var remark: String?,
    var scopeList: List<NoticeScopeEntity>?,
    var startTime: String?,
    var tenantCode: String?,
    var title: String?
)
