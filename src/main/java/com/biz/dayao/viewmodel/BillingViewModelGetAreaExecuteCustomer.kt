/*
 * Suspends while asking ApiService for the customers bound to the execution area described by req
 * and returns one ExecuteCustomerEntity.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ExecuteCustomerEntity
import com.biz.dayao.entity.req.AreaExecuteReq

/**
    * 获取执行区域下绑定的客户信息
    * @param req 请求参数
    * @return 客户信息
    */
   suspend fun getAreaExecuteCustomerBlock(req: AreaExecuteReq): BaseBean<ExecuteCustomerEntity> {
       return ApiService.getInstance().getAreaExecuteCustomer(req)
   }
