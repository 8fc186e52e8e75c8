/*
 * Carries the list of order codes named in a merge request.
 */
package com.biz.dayao.entity.req

import java.util.ArrayList

data class LoadingMergeOrderReq (
    var orderCodes : ArrayList<String>
)
