/*
 * Suspends while ApiService.getInstance() fetches a terminal's activity photos for one visit type,
 * returning the wrapped list as is.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.VisitPhotoActivityEntity

suspend fun terminalActivityPhoto(terminalCode: String, visitType: String): BaseBean<List<VisitPhotoActivityEntity>> {
    return ApiService.getInstance().terminalActivityPhoto(terminalCode, visitType)
}
