/*
 * Holds one freezer attachment's nullable file code and file name.
 */
package com.biz.dayao.entity.rep

data class FreezerFile(
    val fileCode: String?,
    val fileName: String?
)
