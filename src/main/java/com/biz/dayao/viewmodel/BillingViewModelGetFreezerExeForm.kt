/*
 * Passes a FreezerExeFormReq to ApiService and returns the freezer execution form it answers,
 * without changing the response.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerExeFormEntity
import com.biz.dayao.entity.req.FreezerExeFormReq

suspend fun getFreezerExeFormBlock(req: FreezerExeFormReq): BaseBean<FreezerExeFormEntity> {
    return ApiService.getInstance().getFreezerExeForm(req)
}
