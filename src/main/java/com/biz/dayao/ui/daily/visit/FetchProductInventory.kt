package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//动态搜索商品
suspend fun fetchProductInventory(excludeProductCodes: List<String>?,productLevelCode: String?,keyword: String?,tenantCode: String?,page: Int,model: VisitViewModel) = ApiService.getInstance().productInventory(excludeProductCodes,productLevelCode,keyword,tenantCode,page,model.pageSize)
