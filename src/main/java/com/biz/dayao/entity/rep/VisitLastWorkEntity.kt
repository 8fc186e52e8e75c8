/*
 * Holds one task record in a mutable data class whose fields are all nullable; sendTaskPicList is
 * typed Any? and so accepts any shape of value.
 */
package com.biz.dayao.entity.rep

/**
 * The generated equals, hashCode and copy use every property, and each is a var, so changing one
 * alters the hash of an instance already stored in a set or map.
 */
data class VisitLastWorkEntity(
    var address: String?,
    var checkStatus: String?,
    var content: String?,
    var endDate: String?,
    var executeStatus: String?,
    var executeTaskPicList: String?,
    var id: String?,
    var lastReceverCode: String?,
    var lastReceverName: String?,
    var lastReceverOrgCode: String?,
    var lastReceverOrgName: String?,
    var lastReceverPosCode: String?,
    var lastReceverPosName: String?,
    var receveDate: String?,
    var receveId: String?,
    var receverCode: String?,
    var receverName: String?,
    var sendTaskPicList: Any?,
    var senderName: String?,
    var summary: String?,
    var taskId: String?,
    var taskObjectsStr: String?,
    var taskTitle: String?,
    var transferRemark: String?
)
