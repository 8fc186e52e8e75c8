/*
 * Builds a suspend block for a page of history orders; the OrderListReq goes through unchanged and
 * no pageSize is added here.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.req.OrderListReq

fun BillingViewModel.getHistoryOrderBlock(
    req: OrderListReq
): suspend () -> BaseBean<B2bBasePage<BillingOrderListEntity>> {
    return {
        ApiService.instance.getHistoryOrder(req)
    }
}
