/*
 * Passes an AllocationDriveReq to allocationDriver on the API and returns the BaseBean it yields.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.AllocationDriveReq

suspend fun allocationDriverBlock(req: AllocationDriveReq): BaseBean<Any> =
    ApiService.instance.allocationDriver(req)
