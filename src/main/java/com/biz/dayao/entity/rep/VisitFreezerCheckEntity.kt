package com.biz.dayao.entity.rep

import android.text.TextUtils
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.gson.annotations.Expose

/**
 * queryItem is declared in the body, so equals, hashCode, copy and toString ignore it.
 */
data class VisitFreezerCheckEntity(
    var assetsCheckInfo: String?,
    var brand: String?,
    var changeFreezerStatus: Boolean?,
    var checkTimes: Long?,
    var deposit: String?,
    var deviceCode: String?,
    var deviceCodeMatch: Boolean?,
    var displayRequire: String?,
    var freezerCheckPictureList: MutableList<PictureEntity>?,
    var freezerInspectPictureList: MutableList<PictureEntity>?,
    var freezerStatus: String?,
    var inspectRemark: String?,
    var lastCheckDate: String?,
    var newFreezerStatus: String?,
    var offsetDistance: Long?,
    var placeAddress: String?,
    var placeTerminalCode: String?,
    var placeTerminalName: String?,
    var purchaseRequire: String?,
    var realDeviceCode: String?, // 真实的设备编号
    var spec: String?,
    var terminalMatch: Boolean?,
    var year: String?,
    var device_code: String? = null,
    // 是否手写
    var isHandwriting: String? = null
) {
    @Expose
    var queryItem: VisitFreezerEntity? = null

    // True when the device code equals the queried freezer number; null without a query item.
    fun deviceCodeChange(): Boolean? {
        // TextUtils.equals treats two nulls as equal, so a code missing on both sides gives true.
        return queryItem?.let { TextUtils.equals(deviceCode, it.freezerNo) }
    }

    // True when the terminal name equals the queried client name; null without a query item.
    fun deviceNameChange(): Boolean? {
        return queryItem?.let { TextUtils.equals(placeTerminalName, it.clientName) }
    }

    // Straight-line distance between the client location and the user; null when any coordinate is missing.
    fun distanceChange(userLatLng: LatLng?): Int? {
        return queryItem?.let {
            // This return leaves the whole function from inside let. The catch turns the exception
            // from a missing coordinate into null.
            return try {
                val targetLatLng = LatLng(it.clientLatitude!!, it.clientLongitude!!)
                // The distance comes back as float meters and toInt truncates, so 12.9 m becomes
                // 12.
                AMapUtils.calculateLineDistance(
                    targetLatLng,
                    LatLng(userLatLng!!.latitude, userLatLng.longitude)
                ).toInt()
            } catch (ex: Exception) {
                null
            }
        }
    }
}
