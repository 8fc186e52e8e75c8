/*
 * Holds one received-task record with its sender, receivers, dates, status and picture lists;
 * every property is nullable and mutable, and the Any? ones take any value without type checks.
 */
package com.biz.dayao.entity.rep

/**
 * Being a data class, equality, hashCode, toString and copy cover all 24 properties; with no
 * defaults, callers must pass every argument, null included.
 */
data class ReceveRespVos(
        var address: String?,
        var checkStatus: Any?,
        var content: Any?,
        var endDate: Any?,
        var executeStatus: String?,
        var executeTaskPicList: List<PictureEntity>?,
        var id: String?,
        var lastReceverCode: String?,
        var lastReceverName: String?,
        var lastReceverOrgCode: String?,
        var lastReceverOrgName: String?,
        var lastReceverPosCode: String?,
        var lastReceverPosName: String?,
        var receveDate: String?,
        var receveId: Any?,
        var receverCode: String?,
        var receverName: String?,
        var sendTaskPicList: Any?,
        var senderName: String?,
        var summary: String?,
        var taskId: String?,
        var taskObjectsStr: Any?,
        var taskTitle: Any?,
        var transferRemark: Any?
)
