/*
 * Mutable data holder that pairs a photo's name and note with a PhotoUiUtil and several optional
 * string fields.
 */
package com.biz.dayao.entity.req

import com.biz.dayao.util.PhotoUiUtil

data class ConsumerPhotoEntity(
    var photoName: String?,
    var photoNote: String?,
    var photoUiUtil: PhotoUiUtil,
    var needFlag: String?,
    var activityCode:String?=null,
    var id: String?=null,
    val supportUploadFlag: String?=null,
    val tenantCode: String?=null,
)
