/*
 * Models one node of a nested goods category tree.
 */
package com.biz.dayao.entity.rep

/**
 * isSelected is the only mutable field and also counts in equals.
 */
data class GoodsTypeEntity (
    val name: String,
    val code: String? =null,
    val children: List<GoodsTypeEntity>?=null,
    var isSelected:Boolean=false
)
