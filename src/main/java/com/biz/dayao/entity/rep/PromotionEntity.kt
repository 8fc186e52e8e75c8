/*
 * Holds one promotion activity record with all fields nullable; only receiptAmount and the
 * isSelected flag are var, so callers can change them after creation.
 */
package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class PromotionEntity(
    val themeName: String?,
    val id: String?,
    val activityCode: String?,
    val activityEndDate: String?,
    val activityName: String?,
    val createName: String?,
    val orderMeetingName: String?,
    val orderMeetingCode: String?,
   val activityRule:String?,
    val activityStartDate: String?,
    val activityStatus:String?,
    val activityType: String?,
    val totalAmount: BigDecimal?,
    var receiptAmount: BigDecimal?,
    val remainQuantity: Int?,
    val salesmanName: String?,
    val salesmanAccount: String?,
    val type: String?,
    val createTime: String?,
   var isSelected:Boolean? //是否选中标记位


):Parcelable
