/*
 * Carries one comment entry's text, author, organization, position and audit fields together as a
 * single value object.
 */
package com.biz.dayao.entity.rep

/**
 * Every field is a nullable var in the primary constructor, so equals, hashCode and copy cover all
 * of them and any may be null.
 */
data class ShopReportComment(
    var commentContent: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var dataSource: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var orgCode: String?,
    var orgName: String?,
    var parentId: String?,
    var positionCode: String?,
    var positionName: String?,
    var recordStatus: String?,
    var userName: String?,
    var userRealName: String?
)
