package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//查询已有盘点品项集合仓位版
suspend fun fetchProductExistsInventory2(tenantCode: String,warehouseCode: String) = ApiService.getInstance().productExistsInventory2(tenantCode,warehouseCode)
