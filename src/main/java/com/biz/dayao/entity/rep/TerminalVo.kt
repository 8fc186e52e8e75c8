/*
 * Carries three nullable, read-only counts: qualified, not qualified, and satyAuditNum.
 */
package com.biz.dayao.entity.rep

data class TerminalVo(
    val notQualifiedNum: Int?,
    val qualifiedNum: Int?,
    val satyAuditNum: Int?
)
