/*
 * Holds one freezer placement record, with nullable fields, attached picture lists and status
 * entries, and turns its status code into a display label. The status field is the only input to
 * that label.
 */
package com.biz.dayao.entity.rep

/**
 * As a data class, equality, hashCode and copy cover every constructor property, including the
 * three lists. All properties are mutable vars.
 */
data class FreezerPutEntity(
    var assetModel: String?,
    var backCashAmount: Any?,
    var cashAmount: String?,
    var chargeCashAmount: Any?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var displayDemand: String?,
    var enableStatus: String?,
    var freezerAddress: String?,
    var freezerBrand: String?,
    var freezerLaunchCode: String?,
    var freezerNo: String?,
    var freezerStatus: String?,
    var id: String?,
    var latitude: String?,
    var launchDate: String?,
    var launchEndDate: String?,
    var launchStartDate: String?,
    var longitude: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var procureYear: Any?,
    var purchaseDemand: String?,
    var receivableCode: String?,
    var remark: String?,
    var tenantCode: String?,
    var terminalAddress: String?,
    var terminalCode: String?,
    var terminalName: String?,
    var fileVoList: List<PictureEntity>?,
    var pohtoVoList: List<PictureEntity>?,
    var statusVos: List<FreezerPutStatusEntity>?
) {

    // Display label for the freezer status code; unknown codes are returned unchanged.
    fun statusCH(): String? {
        // A null status returns null at once through the elvis return. Matching is case-sensitive:
        // "USED" and "0" get the same label as "used", but "Used" falls to else. "fail" and
        // "abnormal" share one label, while "abnormal" and "repairing" match only in lowercase.
        return when (freezerStatus ?: return freezerStatus) {
            "used", "USED", "0" -> "正常使用"
            "fail", "FAIL", "6" -> "异常"
            "lose", "LOSE", "2" -> "遗失"
            "recycle", "RECYCLE", "5" -> "回收"
            "stock", "STOCK", "3" -> "在库"
            "discard", "DISCARD", "1" -> "报废"
            "abnormal" -> "异常"
            "repair", "REPAIR", "4" -> "报修"
            "repairing" -> "报修中"
            else -> freezerStatus
        }
    }
}
