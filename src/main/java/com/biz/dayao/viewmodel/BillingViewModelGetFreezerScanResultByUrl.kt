/*
 * Builds a suspend block that asks ApiService.instance for the freezer scan result at the given
 * url, but only once the block is invoked.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.VisitInventoryQueryUrlEntity

fun BillingViewModel.getFreezerScanResultByUrlBlock(
    url: String,
): suspend () -> BaseBean<VisitInventoryQueryUrlEntity> {
    return {
        ApiService.instance.getFreezerScanResultByUrl(
            url,
        )
    }
}
