/*
 * Suspending wrapper that fetches the warehouse list in one API call and hands back the response
 * unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.WarehouseEntity

/**
 * 获取库房列表
 */
suspend fun getWarehouseListBlock(): BaseBean<List<WarehouseEntity>> {
    return ApiService.getInstance().getWarehouseList()
}
