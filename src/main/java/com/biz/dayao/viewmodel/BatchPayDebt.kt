/*
 * Sends a DebtPayReq to batchPayDebt and returns the BaseBean, whose payload is a BigDecimal
 * value.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.DebtPayReq
import java.math.BigDecimal

suspend fun batchPayDebtBlock(req: DebtPayReq): BaseBean<BigDecimal> =
    ApiService.instance.batchPayDebt(req)
