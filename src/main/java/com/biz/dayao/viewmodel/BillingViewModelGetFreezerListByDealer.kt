/*
 * Fetches one page of a dealer's freezers, optionally narrowed by a search key, through
 * ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.FreezerScanEntity

suspend fun BillingViewModel.getFreezerListByDealerBlock(
    dealerCode: String?,
    searchKey: String?,
    page: Int
): BaseBean<BasePage<FreezerScanEntity>> {
    // dealerCode and searchKey may be null; the page size comes from pageSize rather than from the
    // caller.
    return ApiService.getInstance().getFreezerListByDealer(dealerCode, searchKey, page, pageSize)
}
