/*
 * Suspending extension that loads one page of staff for a customer through ApiService and returns
 * the paged response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DriveUserEntity

/**
 * 获取员工列表
 */
suspend fun BillingViewModel.getUserListByCodeBlock(customerCode:String?,page:Int):BaseBean<B2bBasePage<DriveUserEntity>> {
	// The first argument is a fixed literal, and the page size comes from pageSize in scope.
	return ApiService.getInstance().getUserListByCode("ZW006",customerCode,page,pageSize)
}
