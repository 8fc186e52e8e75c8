/*
 * Holds one visit price history record: who created and last changed it, the client and fleeing
 * customer, location, timestamps as text, and its attached pictures and product lines.
 */
package com.biz.dayao.entity.rep

/**
 * As a data class, equality, hashCode, toString and copy cover all 27 properties; each is a
 * nullable var, so callers must null-check every field, including both lists.
 */
data class VisitPriceHisDetailEntity(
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
    var productList: List<VisitPriceHisDetailProductEntity>?,
    var remark: String?,
    var tenantCode: String?,
    var visitType: String?

)
