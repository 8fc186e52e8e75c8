/*
 * Holds a search flag and an optional status; the one-argument constructor leaves status null.
 */
package com.biz.dayao.ui.work.customer

class CustomerFilterEvent {
    var status: String? = null
    var isSearch = false

    constructor(isSearch: Boolean) {
        this.isSearch = isSearch
    }

    constructor(status: String?, isSearch: Boolean) {
        this.status = status
        this.isSearch = isSearch
    }

}
