package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//查询已有盘点品项集合
suspend fun fetchProductExistsInventory(tenantCode: String) = ApiService.getInstance().productExistsInventory(tenantCode)
