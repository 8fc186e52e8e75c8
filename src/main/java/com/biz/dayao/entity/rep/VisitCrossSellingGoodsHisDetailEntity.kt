/*
 * Holds one record as a Kotlin data class of nullable, mutable properties: client, creator,
 * modifier, location, time strings, and lists of pictures and products.
 */
package com.biz.dayao.entity.rep

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property, so two
 * records with equal nested lists compare equal.
 */
data class VisitCrossSellingGoodsHisDetailEntity(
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
    var fleeingCustomerCode: String?,
    var fleeingCustomerName: String?,
    var id: String?,
    var latitude: Double?,
    var longitude: Double?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentCode: String?,
    var pictureList: List<PictureEntity>?,
    var productList: List<VisitCrossSellingGoodsHisDetailProductEntity>?,
    var remark: String?,
    var tenantCode: String?,
    var visitType: String?
)
