package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DebtTerminalEntity

/**
 * 根据终端code查询客户欠款
 * terminalCode 终端code
 * keyWord 搜索关键字
 */
suspend fun BillingViewModel.getDebtInfoByTerminalBlock(
    terminalCode: String,
    keyWord: String?,
    page: Int,
): BaseBean<B2bBasePage<DebtTerminalEntity>> {
    // The page number is sent; the page size is left to the server.
    return ApiService.getInstance().getDebtInfoByTerminal(terminalCode, keyWord, page)
}
