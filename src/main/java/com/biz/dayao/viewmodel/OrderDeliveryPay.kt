/*
 * Suspending wrapper that submits a delivery-order payment request as is and returns a response
 * whose data is typed Any.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.OrderDeliveryPayReq

/**
 * 送货单缴款
 */
suspend fun orderDeliveryPayBlock(req: OrderDeliveryPayReq): BaseBean<Any> {
    return ApiService.getInstance().orderDeliveryPay(req)
}
