/*
 * Holds a report's totals and per-driver breakdown; only details and remark may be null.
 */
package com.biz.dayao.entity.rep

data class DeliveryReportEntity(
        val details: ArrayList<DeliveryManEntity>?,
        val id: String,
        val numberOfDistribution: Int, // 已配送点数
        val numberOfOrder: Int, // 配送订单数
        val remark: String?,
        val tenantCode: String)
