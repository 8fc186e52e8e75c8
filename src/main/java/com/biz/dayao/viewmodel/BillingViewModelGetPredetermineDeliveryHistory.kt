/*
 * Fetches one page of predetermined delivery history for a customer and an order meeting through
 * ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DeliveryOrderEntity

/**
 * The page size is taken from pageSize, not from the caller.
 */
suspend fun BillingViewModel.getPredetermineDeliveryHistoryBlock(customerCode: String, orderMeetingCode: String, page: Int): BaseBean<B2bBasePage<DeliveryOrderEntity>> =
    ApiService.getInstance().getPredetermineDeliveryHistory(customerCode, orderMeetingCode, page, pageSize)
