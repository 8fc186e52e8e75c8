/*
 * Takes the same DebtPayReq type as payDebtOrderBlock but calls the per-terminal payment endpoint;
 * the response data is a BigDecimal.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.DebtPayReq
import java.math.BigDecimal

/**
 * 缴纳应收款时，终端列表缴纳
 */
suspend fun payDebtTerminalBlock(req: DebtPayReq): BaseBean<BigDecimal> {
    return ApiService.getInstance().payDebtTerminal(req)
}
