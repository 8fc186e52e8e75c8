package com.biz.dayao.entity.rep

import com.google.gson.JsonElement

/**
 *description rep 活动实体
 *
 */
data class VisitPhotoActivityEntity(
    var activityCode : String?,
    var activityName : String?,
    var activityType : String?,
    var alreadyExecution : Boolean?,
    var customers : List<JsonElement>?,
    var photoAlbumList : List<VisitPhotoAlbumEntity>?,
    var required : Boolean?,
    var displayTypeCode : String?,
    var flowCode : String?,
    var terminalCode : String?,
    var terminalName : String?,
    var activityStartDate : String?,
    var activityEndDate : String?,
    var remark : String?,
    var activityJoinFlag : Boolean?,
) {

    /**
     * 用户是否选中该活动
     */
    var isUserSelected = false
}
