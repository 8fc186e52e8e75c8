/*
 * Puts the terminal code into a one-entry map, sends it as the request body and returns the
 * activity report the call yields.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ReportActivityEntity

suspend fun terminalActivityReport(terminalCode: String): BaseBean<ReportActivityEntity> {
    val jsonBean = hashMapOf<String, Any>()
    jsonBean["terminalCode"] = terminalCode
    return ApiService.getInstance().terminalActivityReport(jsonBean)
}
