/*
 * Carries an optional status string and a search flag for filtering.
 */
package com.biz.dayao.ui.work.approval

class ApprovalFilterEvent(var status:String?, var isSearch:Boolean) {
    constructor(isSearch: Boolean) : this(null, isSearch)
}
