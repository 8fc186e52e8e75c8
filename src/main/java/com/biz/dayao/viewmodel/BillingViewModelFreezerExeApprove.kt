/*
 * Suspends while submitting a freezer approval request to ApiService and returns its BaseBean
 * reply unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerApproveReq

/**
    * 审核冰箱
    * @param req 审核请求体
    * @return 操作结果
    */
   suspend fun freezerExeApproveBlock(req: FreezerApproveReq): BaseBean<Any> {
       return ApiService.getInstance().freezerExeApprove(req)
   }
