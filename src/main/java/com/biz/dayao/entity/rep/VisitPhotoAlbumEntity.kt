package com.biz.dayao.entity.rep

import com.biz.dayao.util.PhotoItemData

/**
 *description 照片实体
 *
 */
data class VisitPhotoAlbumEntity(
    var albumCode : String?,
    var albumName : String?,
    var maxPictureNumber :Int?,
    var minPictureNumber : Int?,
    var pictureList : List<PictureEntity>?,
    var required : Boolean?,

){
    /**
     * 拍照用实体类
     */
    var photoUserList : ArrayList<PhotoItemData>? = null

}
