/*
 * Builds a suspend block that loads the goods type tree, optionally scoped by customerCode, when
 * invoked.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.GoodsTypeEntity

fun BillingViewModel.getGoodsTypeTreeBlock(customerCode: String?): suspend () -> BaseBean<List<GoodsTypeEntity>> {
    return {
        ApiService.instance.getGoodsTypeTree(customerCode)
    }
}
