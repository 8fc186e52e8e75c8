/*
 * Holds a request to create a transfer between two warehouses, each given by both code and name.
 */
package com.biz.dayao.entity.req

/**
 * Both line lists default to null, so either one may be left out.
 */
data class LoadingCreateReq (
    /**调入仓库代码*/
    var transferInWarehouseCode: String,
    /**调入仓库名称*/
    var transferInWarehouseName: String,
    /**调出仓库代码*/
    var transferOutWarehouseCode: String,
    /**调出仓库名称*/
    var transferOutWarehouseName: String,
    /**类型*/
    var transferType: String,
    /**产品信息*/
    var productDetails: MutableList<OrderGoodsLineReq>? =null,
    /**冰柜信息*/
    var freezerDetails: MutableList<FreezerOrderLineReq>? =null

)
