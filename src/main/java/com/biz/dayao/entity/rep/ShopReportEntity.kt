/*
 * Holds one shop report record as a data class with nullable fields, nested comment and picture
 * lists, coordinates and audit data.
 */
package com.biz.dayao.entity.rep

/**
 * Every constructor field is nullable, so callers must handle null for any missing value.
 */
data class ShopReportEntity(
    var address: String?,
    var code: String?,
    var commentList: List<ShopReportComment>?,
    var content: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var dataSource: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var endTime: String?,
    var id: String?,
    var isRelateAct: Boolean?,
    var isRelateFreezer: Boolean?,
    var latitude: Double?,
    var longitude: Double?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var name: String?,
    var pictureList: List<PictureEntity>?,
    var remark: String?,
    var residenceTime: String?,
    var startTime: String?,
    var storeDate: String?,
    var subType: String?,
    var tenantCode: String?,
    var travelTime: String?
){
    /**
     * These flags sit outside the constructor, so generated equals, hashCode, copy and toString
     * ignore them, and a copy resets them to false.
     */
    var isBegin :Boolean =false
    var isEnd :Boolean =false
}
