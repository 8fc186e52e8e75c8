/*
 * Looks up freezer approval information by id through ApiService and returns the wrapped answer
 * unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerApprovalEntity

suspend fun getFreezerApprovalInfoBlock(id: String): BaseBean<FreezerApprovalEntity> {
    return ApiService.getInstance().getFreezerApprovalInfo(id)
}
