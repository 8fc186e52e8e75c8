/*
 * Builds a suspend block that fetches one page of freezer transfer-out orders, like the
 * transfer-in list.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.TransferOrderEntity

fun BillingViewModel.getFreezerTransferOutBlock(
    page: Int
): suspend () -> BaseBean<B2bBasePage<TransferOrderEntity>> {
    return {
        // Page size comes from pageSize at the time the block runs.
        ApiService.instance.getFreezerTransferOut(
            page,
            pageSize
        )
    }
}
