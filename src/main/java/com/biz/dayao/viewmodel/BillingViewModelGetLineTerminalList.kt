/*
 * Builds a suspend block that fetches one page of line terminals, optionally filtered by keyword.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.LineTerminalEntity

fun BillingViewModel.getLineTerminalListBlock(
    page: Int,
    keyword: String?,
): suspend () -> BaseBean<BasePage<LineTerminalEntity>> {
    return {
        // pageSize is read when the block runs, not when it is built.
        ApiService.instance.getLineTerminalList(
            page,
            pageSize,
            keyword
        )
    }
}
