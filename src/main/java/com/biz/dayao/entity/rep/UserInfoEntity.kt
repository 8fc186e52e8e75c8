package com.biz.dayao.entity.rep

/**
 * 当前登录用户信息; userClass 0 为北辰用户, 1 为经销商用户
 */
data class UserInfoEntity(
    var userCode: String?,
    var userName: String?,
    var fullName: String?,
    var userPhone: String?,
    var userHeadUrl: String?,
    var userClass: Int?,
    var orgCode: String?,
    var orgName: String?,
    var positionCode: String?,
    var positionName: String?,
    var positionLevelCode: String?,
    var positionLevelName: String?,
    var parentFullName: String?,
    var b2bCustomerCode: String?,
    var b2bCustomerName: String?
)
