package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//查询盘点列表
suspend fun fetchQueryInventoryList(terminalCode: String?)= ApiService.getInstance().queryInventoryList(terminalCode)
