/*
 * Suspends while asking ApiService to remove items from the popular product list and returns its
 * BaseBean reply.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.PopularReq

/**
    * 移出热销商品列表
    * @param req 请求参数
    * @return 操作结果
    */
   suspend fun deletePopularProductBlock(req: PopularReq): BaseBean<Any> {
       return ApiService.getInstance().deletePopularProduct(req)
   }
