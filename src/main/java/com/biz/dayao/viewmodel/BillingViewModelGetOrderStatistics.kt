/*
 * Requests order statistics from ApiService with no parameters and returns the BaseBean response
 * as received.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.OrderStatisticsEntity

suspend fun BillingViewModel.getOrderStatisticsBlock(): BaseBean<OrderStatisticsEntity> = ApiService.getInstance().getOrderStatistics()
