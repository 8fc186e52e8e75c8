/*
 * Holds activity execution details as a data class whose properties are all nullable and mutable,
 * so any field may be absent or reassigned.
 */
package com.biz.dayao.entity.rep

/**
 * Generated equals, hashCode and copy use all fifteen properties, and copy shares the same photo
 * album list instance.
 */
data class ActivityExecDetailEntity(var activityCode: String?,var activityEndDate: String?,var activityJoinFlag: Boolean?,var activityName: String?,
                                    var activityStartDate: String?,var activityType: String?,var alreadyExecution: Boolean?,


                                    var displayTypeCode: String?, var flowCode: String?, var photoAlbumList: MutableList<PhotoAlbum>?,
                                    var qualifiedFlag: String?, var remark: String?, var required: Boolean?, var terminalCode: String?,var terminalName: String?)
