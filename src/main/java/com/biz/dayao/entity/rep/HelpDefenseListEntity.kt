/*
 * Holds one record as a plain data holder with no logic; every property is nullable and mutable,
 * so any field may be absent.
 */
package com.biz.dayao.entity.rep

/**
 * Equality, hashCode, toString and copy use every constructor property; clientInfoVos and remark
 * are typed Any?, so callers must cast them.
 */
data class HelpDefenseListEntity(
    var clientInfoCount: Int?,
    var clientInfoVos: Any?,
    var coverHelpRealName: String?,
    var coverHelpUserName: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var helpDefenseDate: String?,
    var helpOrgCode: String?,
    var helpOrgName: String?,
    var helpPlanCode: String?,
    var helpPostCode: String?,
    var helpPostName: String?,
    var helpRealName: String?,
    var helpUserName: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var remark: Any?,
    var tenantCode: String?
)
