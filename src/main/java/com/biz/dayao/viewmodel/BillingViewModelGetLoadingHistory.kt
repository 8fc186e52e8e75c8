/*
 * Builds a suspend block that loads the loading history as an unpaged list and takes no arguments.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.LoadingHistoryEntity

fun BillingViewModel.getLoadingHistoryBlock(): suspend () -> BaseBean<List<LoadingHistoryEntity>> {
    return {
        ApiService.instance.getLoadingHistory()
    }
}
