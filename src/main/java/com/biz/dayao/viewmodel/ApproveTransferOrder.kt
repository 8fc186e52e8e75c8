/*
 * Wraps one code in a one-element list, because LoadingApproveReq takes a list, and sends it to
 * approveTransferOrder.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.LoadingApproveReq

suspend fun approveTransferOrderBlock(code: String): BaseBean<Any> {
    val req = LoadingApproveReq(arrayListOf(code))
    return ApiService.instance.approveTransferOrder(req)
}
