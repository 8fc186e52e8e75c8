/*
 * Makes the same ApiService.terminalDetail call as terminalDetail1, returning the terminal detail
 * for the given code as is.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

suspend fun terminalDetail2(terminalCode: String): BaseBean<VisitTerminalDetailEntity> {
    return ApiService.getInstance().terminalDetail(terminalCode)
}
