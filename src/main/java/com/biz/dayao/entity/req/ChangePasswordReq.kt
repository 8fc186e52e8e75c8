package com.biz.dayao.entity.req

/**
 * 修改密码
 */
data class ChangePasswordReq(
        var userName: String?,
        var oldPassword: String,
        var newPassword: String
)
