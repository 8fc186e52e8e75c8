/*
 * Fetches one page of execution activities, filtered by type, status and an optional keyword,
 * through ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ExecuteListEntity

suspend fun BillingViewModel.getExecuteListBlock(
    activityType: String,
    activityStatus: String,
    keyWord: String?,
    page: Int
): BaseBean<BasePage<ExecuteListEntity>> {

    // The caller picks only the page number; the page size comes from pageSize, so every page
    // request uses that same size.
    return ApiService.getInstance().getExecuteList(activityType, activityStatus, keyWord, page, pageSize)
}
