/*
 * Breaks a FreezerExeTerminalReq into separate query values and asks ApiService for one page of
 * freezer execution terminals.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.FreezerExeTerminalEntity
import com.biz.dayao.entity.req.FreezerExeTerminalReq

suspend fun getFreezerExeDetailByDealerBlock(req: FreezerExeTerminalReq): BaseBean<BasePage<FreezerExeTerminalEntity>> {
    // Arguments are passed by position, so the order dealerCode, processStatus, queryScope,
    // clientName, freezerNo, startDate, endDate, page, size must match
    // getFreezerExeDetailByDealer's parameter order.
    return ApiService.getInstance().getFreezerExeDetailByDealer(
        req.dealerCode,
        req.processStatus,
        req.queryScope,
        req.clientName,
        req.freezerNo,
        req.startDate,
        req.endDate,
        req.page,
        req.size
    )
}
