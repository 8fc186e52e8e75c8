/*
 * Holds mutable nullable status, start and end time strings plus an isSearch flag.
 */
package com.biz.dayao.ui.work.summary

class SummaryFilterEvent(var status: String?, var startTime: String?, var endTime: String?, var isSearch:Boolean) {
    /**
     * Leaves status and both times null.
     */
    constructor(isSearch: Boolean) : this(null, null, null, isSearch)
}
