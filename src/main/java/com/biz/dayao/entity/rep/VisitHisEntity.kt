/*
 * Carries one record as a flat set of nullable, mutable String properties, with no behaviour
 * beyond what a Kotlin data class generates.
 */
package com.biz.dayao.entity.rep

/**
 * Every property, including the time, date, flag and status fields, is a nullable String, so
 * callers must handle null and do any parsing themselves. The generated equals, hashCode, copy and
 * toString use all constructor properties.
 */
data class VisitHisEntity(
    var clientCode: String?,
    var clientName: String?,
    var clientRoute: String?,
    var clientSubName: String?,
    var clientType: String?,
    var createAccount: String?,
    var createName: String?,
    var createOrgCode: String?,
    var createOrgName: String?,
    var createPostCode: String?,
    var createPostName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var id: String?,
    var inStoreAddress: String?,
    var inStoreTime: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var outStoreAddress: String?,
    var outStoreTime: String?,
    var remark: String?,
    var tenantCode: String?,
    var visitDate: String?,
    var visitOrgCode: String?,
    var visitOrgName: String?,
    var visitPlanCode: String?,
    var visitPostCode: String?,
    var visitPostName: String?,
    var visitRealName: String?,
    var visitStatus: String?,
    var visitType: String?,
    var visitUserName: String?
)
