/*
 * Builds a suspend block that fetches one page of billing goods, filtered by the nullable
 * customer, terminal, category, popular-flag and keyword arguments.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BillingGoodsEntity

fun BillingViewModel.getGoodsListBlock(
    page: Int,
    customerCode: String?,
    terminalCode: String?,
    categoryCode: String?,
    popularFlag: String?,
    searchKeyword: String?
): suspend () -> BaseBean<B2bBasePage<BillingGoodsEntity>> {
    return {
        // Arguments are passed by position, so their order must match the getGoodsList parameters;
        // null filters are passed through as they are.
        ApiService.instance.getGoodsList(
            page,
            pageSize,
            customerCode,
            terminalCode,
            categoryCode,
            popularFlag,
            searchKeyword
        )
    }
}
