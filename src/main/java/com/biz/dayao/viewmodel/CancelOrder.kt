/*
 * Forwards an OrderUpdateReq to cancelOrder on the API and returns its response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.OrderUpdateReq

suspend fun cancelOrderBlock(req: OrderUpdateReq): BaseBean<Any> =
    ApiService.instance.cancelOrder(req)
