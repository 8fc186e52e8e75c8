package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//二维码扫码查询
suspend fun fetchQueryInventoryQR(qr: String)= ApiService.getInstance().queryInventoryQR(qr)
