/*
 * Holds one freezer check history detail record; every property is a nullable var, so any field
 * may be missing or changed later.
 */
package com.biz.dayao.entity.rep

/**
 * Data class equality and copy cover all properties; changeStatusDesc and realDeviceCode are Any?,
 * so readers must cast them.
 */
data class VisitFreezerCheckHisDetailItemEntity(
    var assetsCheckInfo: String?,
    var brand: String?,
    var changeFreezerStatus: Boolean?,
    var changeStatusDesc: Any?,
    var deposit: String?,
    var deviceCode: String?,
    var deviceCodeMatch: Boolean?,
    var displayRequire: String?,
    var freezerStatus: String?,
    var id: String?,
    var isHandwriting: String?,
    var mainId: String?,
    var newFreezerStatus: String?,
    var offsetDistance: Int?,
    var placeAddress: String?,
    var placeTerminalCode: String?,
    var placeTerminalName: String?,
    var purchaseRequire: String?,
    var realDeviceCode: Any?,
    var spec: String?,
    var terminalMatch: Boolean?,
    var year: String?,
    var pictureList: List<PictureEntity>?
)
