/*
 * Immutable data class holding one freezer approval record, with its dealer, terminal, freezer and
 * launch-period fields together.
 */
package com.biz.dayao.entity.rep

/**
 * Only freezerStatus and pohtoVoList accept null; fileVoList is typed Any, so readers must cast
 * it.
 */
data class FreezerApprovalEntity(
    val assetModel: String,
    val cashAmount: Int,
    val dealerCode: String,
    val dealerName: String,
    val displayDemand: String,
    val fileVoList: Any,
    val freezerAddress: String,
    val freezerBrand: String,
    val freezerLaunchCode: String,
    val freezerNo: String,
    val freezerStatus: String?,
    val id: String,
    val launchDate: String,
    val launchEndDate: String,
    val launchStartDate: String,
    val pohtoVoList: List<PohtoVo>?,
    val procureYear: String,
    val purchaseDemand: String,
    val remark: String,
    val statusVos: List<StatusVo>,
    val tenantCode: String,
    val terminalAddress: String,
    val terminalCode: String,
    val terminalName: String
)
