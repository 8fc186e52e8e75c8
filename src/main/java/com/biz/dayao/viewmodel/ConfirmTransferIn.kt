/*
 * Passes a TransferInReq to confirmTransferIn and returns the API's BaseBean without change.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.TransferInReq

suspend fun confirmTransferInBlock(req: TransferInReq): BaseBean<Any> =
    ApiService.instance.confirmTransferIn(req)
