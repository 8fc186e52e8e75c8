/*
 * Holds one record of user, position, tenant and audit fields, each nullable and mutable, so a
 * record can be built partly filled and changed later.
 */
package com.biz.dayao.entity.rep

/**
 * Equality and hashCode cover all twenty-four properties, so records differing in any one field
 * compare unequal; the Any? fields accept values of any type.
 */
data class ParentUserEntity(
    var b2b: Int?,
    var createAccount: Any?,
    var createName: String?,
    var createTime: Any?,
    var delFlag: String?,
    var enableStatus: String?,
    var fullName: String?,
    var id: String?,
    var levelNum: Int?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentCode: String?,
    var positionCode: String?,
    var positionLevelCode: String?,
    var positionLevelName: String?,
    var positionName: String?,
    var primaryFlag: Any?,
    var relationData: Any?,
    var remark: Any?,
    var roleList: Any?,
    var ruleCode: String?,
    var tenantCode: String?,
    var userName: String?
)
