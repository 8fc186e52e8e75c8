/*
 * Loads one page of the current user's customers through ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.FreezerCustomerEntity

/**
 * 获取当前用的客户列表
 * page 分页
 **/
suspend fun BillingViewModel.getDealerBlock(
    page: Int,
): BaseBean<BasePage<FreezerCustomerEntity>> {
    // Only the page number varies; size is the view model's pageSize.
    return ApiService.getInstance().getDealer(page, pageSize)
}
