/*
 * Holds one work report as nullable constructor fields (audit data, location, submission details,
 * pictures), plus mutable body state for start and end flags, total time and an expanded flag.
 */
package com.biz.dayao.entity.rep

/**
 * Only constructor properties enter the generated equals, hashCode, toString and copy, so the four
 * body properties are ignored there and copy resets them to their defaults.
 */
data class WorkReportEntity(
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var id: String?,
    var latitude: Double?,
    var longitude: Any?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var orgCode: Any?,
    var orgName: Any?,
    var pictureList: List<PictureEntity>?,
    var positionCode: String?,
    var positionName: String?,
    var remark: Any?,
    var submissionCode: String?,
    var submissionContent: String?,
    var submissionDate: String?,
    var submissionPlace: String?,
    var submissionTheme: String?,
    var submissionTime: String?,
    var submissionType: String?,
    var tenantCode: String?,
    var userName: String?,
    var userRealName: String?
){
    //是否是上班
    var isBegin = false

    //是否是下班
    var isEnd = false

    //总时长
    var userTotalTime = ""

    /**
     * 是否展开详情
     */
    var isOpen = true
}
