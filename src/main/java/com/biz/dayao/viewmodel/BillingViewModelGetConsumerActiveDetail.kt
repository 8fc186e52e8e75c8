/*
 * Loads one rights activity's rule details by id through the shared ApiService, returning its
 * wrapped response.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ConsumerRuleEntity

/**
 * 获取权益活动明细
 */
suspend fun BillingViewModel.getConsumerActiveDetailBlock(id: String): BaseBean<ConsumerRuleEntity> {
    return ApiService.getInstance().getConsumerActiveDetail(id)
}
