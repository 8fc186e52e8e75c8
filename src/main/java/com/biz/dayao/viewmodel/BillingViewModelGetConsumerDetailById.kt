/*
 * Fetches a rights activity's detail by id through ApiService; the response is returned as
 * received, without checks.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ConsumerRuleEntity

/**
 * 根据id获取权益活动详情
 */
suspend fun BillingViewModel.getConsumerDetailByIdBlock(id: String): BaseBean<ConsumerRuleEntity> {
    return ApiService.getInstance().getConsumerDetailById(id)
}
