package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//获取更多数据
suspend fun fetchProductInventoryMore(excludeProductCodes: List<String>?,productLevelCode: String?,keyword: String?,tenantCode: String?,page: Int,model: VisitViewModel) = ApiService.getInstance().productInventory(excludeProductCodes,productLevelCode,keyword,tenantCode,page,model.pageSize)
