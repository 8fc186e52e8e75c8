/*
 * Holds one record with creator, modifier and client fields, latitude and longitude kept as
 * Strings, and a nested detailList of vehicle rows.
 */
package com.biz.dayao.entity.rep

/**
 * As a data class, equals and hashCode compare every property, including detailList element by
 * element; since all are var, changing one alters the hash.
 */
data class VisitCartCheckHisEntity(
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
    var description: String?,
    var detailList: List<VisitCartCheckHisDetailEntity>?,
    var dynamicFormCode: String?,
    var dynamicKey: String?,
    var id: String?,
    var latitude: String?,
    var longitude: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentCode: String?,
    var tenantCode: String?,
    var visitType: String?
)
