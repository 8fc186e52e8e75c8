package com.biz.dayao.ui.work.task

class TaskFilterEvent(
    var title: String?,
    var user: String?,
    var status: String?,
    var time1Start: String?,
    var time1End: String?,
    var time2Start: String?,
    var time2End: String?,
    var isSearch: Boolean
) {
    constructor(isSearch: Boolean) : this(null, null, null, null, null, null, null, isSearch)
}
