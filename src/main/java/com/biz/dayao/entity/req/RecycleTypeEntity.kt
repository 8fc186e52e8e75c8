/*
 * Title-and-type option whose selection flag defaults to false.
 */
package com.biz.dayao.entity.req

data class RecycleTypeEntity(
    var title: String,
    var type: String,
    var isSelected: Boolean = false
)
