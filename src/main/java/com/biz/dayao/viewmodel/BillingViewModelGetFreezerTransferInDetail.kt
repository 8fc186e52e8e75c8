/*
 * Builds a suspend block that loads one freezer transfer-in order by id once invoked.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.TransferOrderEntity

fun BillingViewModel.getFreezerTransferInDetailBlock(
    id: String,
): suspend () -> BaseBean<TransferOrderEntity> {
    return {
        ApiService.instance.getFreezerTransferInDetail(id)
    }
}
