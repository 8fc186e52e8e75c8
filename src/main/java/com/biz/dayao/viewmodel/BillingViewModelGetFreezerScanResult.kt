/*
 * Resolves a freezer scan result from a FreezerNoDetailReq by calling ApiService, returning the
 * response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.req.FreezerNoDetailReq

/**
 * Shares its name with the String overload; Kotlin chooses between them by the argument type.
 */
suspend fun getFreezerScanResultBlock(req: FreezerNoDetailReq): BaseBean<FreezerScanEntity> {
    return ApiService.getInstance().getFreezerScanResult(req)
}
