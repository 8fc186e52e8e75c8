package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//子级数据
suspend fun fetchProductLevelTreeChild(parentCode: String?) =ApiService.getInstance().productLevelTreeChild(parentCode)
