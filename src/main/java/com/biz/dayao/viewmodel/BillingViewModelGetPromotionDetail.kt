/*
 * Suspending extension that forwards both codes to ApiService and returns its BaseBean result
 * unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.PromotionDetailEntity

/**
 * 根据活动code查促销规则详情
 */
suspend fun BillingViewModel.getPromotionDetailBlock(activeCode:String?,customerCode:String?):BaseBean<PromotionDetailEntity> {
	// The middle argument is a fixed literal that callers cannot vary.
	return ApiService.getInstance().getPromotionDetail(activeCode,"ballastExecute",customerCode)
}
