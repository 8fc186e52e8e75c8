/*
 * Bundles a nullable list of dealer entries with totals kept as non-null strings.
 */
package com.biz.dayao.entity.rep

data class ExecuteCustomerEntity(
    val list: List<ExecuteDealerEntity>?,
    val totalNotQualifiedNum: String,
    val totalQualifiedNum: String,//合格数
    val totalSatyAuditNum: String,
    val totalTerminalNum: String//终端数
)
