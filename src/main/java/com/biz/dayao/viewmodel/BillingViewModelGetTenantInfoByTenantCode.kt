/*
 * Suspending extension that passes a non-null tenant code to ApiService and returns the
 * BaseBean-wrapped TenantEntity as received.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.TenantEntity

/**
 * 根据租户编码查租户信息
 */
suspend fun BillingViewModel.getTenantInfoByTenantCodeBlock(tenantCode:String):BaseBean<TenantEntity> {
	return ApiService.getInstance().getTenantInfoByTenantCode(tenantCode)
}
