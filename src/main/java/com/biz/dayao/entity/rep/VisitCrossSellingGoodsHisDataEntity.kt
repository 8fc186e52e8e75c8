/*
 * Holds one visit record as plain nullable values: client details, creation and modification
 * stamps, form keys, a dealer, picture and product lists, and a remark.
 */
package com.biz.dayao.entity.rep

/**
 * No property has a default, so callers must pass all nineteen values, even if null; equals,
 * hashCode and copy cover every one, including both lists.
 */
data class VisitCrossSellingGoodsHisDataEntity(
    var clientCode: String?,
    var clientName: String?,
    var clientType: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var dynamicFormCode: String?,
    var dynamicKey: String?,
    var fleeingDealer: FleeingDealer?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentCode: String?,
    var pictureList: List<PictureEntity>?,
    var productList: List<VisitProductEntity>?,
    var remark: String?,
    var tenantCode: String?,
    var visitType: String?
)
