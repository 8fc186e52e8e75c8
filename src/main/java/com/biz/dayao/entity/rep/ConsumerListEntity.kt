/*
 * Holds one activity record with its codes, dates, status, expense standard, theme and finished
 * and waiting counts.
 */
package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsumerListEntity(
    val id: String, val activityCode: String?, val activityEndDate: String?, val activitySource: String?,
    val activityName: String?, val activityNote: String?, val activityStartDate: String?, val activityStatus: String?,
    val expenseStandardCode: String?, val expenseStandardName: String?, val finishNum: Int?, val tenantCode: String?,
    val themeCode: String?, val themeName: String?, val waitNum: Int?
) : Parcelable
