/*
 * Holds an id, process status and apply type, all non-null strings.
 */
package com.biz.dayao.entity.req

data class ApprovalFreezerErrorReq(
    var id: String,
    var processStatus: String,
    var applyType: String
)
