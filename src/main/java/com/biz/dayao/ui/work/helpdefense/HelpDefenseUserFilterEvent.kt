/*
 * Carries a position level, an organisation and a search flag; the one-argument constructor leaves
 * both strings null.
 */
package com.biz.dayao.ui.work.helpdefense

class HelpDefenseUserFilterEvent(
    positionLevel:String?,
    org: String?,
    isSearch:Boolean
) {
    var positionLevel: String? = null
    var org: String? = null
    var isSearch = false
    constructor(isSearch:Boolean): this(null,null,isSearch)

    init {
        this.positionLevel = positionLevel
        this.org = org
        this.isSearch = isSearch
    }
}
