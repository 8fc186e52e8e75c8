/*
 * Fetches one page of the loading list from the shared ApiService instance.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.LoadingListEntity

/**
 * The filters pass through unchanged and may be null; the page size comes from pageSize rather
 * than from the caller.
 */
suspend fun BillingViewModel.getLoadingListBlock(transferCode: String?, inWarehouseCode: String?, outWarehouseCode: String?, transferStatus: String?, transferTimeEnd: String?, transferTimeStart: String?, page: Int): BaseBean<B2bBasePage<LoadingListEntity>> =
    ApiService.getInstance().getLoadingList(
        transferCode, inWarehouseCode, outWarehouseCode, transferStatus, transferTimeEnd, transferTimeStart, page, pageSize)
