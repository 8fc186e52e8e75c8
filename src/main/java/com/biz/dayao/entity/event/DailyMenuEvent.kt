/*
 * Event carrying a list of MenuEntity items as its children.
 */
package com.biz.dayao.entity.event

import com.biz.dayao.entity.rep.MenuEntity

data class DailyMenuEvent(
    var children: List<MenuEntity>
)
