/*
 * Suspending extension that looks up one transfer order by its non-null code through ApiService
 * and returns the response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerTransferDetailEntity

/**
 * 流向单详情
 */
suspend fun BillingViewModel.getTransferOrderDetailBlock(transferCode:String):BaseBean<FreezerTransferDetailEntity> {
	return ApiService.getInstance().getTransferOrderDetail(transferCode)
}
