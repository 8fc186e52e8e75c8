/*
 * Holds an album's code, name, ids and file list, with every field nullable.
 */
package com.biz.dayao.entity.rep

data class Head(
    val albumCode: String?,
    val albumName: String?,
    val fileList: List<File>?,
    val id: String?,
    val mainId: String?
)
