/*
 * A selectable code-name pair; isSelected defaults to false and can change.
 */
package com.biz.dayao.entity.rep

data class Option(val code: String, val name: String, var isSelected: Boolean = false)
