/*
 * Suspends while asking ApiService to disable the transfer rule named by the given IdReq and
 * returns its reply.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.IdReq

/**
    * 停用调拨规则
    * @param id 请求参数
    * @return 操作结果
    */
   suspend fun disableRuleTransferBlock(id: IdReq): BaseBean<Any> {
       return ApiService.getInstance().disableRuleTransfer(id)
   }
