/*
 * Request with an id, freezer id list, optional destination warehouse.
 */
package com.biz.dayao.entity.req

data class TransferInReq(
    var id: String,
    var freezerIdList: List<String>,
    var toWarehouseCode: String? = null,
    var toWarehouseName: String? = null
)
