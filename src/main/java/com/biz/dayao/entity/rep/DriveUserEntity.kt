/*
 * Holds one user's account fields as read-only values; isSelected defaults to false and is the
 * only mutable field.
 */
package com.biz.dayao.entity.rep

data class DriveUserEntity(
    val account: String,
    val fullName: String?,
    val id: String,
    val lockState: String,
    val tenantCode: String,
    val useStatus: Int,
    val userCode: String,
    val userHead: String,
    val userType: Int,
    var isSelected: Boolean = false
)
