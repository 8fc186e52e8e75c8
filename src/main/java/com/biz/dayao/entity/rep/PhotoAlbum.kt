package com.biz.dayao.entity.rep

//通用动态相册
data class PhotoAlbum(
    var activityExecutionRecordId: String?,
    var albumCode: String?,
    var albumName: String?,
    var id: String?,
    var mainId: String?,
    var maxPictureNumber: Int?,
    var minPictureNumber: Int?,
    var pictureList: MutableList<PictureEntity>?,
    var required: Boolean?
)
