/*
 * Suspending wrapper that fetches stock for several product codes in one warehouse through a
 * single API call.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ProductInventoryEntity

/**
 * 获取仓库里商品列表
 * @param warehouseCode 大仓代码
 * @param productCodes 商品代码集合
 */
suspend fun getWarehouseProductInventoryBlock(
    warehouseCode: String,
    productCodes: List<String>
): BaseBean<List<ProductInventoryEntity>> {
    // The whole productCodes list is passed through as is, so all codes go out in one request.
    return ApiService.getInstance().getWarehouseProductInventory(warehouseCode, productCodes)
}
