/*
 * Suspending extension with no parameters that fetches the salesman list from ApiService and
 * returns its BaseBean unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.SaleManEntity

/**
 * 获取业务员列表
 */
suspend fun BillingViewModel.getSaleManListBlock():BaseBean<List<SaleManEntity>> {
	return ApiService.getInstance().getSaleManList()
}
