/*
 * Holds one stored file's metadata, with tenant code, file type, original name and audit fields
 * typed Any.
 */
package com.biz.dayao.entity.rep

/**
 * As a data class, equals, hashCode and copy cover all twelve constructor properties.
 */
data class PohtoVo(
    val createAccount: Any,
    val createName: Any,
    val createTime: Any,
    val fileCode: String,
    val fileType: String,
    val freezerLaunchCode: String,
    val id: String,
    val modifyAccount: Any,
    val modifyName: Any,
    val modifyTime: Any,
    val originalFileName: String,
    val tenantCode: String
)
