/*
 * Holds one check-history detail record with client, creator, modifier, location and tenant fields
 * plus a list of item entities; every property is mutable and nullable, and several location
 * fields are typed Any?.
 */
package com.biz.dayao.entity.rep

/**
 * Being a data class, equals, hashCode, toString and copy use all 24 properties. freezerList is
 * compared by its contents. No property has a default, so a caller must pass every argument, null
 * included.
 */
data class VisitFreezerCheckHisDetailEntity (
    var checkAddress: Any?,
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
    var latitude: Any?,
    var longitude: Double?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var offsetDistance: Any?,
    var parentCode: String?,
    var tenantCode: String?,
    var visitType: String?,
    var freezerList: MutableList<VisitFreezerCheckHisDetailItemEntity>?

)
