/*
 * Holds one terminal's enrollment in an activity with salesman, tenant and flow codes; only the
 * address and the mutable photo list may be null.
 */
package com.biz.dayao.entity.rep

data class ConsumerTerminalEntity (
    val activityCode: String,
    val activityName: String,
    val finishStatus: String,
    val heldFlag: String,
    val id: String,
    val joinDate: String,
    val salesmanCode: String,
    val salesmanName: String,
    val tenantCode: String,
    val terminalAddress: String?,
    val terminalCode: String,
    val terminalName: String,
    val flowCode: String,
    val fileHeadList: MutableList<ActiveTerminalPhoto>?
)
