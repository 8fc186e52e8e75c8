/*
 * Sends the merge-order request through ApiService and returns its BaseBean-wrapped goods lines
 * unchanged, with no extra handling.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.LoadingMergeOrderReq
import com.biz.dayao.entity.req.OrderGoodsLineReq

suspend fun BillingViewModel.getMergeGoodsByCodeBlock(req: LoadingMergeOrderReq): BaseBean<List<OrderGoodsLineReq>> = ApiService.getInstance().getMergeGoodsByCode(req)
