/*
 * Wraps a single nullable, mutable parentFieldCode in a data class.
 */
package com.biz.dayao.entity.rep

data class ChildrenForm(
    var parentFieldCode: String?,
)
