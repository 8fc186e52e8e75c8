/*
 * Suspending wrapper that passes the raw scanned text to the server to be parsed there, returning
 * the result as a FreezerScanEntity.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.FreezerScanEntity

/**
 * 解析扫码内容后，得到队列内冰柜的序列号列表
 * @param url 扫码内容
 */
suspend fun parseScanResultHttpBlock(url: String): BaseBean<FreezerScanEntity> {
    return ApiService.getInstance().parseScanResultHttp(url)
}
