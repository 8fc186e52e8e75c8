/*
 * Groups three read-only dealer counts; each may be null, so check before arithmetic.
 */
package com.biz.dayao.entity.rep

data class DealerNumVo(
    val allDealerNum: Int?,
    val joinDealerNum: Int?,
    val satyDealerNum: Int?,
)
