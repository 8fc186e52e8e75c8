/*
 * Records one executed visit activity with its dates, terminal, flow and creator as read-only
 * values.
 */
package com.biz.dayao.entity.rep

/**
 * The customers, photoAlbumList and pictureList properties are typed Any, so callers must check
 * and cast their contents before use.
 */
data class VisitActiveExeHisEntity(
    val activityCode: String,
    val activityEndDate: String,
    val activityName: String,
    val activityStartDate: String,
    val activityType: String,
    val customers: Any,
    val displayLeastFloorsName: String,
    val flowCode: String,
    val id: String,
    val mainId: String,
    val photoAlbumList: Any,
    val pictureList: Any,
    val qualifiedFlag: String,
    val remark: String,
    val required: Boolean,
    val terminalCode: String,
    val terminalName: String,
    val createTime: String,
    val createName: String
)
