/*
 * Fetches terminal detail by id as a raw Gson JsonElement, leaving parsing to the caller.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.google.gson.JsonElement

suspend fun terminalDetailJson(id: String): BaseBean<JsonElement> {
    return ApiService.getInstance().terminalDetailJson(id)
}
