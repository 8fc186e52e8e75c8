/*
 * Holds one carbon-copy record for a task: the recipient's organization and position, audit fields
 * and task details, as plain data with no logic.
 */
package com.biz.dayao.entity.rep

/**
 * Every property is a nullable var, so any field may be absent or reassigned; Any? fields need
 * casting before use, and the generated equals and hashCode compare every field.
 */
data class TaskCarbonCopyEntity(
    var carbonCopyCode: String?,
    var carbonCopyDate: String?,
    var carbonCopyName: String?,
    var carbonCopyOrgCode: String?,
    var carbonCopyOrgName: String?,
    var carbonCopyPosCode: String?,
    var carbonCopyPosName: String?,
    var content: Any?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var endDate: Any?,
    var executor: Any?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var progress: Any?,
    var receveRespVos: Any?,
    var remark: Any?,
    var sendTaskPicList: Any?,
    var senderAccount: Any?,
    var senderName: Any?,
    var startDate: Any?,
    var taskCode: Any?,
    var taskId: String?,
    var taskObjects: Any?,
    var taskObjectsStr: Any?,
    var taskSite: Any?,
    var taskStatus: Any?,
    var taskTitle: Any?,
    var tenantCode: String?
)
