/*
 * Holds one transfer between an outgoing and an incoming warehouse, with its number, status, type,
 * time and approval details.
 */
package com.biz.dayao.entity.rep

/**
 * The approval and inventory date fields are typed Any, so readers must check their runtime type
 * before using them.
 */
data class LoadingHistoryEntity(
    val approveDate: Any,
    val approvePerson: Any,
    val approvePersonName: Any,
    val id: String,
    val inventoryDate: Any,
    val tenantCode: String,
    val transferCode: String,
    val transferInWarehouseCode: String,
    val transferInWarehouseName: String,
    val transferNumber: String,
    val transferOutWarehouseCode: String,
    val transferOutWarehouseName: String,
    val transferStatus: String,
    val transferTime: String,
    val transferType: String
)
