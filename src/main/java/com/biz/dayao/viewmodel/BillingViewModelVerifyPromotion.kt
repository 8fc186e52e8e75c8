/*
 * Forwards a PromotionVerifyReq to ApiService.verifyPromotion and returns its reply, whose payload
 * is an ArrayList of OrderGoodsLineReq lines.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.entity.req.PromotionVerifyReq
import java.util.ArrayList

suspend fun verifyPromotionBlock(
    req: PromotionVerifyReq
): BaseBean<ArrayList<OrderGoodsLineReq>> =
    ApiService.instance.verifyPromotion(req)
