package com.biz.dayao.entity.rep

/**
 * 活动执行详情实体
 */
data class ActivityExeDetailEntity(
    val activityCode: String,
    val activityEndDate: String,
    val activityName: String,
    val activityStartDate: String,
    val activityType: String,
    val createAccount: String,
    val createName: String,
    val createTime: String,
    val customers: String,
    val displayLeastFloorsName: String,
    val flowCode: String,
    val id: String,
    val mainId: String,
    val modifyAccount: String,
    val modifyName: String,
    val modifyTime: String,
    val photoAlbumList: List<PhotoAlbum>,
    val pictureList: List<PictureEntity>,
    val qualifiedFlag: String,
    val remark: String,
    val required: Boolean,
    val terminalCode: String,
    val terminalName: String
)
