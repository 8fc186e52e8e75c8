/*
 * Suspends while sending a transfer-rule create or edit request to ApiService and returns its
 * BaseBean reply unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.RuleTransferReq

/**
    * 新建/编辑调拨规则
    * @param req 调拨规则请求体
    * @return 操作结果
    */
   suspend fun createRuleTransferBlock(req: RuleTransferReq): BaseBean<Any> {
       return ApiService.getInstance().createRuleTransfer(req)
   }
