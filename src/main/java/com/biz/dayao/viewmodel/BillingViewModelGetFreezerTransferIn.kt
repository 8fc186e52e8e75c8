/*
 * Builds a suspend block that fetches one page of freezer transfer-in orders when invoked.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.TransferOrderEntity

fun BillingViewModel.getFreezerTransferInBlock(
    page: Int
): suspend () -> BaseBean<B2bBasePage<TransferOrderEntity>> {
    return {
        // pageSize is read when the block runs, not when it is built.
        ApiService.instance.getFreezerTransferIn(
            page,
            pageSize
        )
    }
}
