/*
 * Holds one flat record of user, employee, organization, position and audit fields; every property
 * is nullable and defaults to null, so any subset can be filled and absent values stay null.
 */
package com.biz.dayao.entity.rep

/**
 * Since every parameter has a default, Kotlin on the JVM also emits a no-argument constructor;
 * Any? properties accept any type and need a check or cast before use. equals and hashCode cover
 * all var properties, so mutating one alters the hash of a stored key.
 */
data class SummaryAtUserEntity(
    var createAccount: String? = null,
    var createName: String? = null,
    var createTime: String? = null,
    var currentAddress: Any? = null,
    var delFlag: String? = null,
    var email: Any? = null,
    var employeeStatus: String? = null,
    var employeeType: String? = null,
    var enableStatus: String? = null,
    var endTime: String? = null,
    var forceChangePassword: Any? = null,
    var fullName: String? = null,
    var gender: Any? = null,
    var id: String? = null,
    var identityCardAddress: Any? = null,
    var identityCardNumber: Any? = null,
    var jobCode: String? = null,
    var lastLoginTime: Any? = null,
    var lockState: String? = null,
    var modifyAccount: String? = null,
    var modifyName: String? = null,
    var modifyTime: String? = null,
    var nationality: Any? = null,
    var orgCode: String? = null,
    var orgName: String? = null,
    var parentFullName: Any? = null,
    var parentUserName: Any? = null,
    var politicalAffiliation: Any? = null,
    var positionCode: String? = null,
    var positionLevelCode: String? = null,
    var positionLevelName: String? = null,
    var positionName: String? = null,
    var registrationId: Any? = null,
    var remark: Any? = null,
    var roleCode: Any? = null,
    var roleName: Any? = null,
    var rolePositionCode: Any? = null,
    var ruleCode: String? = null,
    var startTime: String? = null,
    var tenantCode: String? = null,
    var updatePasswordDate: Any? = null,
    var userCode: String? = null,
    var userHeadUrl: Any? = null,
    var userName: String? = null,
    var userPhone: Any? = null,
    var userType: String? = null
)
