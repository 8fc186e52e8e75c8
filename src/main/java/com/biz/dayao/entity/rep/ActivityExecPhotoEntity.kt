/*
 * Holds one activity's photo-execution record for a terminal: the activity details, its customers
 * and photo albums, and the qualified and required-photo flags, with every field nullable and
 * mutable.
 */
package com.biz.dayao.entity.rep

/**
 * Being a data class, copy() is shallow, so a copy shares the same customers and photoAlbumList
 * lists with the original.
 */
data class ActivityExecPhotoEntity(
    //活动信息
    var activityCode: String?,
    var activityEndDate: String?,
    var activityName: String?,
    var activityStartDate: String?,
    //活动类型
    var activityType: String?,
    var customers: MutableList<Customer>?,
    var flowCode: String?,
    var id: String?,
    var mainId: String?,
    var photoAlbumList: MutableList<PhotoAlbum>?,
    //是否合格
    var qualifiedFlag: String?,
    var remark: String?,
    //是否是必须拍照项
    var required: Boolean?,
    var terminalCode: String?,
    var terminalName: String?
)
