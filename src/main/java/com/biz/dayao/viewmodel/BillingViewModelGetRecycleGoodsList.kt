/*
 * Suspending extension that requests one page of recycle goods from ApiService and returns the
 * paged BaseBean response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.RecycleGoodsEntity

/**
 * 分页查询回收商品列表
 */
suspend fun BillingViewModel.getRecycleGoodsListBlock(page:Int, customerCode:String?, type:String?,terminalCode: String?):BaseBean<B2bBasePage<RecycleGoodsEntity>> {
	// The page size comes from pageSize in scope, not from the caller.
	return ApiService.getInstance().getRecycleGoodsList(page,pageSize,customerCode,type,terminalCode)
}
