/*
 * Fetches city manager records for a customer through the shared ApiService instance and returns
 * its wrapped response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.CityManagerEntity

/**
 * 获取城经理信息
 */
suspend fun BillingViewModel.getCityManagerBlock(customerCode: String): BaseBean<List<CityManagerEntity>> {
    return ApiService.getInstance().getCityManager(customerCode)
}
