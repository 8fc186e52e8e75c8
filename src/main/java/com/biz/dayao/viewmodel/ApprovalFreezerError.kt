/*
 * Forwards an ApprovalFreezerErrorReq to approvalFreezerError and returns the result, so it must
 * run inside a coroutine.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.ApprovalFreezerErrorReq

suspend fun approvalFreezerErrorBlock(req: ApprovalFreezerErrorReq): BaseBean<Any> =
    ApiService.instance.approvalFreezerError(req)
