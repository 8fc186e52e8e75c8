/*
 * Holds filter values, a name and a time range, plus a search flag; the one-argument constructor
 * leaves all filters null.
 */
package com.biz.dayao.ui.daily.activity

class VisitActivityHisExecFilterEvent(
    var name: String?,
    var time1Start: String?,
    var time1End: String?,
    var isSearch: Boolean
) {
    constructor(isSearch: Boolean) : this(null, null, null, isSearch)
}
