/*
 * Holds a user filter, a time range and a search flag; the one-argument constructor leaves all
 * filter values null.
 */
package com.biz.dayao.ui.work.apply

class ApplyFilterEvent constructor(
    var user: String?,
    var time1Start: String?,
    var time1End: String?,
    var isSearch: Boolean //是否搜索
) {
    constructor(isSearch: Boolean) : this(null, null, null, isSearch)
}
