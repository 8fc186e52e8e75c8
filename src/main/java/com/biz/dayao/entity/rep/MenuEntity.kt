/*
 * Recursive menu tree node: each entry has a code, a comment and a non-null list of child entries.
 */
package com.biz.dayao.entity.rep

data class MenuEntity(
    var comment: String,

    var code: String,

    var children: List<MenuEntity>
)
