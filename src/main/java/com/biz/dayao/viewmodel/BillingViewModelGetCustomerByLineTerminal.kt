/*
 * Pages customer activities on a marketing line for a terminal and customer via ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.LineCustomerEntity

/**
 * 获取终端客户活动列表-营销线路
 * page 分页
 * terminalCode 当前终端code
 * customerCode 客户code
 **/
suspend fun BillingViewModel.getCustomerByLineTerminalBlock(
    page: Int,
    terminalCode: String?,
    customerCode: String?,
): BaseBean<BasePage<LineCustomerEntity>> {
    // Null codes pass through as is; pageSize comes from the view model.
    return ApiService.getInstance()
        .getCustomerByLineTerminal(page, pageSize, terminalCode, customerCode)
}
