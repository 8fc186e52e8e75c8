/*
 * Straight-line distance helpers built on AMapUtils.calculateLineDistance, with overloads for
 * mixed String and Double coordinates. The three calculateLineDistance overloads turn the metre
 * result into a label made of 偏移, whole metres and 米. They return an empty string when any input
 * is null or unparsable. getDistance returns the raw metre count as an Int and lets such failures
 * propagate.
 */
package com.biz.dayao.util

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

object MapUtils {
     fun calculateLineDistance(
            latitude1: String?,
            longitude1: String?,
            latitude2: String?,
            longitude2: String?
    ): String {

        // A null argument throws NullPointerException at !!, and a non-numeric string throws
        // NumberFormatException; both are caught and turned into "".
        try {
            val start = LatLng(latitude1!!.toDouble(), longitude1!!.toDouble())
            val end = LatLng(latitude2!!.toDouble(), longitude2!!.toDouble())
            val s = AMapUtils.calculateLineDistance(
                    start, end
            ).toString()
            // The float is converted to a string and then read through BigDecimal, so toInt
            // truncates toward zero: 123.78 gives 偏移123米.
            return "偏移" + s.toBigDecimal().toInt() + "米"
        } catch (e: Exception) {
            return ""
        }
    }

    fun calculateLineDistance(
            latitude1: Double?,
            longitude1: Double?,
            latitude2: String?,
            longitude2: String?
    ): String {
        try {
            val start = LatLng(latitude1!!, longitude1!!)
            val end = LatLng(latitude2!!.toDouble(), longitude2!!.toDouble())
            val s = AMapUtils.calculateLineDistance(
                    start, end
            ).toString()
            return "偏移" + s.toBigDecimal().toInt() + "米"
        } catch (e: Exception) {
            return ""
        }
    }


    fun calculateLineDistance(
            latitude1: String?,
            longitude1: String?,
            latitude2: Double?,
            longitude2: Double?
    ): String {
        // The raw inputs are logged before parsing, so calls that end in "" are still recorded.
        LogUtil.print("latitude1:" + latitude1 + " longitude1:" + longitude1
                + "  latitude2:" + latitude2 + "  longitude2:" + longitude2 + " ")
        try {
            val start = LatLng(latitude1!!.toDouble(), longitude1!!.toDouble())
            val end = LatLng(latitude2!!, longitude2!!)
            val s = AMapUtils.calculateLineDistance(
                    start, end
            ).toString()
            return "偏移" + s.toBigDecimal().toInt() + "米"
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 计算距离数据
     */
    fun getDistance(
            latitude1: String?,
            longitude1: String?,
            latitude2: Double?,
            longitude2: Double?
    ): Int {
            val start = LatLng(latitude1!!.toDouble(), longitude1!!.toDouble())
            val end = LatLng(latitude2!!, longitude2!!)
        // There is no try here, so null or non-numeric input throws to the caller; toInt drops the
        // fraction, so 99.9 gives 99.
        return AMapUtils.calculateLineDistance(
                    start, end
            ).toInt()
    }

}
