/*
 * Suspending wrapper that fetches the delivery-order report; it takes no parameters and returns
 * the BaseBean response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DeliveryReportEntity

/**
 * 送货单回报
 */
suspend fun orderDeliveryReportBlock(): BaseBean<DeliveryReportEntity> {
    return ApiService.getInstance().orderDeliveryReport()
}
