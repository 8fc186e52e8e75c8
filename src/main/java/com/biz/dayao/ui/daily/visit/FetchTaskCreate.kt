package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//提交盘点数据
suspend fun fetchTaskCreate(json: Any?)= ApiService.getInstance().workTaskCreate(json)
