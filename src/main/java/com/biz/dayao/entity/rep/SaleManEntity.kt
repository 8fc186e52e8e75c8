/*
 * Nullable salesperson phone and name, plus a mutable isSelected flag that defaults to false.
 */
package com.biz.dayao.entity.rep

data class SaleManEntity(
    val phoneNumber: String?,
    val userName: String?,
    var isSelected: Boolean = false,
)
