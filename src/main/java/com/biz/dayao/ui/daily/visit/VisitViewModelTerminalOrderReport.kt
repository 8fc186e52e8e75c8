/*
 * Builds a request map with fixed values b2b = 1 and visitOther = "other" plus the terminal code,
 * then fetches that terminal's order report.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ReportOrderEntity

suspend fun terminalOrderReport(terminalCode: String): BaseBean<ReportOrderEntity> {
    val jsonBean = hashMapOf<String, Any>()
    jsonBean["b2b"] = 1
    jsonBean["visitOther"] = "other"
    jsonBean["terminalCode"] = terminalCode
    return ApiService.getInstance().terminalOrderReport(jsonBean)
}
