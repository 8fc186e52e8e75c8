/*
 * Passes visit update data of any type to the shared ApiService and returns its wrapped response.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean

/**
 * 更新拜访信息
 */
suspend fun visitUpdate(json: Any): BaseBean<Any> {
    return ApiService.instance.visitUpdate(json)
}
