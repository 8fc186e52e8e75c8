/*
 * Fetches a terminal's detail by code through ApiService and returns the wrapped entity unchanged.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

suspend fun terminalDetail1(terminalCode: String): BaseBean<VisitTerminalDetailEntity> {
    return ApiService.getInstance().terminalDetail(terminalCode)
}
