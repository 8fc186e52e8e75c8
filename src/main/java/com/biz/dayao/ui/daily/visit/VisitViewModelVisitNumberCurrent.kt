/*
 * Asks ApiService for the current visit number, wrapped in a BaseBean of Int.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean

suspend fun visitNumberCurrent(): BaseBean<Int> {
    return ApiService.getInstance().visitNumberCurrent()
}
