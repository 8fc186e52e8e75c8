/*
 * Suspends until ApiService.updateConsumerActive answers for the given ConsumerEditReq, returning
 * its BaseBean unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.ConsumerEditReq

suspend fun updateConsumerActiveBlock(req: ConsumerEditReq): BaseBean<Any> = ApiService.instance.updateConsumerActive(req)
