/*
 * Passes the visit object, of any type, to ApiService.visitCreate.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean

suspend fun visitCreateBlock(visit: Any): BaseBean<Any> {
    return ApiService.instance.visitCreate(visit)
}
