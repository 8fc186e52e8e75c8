/*
 * Models one task record whose fields are all nullable, plus lookups that choose a display value
 * from several sources. Each find method checks its sources in a fixed order and returns the first
 * one that is not empty. Those sources are the element ListFirst.first gives for a nested list,
 * then the record's own fields. TextUtils.isEmpty treats null and "" alike, so an empty string
 * falls through to the next source.
 */
package com.biz.dayao.entity.rep

import android.text.TextUtils
import com.biz.dayao.util.ListFirst

data class TaskEntity(
    var address: String?,
    var checkStatus: String?,
    var content: String?,
    var endDate: String?,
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
    var receveId: String?,
    var receverCode: String?,
    var receverName: String?,
    var sendTaskPicList: List<PictureEntity>?,
    var senderName: String?,
    var summary: String?,
    var taskId: String?,
    var taskObjectsStr: String?,
    var taskTitle: String?,
    var transferRemark: String?,
    var taskStatus: String?,
    var executor: String?,
    var createTime: String?,
    var createName: String?,
    var receveRespVos: List<ReceveRespVos>?,
    var receveRespNoVos: List<ReceveRespVos>?,
    var taskCarbonCopyList: List<TaskCarbonCopyEntity>?,
) {

    /**
     * 获取列表页任务状态
     */
    fun listStatus(): String {
        // Past this check executeStatus is non-null, so the !! cannot throw. If taskStatus is also
        // null the result is "", never null.
        if (!TextUtils.isEmpty(executeStatus)) {
            return executeStatus!!
        }
        return taskStatus ?: ""
    }


    /**
     * 查找发送者的名字
     */
    fun findSenderName(): String? {

        // The order is receveRespVos, then receveRespNoVos, then this.senderName, then createName.
        // Only the last step can return null or an empty string.
        val senderName = ListFirst.first(receveRespVos)?.senderName

        if (!TextUtils.isEmpty(senderName)) {
            return senderName
        }

        val senderName2 = ListFirst.first(receveRespNoVos)?.senderName

        if (!TextUtils.isEmpty(senderName2)) {
            return senderName2
        }

        if (!TextUtils.isEmpty(this.senderName)) {
            return this.senderName!!
        }

        return createName
    }


    fun findLastReceverName(): String? {
        // A carbon-copy name takes priority. For example, carbonCopyName "" with receveRespVos
        // lastReceverName "A" returns "A".
        val carbonCopyName = ListFirst.first(taskCarbonCopyList)?.carbonCopyName

        if (!TextUtils.isEmpty(carbonCopyName)) {
            return carbonCopyName
        }

        val lastReceverName = ListFirst.first(receveRespVos)?.lastReceverName

        if (!TextUtils.isEmpty(lastReceverName)) {
            return lastReceverName
        }

        val lastReceverName2 = ListFirst.first(receveRespNoVos)?.lastReceverName

        if (!TextUtils.isEmpty(lastReceverName2)) {
            return lastReceverName2
        }
        return this.lastReceverName
    }


    /**
     * 查找创建时间
     */
    fun findCreateTime(): String? {
        // An empty createTime falls back to receveDate, which may itself be null.
        if (!TextUtils.isEmpty(this.createTime)) {
            return this.createTime!!
        }
        return receveDate
    }

    /**
     * 查找id
     */
    fun findId(): String {
        // taskId is preferred over id, and "" is returned when both are null.
        if (!TextUtils.isEmpty(this.taskId)) {
            return this.taskId!!
        }
        return id ?: ""
    }


    fun findReceveNoStatus(): String? {
        // This is null when ListFirst.first gives null or its executeStatus is null.
        return ListFirst.first(receveRespNoVos)?.executeStatus
    }

    /**
     * 查找接受者名
     */
    fun findReceverName(): String {
        // An empty receverName falls back to executor, or "" if that is null.
        if (!TextUtils.isEmpty(this.receverName)) {
            return this.receverName!!
        }

        return executor ?: ""
    }

    fun findReceveRespVosStatus(): String? {
        return ListFirst.first(receveRespVos)?.executeStatus
    }

}
