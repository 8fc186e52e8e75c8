/*
 * Holds one record of file metadata as strings, each nullable and mutable, so any field may be
 * missing or changed later.
 */
package com.biz.dayao.entity.rep

/**
 * Equality, hashing and copy use all thirteen constructor properties.
 */
data class FileXEntity(
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var fileCode: String?,
    var fileType: String?,
    var freezerNo: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var originalFileName: String?,
    var parentId: String?,
    var tenantCode: String?
)
