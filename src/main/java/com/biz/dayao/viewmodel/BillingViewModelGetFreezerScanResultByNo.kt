/*
 * Overload that looks up a freezer scan result directly from a freezer number string through
 * ApiService.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerScanEntity

suspend fun getFreezerScanResultBlock(freezerNo: String): BaseBean<FreezerScanEntity> {
    return ApiService.getInstance().getFreezerScanResult(freezerNo)
}
