/*
 * Holds one terminal's client details, coordinates, shop image path and plan detail ID, plus a
 * mutable selection flag.
 */
package com.biz.dayao.entity.rep

/**
 * Every constructor property is nullable and mutable, so changing one alters equals and hashCode.
 */
data class HelpDefenseTerminalEntity(
    var clientAddress: String?,
    var clientCode: String?,
    var clientName: String?,
    var clientRoute: String?,
    var clientSubName: String?,
    var clientType: String?,
    var latitude: Double?,
    var longitude: Double?,
    var shopImagePath: String?,
    var planDetailId: String?
) {
    // Selection state; kept out of equals/hashCode/copy
    var isSelect: Boolean = false
}
