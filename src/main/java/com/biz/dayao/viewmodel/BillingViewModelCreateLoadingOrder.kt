/*
 * Suspends while sending a loading-order create or edit request to ApiService and returns its
 * BaseBean<String> reply as is.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.LoadingCreateReq

/**
    * 新增/编辑装车单
    * @param req 新增装车单请求体
    * @return 操作结果
    */
   suspend fun createLoadingOrderBlock(req: LoadingCreateReq): BaseBean<String> {
       return ApiService.getInstance().createLoadingOrder(req)
   }
