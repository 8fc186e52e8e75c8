/*
 * Suspending wrapper that sends one batch approve-or-reject request built from req and returns a
 * response whose data is typed Any.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.OrderUpdateReq

/**
 * 批量同意/拒绝申请单-BATCH
 * @param req 申请单id集合
 */
suspend fun orderApproveBlock(req: OrderUpdateReq): BaseBean<Any> {
    return ApiService.getInstance().orderApprove(req)
}
