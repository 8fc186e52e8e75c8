/*
 * Fetches debt totals through ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DebtAmountEntity
import com.biz.dayao.entity.rep.EmptyPostEntity

/**
 * 获取欠款统计
 */
suspend fun BillingViewModel.getDebtStatisticsBlock(): BaseBean<DebtAmountEntity> {
    // The call takes an argument but no caller input, so a fresh EmptyPostEntity is passed.
    val entity = EmptyPostEntity()
    return ApiService.getInstance().getDebtStatistics(entity)
}
