/*
 * Loads a customer's gift promotions through ApiService as one paged result.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.PromotionEntity

/**
 * 获取客户的赠品列表
 * customerCode 当前客户code
 **/
suspend fun BillingViewModel.getCuxActiveListBlock(customerCode: String?): BaseBean<B2bBasePage<PromotionEntity>> {
    // The type is fixed to "gift"; customerCode may be null.
    return ApiService.getInstance()
        .getCuxActiveList("gift", customerCode)
}
