/*
 * Recursive tree node: children holds nested entities of this same type, and every field may be
 * null.
 */
package com.biz.dayao.entity.rep

data class TerminalChannelEntity(
        var children: List<TerminalChannelEntity>?,
        var code: String?,
        var hasChild: Any?,
        var hasChildFlag: Int?,
        var id: String?,
        var name: String?,
        var parentCode: String?,
        var ruleCode: Any?
)
