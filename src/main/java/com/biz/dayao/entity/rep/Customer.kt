/*
 * Mutable customer row linked to an activity execution record; every field nullable.
 */
package com.biz.dayao.entity.rep

data class Customer(
    var activityExecutionRecordId: String?,
    var customerCode: String?,
    var customerName: String?,
    var id: String?,
    var mainId: String?
)
