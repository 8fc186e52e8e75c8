package com.biz.dayao.entity.rep

/**
 * A photo file uploaded for an activity execution album.
 */
data class PhotoFile (
    var activityExecutionAlbumId: String?,
    var fileCode: String?,
    var id: String?,
    var mainId: String?,
    var originalFileName: String?,
    var photoType: String?,
    var tenantCode: String?
)
