/*
 * Suspending extension that fetches one page of transfer rule history through ApiService and
 * returns the paged response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.RuleTransferHistoryEntity

/**
 * 分页获取转移规则历史列表
 */
suspend fun BillingViewModel.getTransferRuleHistoryBlock(page:Int):BaseBean<B2bBasePage<RuleTransferHistoryEntity>> {
	// Only the page number varies, because pageSize comes from the enclosing scope.
	return ApiService.getInstance().getTransferRuleHistory(page,pageSize)
}
