package com.biz.dayao.entity.rep

import com.biz.dayao.entity.req.OrderGoodsLineReq

// 要配送的订单
data class DeliveryOrderEntity(
        val creatorFullName: String,
        val creatorPhone: String,
        val id: String,
        val orderCode: String,
        val productVoList: List<OrderGoodsLineReq>)
