/*
 * Sends a PopularReq through addPopularProduct on the shared API instance and returns its
 * response.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.PopularReq

suspend fun addPopularProductBlock(req: PopularReq): BaseBean<Any> =
    ApiService.instance.addPopularProduct(req)
