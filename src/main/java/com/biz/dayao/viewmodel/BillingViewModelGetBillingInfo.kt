package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.req.BillingInfoEntity

/**
    * 获得客户/终端开票信息
    * @param customerCode 客户CODE
    * @param terminalCode 终端CODE
    * @return 客户开票信息
    */
   suspend fun getBillingInfoBlock(customerCode: String?, terminalCode: String?): BaseBean<BillingInfoEntity> {
       // Both codes are nullable and passed unchanged. There is no check that either is set.
       return ApiService.getInstance().getBillingInfo(customerCode, terminalCode)
   }
