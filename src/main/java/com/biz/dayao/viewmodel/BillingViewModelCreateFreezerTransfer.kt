/*
 * Suspends while passing a freezer transfer request straight to ApiService and returns its
 * BaseBean reply.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.FreezerTransferReq

/**
    * 创建冰箱调拨
    * @param req 调拨请求体
    * @return 操作结果
    */
   suspend fun createFreezerTransferBlock(req: FreezerTransferReq): BaseBean<Any> {
       // There is no try/catch, so any failure reaches the caller.
       return ApiService.getInstance().createFreezerTransfer(req)
   }
