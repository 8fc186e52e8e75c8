/*
 * Holds one record of client, creator and modifier details, string timestamps, form keys and
 * coordinates, with no behaviour beyond what a Kotlin data class generates.
 */
package com.biz.dayao.entity.rep

/**
 * Every property is a nullable var, so fields may be absent or changed later; generated equals,
 * hashCode and copy cover all twenty-two properties.
 */
data class VisitFreezerCheckHisEntity(
        var checkAddress: String?,
        var clientCode: String?,
        var clientName: String?,
        var clientType: String?,
        var createAccount: String?,
        var createName: String?,
        var createOrgCode: String?,
        var createOrgName: String?,
        var createPostCode: String?,
        var createPostName: String?,
        var createTime: String?,
        var dynamicFormCode: String?,
        var dynamicKey: String?,
        var id: String?,
        var latitude: Double?,
        var longitude: Double?,
        var modifyAccount: String?,
        var modifyName: String?,
        var modifyTime: String?,
        var parentCode: String?,
        var tenantCode: String?,
        var visitType: String?
)
