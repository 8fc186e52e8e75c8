/*
 * Immutable record of one warehouse transfer: code, number, source and destination warehouses,
 * status, type, times, approver, creator and remark; both detail lists are typed List<Any>, so
 * elements need casting.
 */
package com.biz.dayao.entity.rep

data class LoadingListEntity(
    val approveDate: String,
    val approvePerson: String,
    val freezerDetails: List<Any>,
    val productDetails: List<Any>,
    val remark: String,
    val transferCode: String,
    val transferInWarehouseName: String,
    val transferNumber: String,
    val transferOutWarehouseName: String,
    val transferStatus: String,
    val transferTime: String,
    val transferType: String,
    val createName: String,
    val createAccount: String,
    val transferInWarehouseLeaderName: String
)
