package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A photo requirement entry of an activity.
 */
@Parcelize
data class PhotoListVo (
        val activityCode: String?,
        val id: String?,
        val needFlag: String?,
        val photoName: String?,
        val photoNote: String?,
        val photoTypeCode: String?,
        val supportUploadFlag: String?,
        val tenantCode: String?
): Parcelable
