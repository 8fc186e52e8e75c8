/*
 * Pairs an apply code with a process status; neither may be null.
 */
package com.biz.dayao.entity.req

data class ApprovalFreezerReq(
    var applyCode: String,
    var processStatus: String
)
