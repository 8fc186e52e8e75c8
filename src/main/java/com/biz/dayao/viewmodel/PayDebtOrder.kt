/*
 * Takes the same DebtPayReq type as payDebtTerminalBlock but calls the per-order payment endpoint;
 * the response data is a BigDecimal.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.DebtPayReq
import java.math.BigDecimal

/**
 * 缴纳应收款时，单据列表缴纳
 */
suspend fun payDebtOrderBlock(req: DebtPayReq): BaseBean<BigDecimal> {
    return ApiService.getInstance().payDebtOrder(req)
}
