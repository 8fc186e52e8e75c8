/*
 * Calls rejectTransferOrder on the shared ApiService instance, wrapping the single code as the
 * request list's only entry.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.LoadingApproveReq

suspend fun rejectTransferOrderBlock(
    code: String
): BaseBean<Any> = ApiService.instance.rejectTransferOrder(LoadingApproveReq(arrayListOf(code)))
