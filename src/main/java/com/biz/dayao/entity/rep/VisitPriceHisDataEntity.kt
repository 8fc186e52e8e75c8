/*
 * Mutable data holder for one record that nests lists of pictures and products; every field is
 * nullable, and the Any-typed ones hold untyped values, so readers must null-check and cast them.
 */
package com.biz.dayao.entity.rep

/**
 * productCount is stored separately, so nothing here keeps it equal to productList's size.
 */
data class VisitPriceHisDataEntity(
    var clientCode: String?,
    var clientName: String?,
    var clientRoute: Any?,
    var clientType: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var dynamicFormCode: String?,
    var dynamicKey: String?,
    var id: String?,
    var latitude: Any?,
    var longitude: Any?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentCode: String?,
    var pictureList: List<PictureEntity>?,
    var productCount: Int?,
    var productList: List<VisitProductEntity>?,
    var remark: String?,
    var stepBusinessCode: Any?,
    var stepFormOrNot: Any?,
    var tenantCode: String?,
    var visitType: String?
)
