/*
 * Fetches the warehouse list for one tenant code through the shared ApiService instance and
 * returns the wrapped result.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.InventoryWarehouseEntity

/**
 * 仓库列表
 */
suspend fun warehouseList(tenantCode: String): BaseBean<List<InventoryWarehouseEntity>> {
    return ApiService.instance.warehouseList(tenantCode)
}
