/*
 * Tree node that nests child nodes through children, with mutable isSelected and isExtend flags
 * that default to false.
 */
package com.biz.dayao.entity.rep

data class WareTreeEntity(
    var children: MutableList<WareTreeEntity>?,
    val code: String,
    val hasChild: Boolean,
    val hasChildFlag: Int,
    val id: String,
    val name: String,
    val parentCode: String?,
    val ruleCode: String,
    var isSelected: Boolean = false,
    var isExtend: Boolean = false
)
