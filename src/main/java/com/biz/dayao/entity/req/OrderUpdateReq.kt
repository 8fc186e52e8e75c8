package com.biz.dayao.entity.req

/**
 * 批量修改订单状态
 */
data class OrderUpdateReq(
    var ids: ArrayList<String>,
    var status: String,
    var cancelReason: String? = null,
    var rejectReason: String? = null,
)
