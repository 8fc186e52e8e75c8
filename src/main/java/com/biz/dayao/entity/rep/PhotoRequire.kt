package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A required photo of an activity together with the pictures taken for it.
 */
@Parcelize
data class PhotoRequire (
        val activityCode: String? = null,
        val id: String? = null,
        val needFlag: String? = null,
        val photoName: String? = null,
        val photoNote: String? = null,
        val supportUploadFlag: String? = null,
        val tenantCode: String? = null,
        var fileList: List<PictureEntity>? = null
): Parcelable
