/*
 * Immutable record pairing defaultDeliveryMan and deliveryMan codes and names with an
 * effectiveStatus and a startDate–endDate span.
 */
package com.biz.dayao.entity.rep

data class RuleTransferHistoryEntity(
    val id: String,
    val defaultDeliveryMan: String,
    val defaultDeliveryManName: String,
    val deliveryMan: String,
    val deliveryManName: String,
    val effectiveStatus: String,
    val endDate: String,
    val startDate: String,
    val tenantCode: String,
    val createTime: String
)
