/*
 * Suspending extension on BillingViewModel that passes a prepared ExecuteTerminalReq to
 * ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ExecuteTerminalEntity
import com.biz.dayao.entity.req.ExecuteTerminalReq

/**
 * Returns one page of execution terminals for a dealer; any exception from the call propagates to
 * the caller.
 */
suspend fun BillingViewModel.getExecuteTerminalByDealerBlock(req: ExecuteTerminalReq): BaseBean<BasePage<ExecuteTerminalEntity>> {
    return ApiService.getInstance().getExecuteTerminalByDealer(req)
}
