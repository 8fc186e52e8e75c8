/*
 * Suspending wrapper that uploads a whole batch of freezer records in one call and returns a list
 * of FreezerScanEntity results.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.req.FreezerRegisterReq

/**
 * 登记上传
 * @param req 需要提交的冰柜档案列表
 */
suspend fun registerFreezerBlock(req: ArrayList<FreezerRegisterReq>): BaseBean<List<FreezerScanEntity>> {
    return ApiService.getInstance().registerFreezer(req)
}
