/*
 * Suspends while approvalFreezer handles the ApprovalFreezerReq, then returns the API's BaseBean
 * as is.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.ApprovalFreezerReq

suspend fun approvalFreezerBlock(req: ApprovalFreezerReq): BaseBean<Any> =
    ApiService.instance.approvalFreezer(req)
