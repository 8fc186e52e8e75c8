/*
 * Sends an already-built JsonElement body to ApiService.terminalUpdate and returns its untyped
 * wrapped result.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.google.gson.JsonElement

suspend fun terminalUpdate(map: JsonElement): BaseBean<Any> {
    return ApiService.getInstance().terminalUpdate(map)
}
