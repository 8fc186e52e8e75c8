package com.biz.dayao.entity.rep

/**
 * 总结报告 关联用户 实体
 */
data class SummaryUserEntity(
    var conclusionId : String?,
    var createAccount : String?,
    var createName : String?,
    var createTime : String?,
    var delFlag : String?,
    var enableStatus : String?,
    var fullName : String?,
    var id : String?,
    var modifyAccount : String?,
    var modifyName : String?,
    var modifyTime : String?,
    var remark : String?,
    var tenantCode : String?,
    var userName : String?
)
