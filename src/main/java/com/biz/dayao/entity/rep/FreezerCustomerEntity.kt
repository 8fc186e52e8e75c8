/*
 * Immutable dealer summary with contact details and two integer counts, registeNum and waitNum.
 */
package com.biz.dayao.entity.rep

data class FreezerCustomerEntity(
    val channel: String,
    val dealerCode: String,
    val dealerContact: String,
    val dealerContactPhone: String,
    val dealerName: String,
    val id: String,
    val registeNum: Int,
    val waitNum: Int
)
