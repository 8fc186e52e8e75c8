package com.biz.dayao.entity.rep

/**
 * Stock amounts are kept as strings while quantity is an Int; every field is non-null, so each
 * must be present.
 */
data class WarehouseInventoryEntity(
    //实际库存量
    val actualInventory: String,
    //待发货数量
    val awaitingDeliveryCount: String,
    //转换比例
    val conversionRatio: Double,
    //产品编码
    val productCode: String,
    //图片路径
    val productImg: String,
    //产品名称
    val productName: String,
    //数量
    val quantity:Int,
    //参考值
    val referenceValue: String,
    //剩余可用库存量
    val remainingInventory: String,
    //单位编码
    val unitCode:String,
    //仓库编码
    val warehouseCode: String,
    //仓库名称
    val warehouseName: String,

)
