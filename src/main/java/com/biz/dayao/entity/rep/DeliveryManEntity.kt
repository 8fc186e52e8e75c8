package com.biz.dayao.entity.rep

//配送员点
data class DeliveryManEntity(
        val driverFullName: String?,
        val driverUserCode: String?,
        val numberOfOrder: Int?,  //配送订单数
        val numberOfDistribution: Int?  //已配送点数
)
