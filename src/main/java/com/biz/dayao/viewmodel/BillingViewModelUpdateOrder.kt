/*
 * Sends a BillingOrderReq to ApiService.updateOrder from a coroutine and returns the reply, whose
 * payload is a BillingOrderEntity.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.req.BillingOrderReq

suspend fun updateOrderBlock(orderReq: BillingOrderReq): BaseBean<BillingOrderEntity> =
    ApiService.instance.updateOrder(orderReq)
