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
): BaseBean<B2bBasePage<DebtTerminalEntity>> {
    // No page number or size is sent, even though the result comes back as a page.
    return ApiService.getInstance().getDebtInfoByTerminal(terminalCode, keyWord)
}
