/*
 * Holds a file's code and name, either of which may be null.
 */
package com.biz.dayao.entity.rep

data class File(
    val fileCode: String?,
    val fileName: String?
)
