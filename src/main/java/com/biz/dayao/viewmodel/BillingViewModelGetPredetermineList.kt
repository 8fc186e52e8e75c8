package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.PromotionEntity

// Done predeterminations come from their own list; otherwise the active order-meeting activities are loaded
suspend fun BillingViewModel.getPredetermineListBlock(isDone: Boolean, customerCode: String?, terminalCode: String?): BaseBean<B2bBasePage<PromotionEntity>> =
    if (isDone) {
        // The fixed "1" is always sent; terminalCode filters only this done list.
        ApiService.getInstance().getPredetermineDoneList(customerCode, "1", terminalCode)
    } else {
        // The terminalCode is not sent here; activities are filtered by "orderMeeting" and
        // customer.
        ApiService.getInstance().getCuxActiveList("orderMeeting", customerCode)
    }
