/*
 * Submits a BillingOrderReq via commitBillingOrder and returns a BaseBean that carries the
 * BillingOrderEntity produced by that call.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.req.BillingOrderReq

suspend fun commitBillingOrderBlock(req: BillingOrderReq): BaseBean<BillingOrderEntity> =
    ApiService.instance.commitBillingOrder(req)
