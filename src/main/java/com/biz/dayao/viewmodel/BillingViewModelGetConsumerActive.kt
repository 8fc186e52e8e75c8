/*
 * Loads one page of a dealer's rights activities, filtered by status and optional name, through
 * ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ConsumerListEntity

/**
 * 获取权益活动列表
 */
suspend fun BillingViewModel.getConsumerActiveBlock(dealerCode: String,
                                               activityStatus: String,
                                               page: Int,
                                               activityName: String?): BaseBean<B2bBasePage<ConsumerListEntity>> {
    // Page size comes from the view model's pageSize; a null activityName passes straight through.
    return ApiService.getInstance().getConsumerActive(dealerCode, activityStatus, page, pageSize, activityName)
}
