/*
 * Immutable record that holds BigDecimal amounts, string fields and nested lists of Group, Head
 * and CommentEntity values.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

/**
 * Only id is non-null, so every other property, including each list, may be absent and must be
 * null-checked.
 */
data class PredetermineExeTerminalEntity(
    val activityAmount: BigDecimal?,
    val activityCode: String?,
    val activityName: String?,
    val approvePerson: String?,
    val createName: String?,
    val dealerCode: String?,
    val dealerName: String?,
    val flowCode: String?,
    val groupGiftList: List<Group>?,
    val groupList: List<Group>?,
    val headList: List<Head>?,
    val id: String,
    val qualifiedFlag: String?,
    val receiptAmount: BigDecimal?,
    val recordList: List<CommentEntity>?
)
