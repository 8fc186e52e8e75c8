/*
 * Holds a file name and a file code, both nullable.
 */
package com.biz.dayao.entity.rep

data class ActiveTerminalPhoto(
    val fileName: String?,
    val fileCode: String?,
)
