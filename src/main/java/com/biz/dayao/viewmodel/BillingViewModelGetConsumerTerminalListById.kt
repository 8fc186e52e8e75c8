/*
 * Loads one page of terminals in a rights activity, keyed by activity code, through ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ConsumerTerminalEntity

/**
 * 根据活动code获取权益活动的终端列表
 */
suspend fun BillingViewModel.getConsumerTerminalListByIdBlock(
    activityCode: String,
    page: Int): BaseBean<B2bBasePage<ConsumerTerminalEntity>> {
    // The page size is the view model's pageSize, not a caller argument.
    return ApiService.getInstance().getConsumerTerminalListById(activityCode, page, pageSize)
}
