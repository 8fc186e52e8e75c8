/*
 * Suspending wrapper that hands an AllocationDriveReq straight to ApiService.transferDriver.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.AllocationDriveReq

suspend fun transferDriverBlock(req: AllocationDriveReq): BaseBean<Any> = ApiService.instance.transferDriver(req)
