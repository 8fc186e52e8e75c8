/*
 * Suspending extension that forwards a nullable dealer code to ApiService and returns the
 * BaseBean-wrapped FreezerCustomerEntity unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerCustomerEntity

/**
 * 根据经销商获取注册信息
 */
suspend fun BillingViewModel.getRegisterInfoByDealerBlock(dealerCode:String?):BaseBean<FreezerCustomerEntity> {
	return ApiService.getInstance().getRegisterInfoByDealer(dealerCode)
}
