/*
 * Holds two line filters and a search flag; the short constructor leaves both filters null.
 */
package com.biz.dayao.ui.daily.terminal

class TerminalLineFilterEvent(var city: String?, var user: String?, var isSearch: Boolean) {
    constructor(isSearch: Boolean) : this(null, null, isSearch)
}
