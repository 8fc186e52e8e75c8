/*
 * Holds one freezer's inventory-check record and compares its values against a reference record in
 * queryItem and a terminal location in terminalDetail. Each comparison method returns null while
 * its reference object is unset, so queryItem and terminalDetail should be assigned before
 * change() runs. change() stores the device-code match, terminal-name match and distance from the
 * user back into this object.
 */
package com.biz.dayao.entity.rep

import android.text.TextUtils
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.biz.dayao.util.LogUtil
import com.google.gson.annotations.Expose
import java.math.BigDecimal

data class VisitInventorEntity(
        var assetsCheckInfo: String?,
        var brand: String?,
        var changeFreezerStatus: Boolean?,
        //备注
        var changeStatusDesc: String?,
        var changeStatusPictureList: MutableList<PictureEntity>?,
        var checkTimes: Int?,
        var deposit: String?,
        var deviceCode: String?,
        var deviceCodeMatch: Boolean?,
        var displayRequire: String?,
        var freezerStatus: String?,
        var lastCheckDate: String?,
        var newFreezerStatus: String?,
        var offsetDistance: Int?,
        var pictureList: List<PictureEntity>?,
        var placeAddress: String?,
        var placeTerminalCode: String?,
        var placeTerminalName: String?,
        var purchaseRequire: String?,
        var realDeviceCode: String?,
        var spec: String?,
        var terminalMatch: Boolean?,
        var year: String?,
        var freezerStatusOperationList: MutableList<FreezerStatusOperationEntity>?
) {

    /**
     * Reference values for the comparisons; while this is null, every comparison method except
     * distanceChange returns null.
     */
    @Expose
    var queryItem: VisitInventoryQueryEntity? = null

    /**
     * Supplies the terminal's coordinates for distanceChange; while it is null, the distance is
     * null.
     */
    @Expose
    var terminalDetail: VisitTerminalDetailEntity? = null

    /**
     * Defaults to "N" and is read and written through the accessor pair below.
     */
    var isHandwriting: String = "N"

    // Accessor forms for the callers that write getX()/setX(v), renamed on the JVM so they don't clash.
    @JvmName("getOffsetDistanceCompat") fun getOffsetDistance() = offsetDistance
    @JvmName("isHandwritingCompat") fun isHandwriting() = isHandwriting
    @JvmName("setHandwritingCompat") fun setHandwriting(value: String) { isHandwriting = value }
    @JvmName("setPictureListCompat") fun setPictureList(value: List<PictureEntity>?) { pictureList = value }
    @JvmName("setNewFreezerStatusCompat") fun setNewFreezerStatus(value: String?) { newFreezerStatus = value }
    @JvmName("setTerminalDetailCompat") fun setTerminalDetail(value: VisitTerminalDetailEntity?) { terminalDetail = value }
    @JvmName("setChangeStatusDescCompat") fun setChangeStatusDesc(value: String?) { changeStatusDesc = value }
    /**
     * Stores a mutable copy made with toMutableList, so the field keeps its MutableList type.
     */
    @JvmName("setChangeStatusPictureListCompat")
    fun setChangeStatusPictureList(value: List<PictureEntity>?) { changeStatusPictureList = value?.toMutableList() }

    /**
     * Overwrites the three match fields even if they came in through the constructor, and any of
     * them may become null when its reference object is missing.
     */
    fun change(userLatLng: LatLng?) {
        deviceCodeMatch = deviceCodeChange()
        terminalMatch = deviceNameChange()
        offsetDistance = distanceChange(userLatLng)

        LogUtil.print("---------deviceCodeMatch:$deviceCodeMatch")
        LogUtil.print("---------terminalMatch:$terminalMatch")
        LogUtil.print("---------offsetDistance:$offsetDistance")
    }

    fun depositChange(): Boolean? {
        if (queryItem == null) return null
        val d1 = BigDecimal(deposit.takeUnless { it.isNullOrEmpty() } ?: "0")
        val d2 = BigDecimal(queryItem!!.depositAmount.takeUnless { it.isNullOrEmpty() } ?: "0")

        // Only the whole-number parts are compared, so "100.9" and "100" count as equal. A null or
        // empty value on either side counts as 0, and another non-numeric string throws.
        return d1.toLong() == d2.toLong()
    }

    fun purchaseChange(): Boolean? {
        if (queryItem == null) return null

        // TextUtils.equals counts two nulls as equal, but null and "" as different, so an absent
        // value on both sides reads as a match.
        return TextUtils.equals(purchaseRequire, queryItem!!.purchaseDemand)
    }

    fun displayChange(): Boolean? {
        if (queryItem == null) return null

        return TextUtils.equals(displayRequire, queryItem!!.displayDemand)
    }

    fun brandChange(): Boolean? {
        if (queryItem == null) return null

        return TextUtils.equals(brand, queryItem!!.freezerBrand)
    }

    fun specChange(): Boolean? {
        if (queryItem == null) return null

        return TextUtils.equals(spec, queryItem!!.assetModel)
    }

    fun yearChange(): Boolean? {
        if (queryItem == null) return null

        return TextUtils.equals(year, queryItem!!.procureYear)
    }

    fun deviceCodeChange(): Boolean? {
        if (queryItem == null) return null

        return TextUtils.equals(deviceCode, queryItem!!.freezerNo)
    }

    fun deviceNameChange(): Boolean? {
        if (queryItem == null) return null

        return TextUtils.equals(placeTerminalName, queryItem!!.clientName)
    }

    /**
     * Returns the straight-line distance in metres from AMapUtils, truncated toward zero, so 123.7
     * becomes 123.
     */
    fun distanceChange(userLatLng: LatLng?): Int? {
        if (terminalDetail == null) return null

        // A null terminal latitude or longitude, or a null userLatLng, throws inside this block
        // and ends in the catch, so any missing coordinate yields null rather than a crash.
        try {
            val terminalLatLng = LatLng(
                    terminalDetail!!.latitude!!, terminalDetail!!.longitude!!
            )

            return AMapUtils.calculateLineDistance(
                    terminalLatLng, LatLng(userLatLng!!.latitude, userLatLng.longitude)
            ).toInt()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Maps the stored status to a display label. Each status is accepted in upper-case, lower-case
     * or numeric form, so "STOCK", "stock" and "3" give the same label.
     */
    fun statusCH(): String? {
        // A mixed-case value such as "Stock", or any code not listed, falls to else and is
        // returned unchanged, and null stays null.
        return when (freezerStatus) {
            "FAIL", "fail", "6" -> "异常"
            "DISCARD", "discard", "1" -> "报废"
            "LOSE", "lose", "2" -> "遗失"
            "STOCK", "stock", "3" -> "在库"
            "REPAIR", "repair", "4" -> "报修"
            "RECYCLE", "recycle", "5" -> "回收"
            "USED", "used", "0" -> "使用"
            else -> freezerStatus
        }
    }
}
