/*
 * Holds one stock transfer order's details as strings, plus nullable lists of freezer lines and
 * product lines.
 */
package com.biz.dayao.entity.rep

import com.biz.dayao.entity.req.FreezerOrderLineReq

/**
 * Quantities and times, such as transferNumber, are plain strings rather than numbers or dates,
 * and both detail lists may be null, so callers must check them before iterating.
 */
data class FreezerTransferDetailEntity(
    val approveDate: String, //审核时间
    val approvePerson: String, //审核人
    val createAccount: String,  //创建人账号
    val createName: String, //创建人名称
    val createTime: String, //创建时间
    val freezerDetails: List<FreezerOrderLineReq>?,
    val productDetails: List<ProductDetail>?,
    val remark: String, //备注
    val transferCode: String, //调拨单号
    val transferInWarehouseName: String, //调入仓库
    val transferNumber: String, //调拨数量
    val transferOutWarehouseName: String, //调出仓库
    val transferStatus: String, //调拨单状态
    val transferTime: String, //调拨时间
    val transferType: String, //调拨单类型
    val transferInWarehouseLeaderName: String, //负责人
)
