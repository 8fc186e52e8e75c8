/*
 * Holds one comment as mutable string fields: content, score, author, organization and audit
 * details, tied to a conclusion through conclusionId.
 */
package com.biz.dayao.entity.rep

import androidx.annotation.Keep

@Keep
data class SummaryCommentEntity(
    var commentContent: String?,
    var conclusionId: String?,
    var createAccount: String?,
    var createName: String?,
    var positionLevelName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var orgCode: String?,
    var orgName: String?,
    var positionCode: String?,
    var positionName: String?,
    var remark: String?,
    var tenantCode: String?,
    var userName: String?,
    var userRealName: String?,
    var userHeadUrl: String,
    var score: String?


) {
}
