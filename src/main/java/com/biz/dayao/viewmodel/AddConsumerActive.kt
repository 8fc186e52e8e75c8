/*
 * Forwards a ConsumerEditReq to the API's addConsumerActive call and returns its BaseBean
 * unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.ConsumerEditReq

suspend fun addConsumerActiveBlock(req: ConsumerEditReq): BaseBean<Any> =
    ApiService.instance.addConsumerActive(req)
