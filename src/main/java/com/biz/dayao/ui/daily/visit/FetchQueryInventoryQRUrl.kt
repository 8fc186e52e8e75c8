package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService

//物流二维码扫码获取物流信息
suspend fun fetchQueryInventoryQRUrl(qr: String)= ApiService.getInstance().queryInventoryQRUrl(qr)
