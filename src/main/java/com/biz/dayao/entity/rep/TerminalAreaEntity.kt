/*
 * Pairs an area code with an area name; either may be null.
 */
package com.biz.dayao.entity.rep

data class TerminalAreaEntity(
        var areaCode: String?,
        var areaName: String?
)
