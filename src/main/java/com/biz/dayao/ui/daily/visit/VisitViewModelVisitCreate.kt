/*
 * Passes any visit-creation body straight to ApiService.visitCreate and returns its result.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean

suspend fun visitCreate(json: Any): BaseBean<Any> {
    return ApiService.getInstance().visitCreate(json)
}
