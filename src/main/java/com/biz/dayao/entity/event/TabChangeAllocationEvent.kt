/*
 * Event carrying a tab index and an optional driver name that defaults to null.
 */
package com.biz.dayao.entity.event

data class TabChangeAllocationEvent(
    var index: Int,
    var driverName: String? = null,
)
