/*
 * Request data of dealer code, query type, freezer number and url, each defaulting to null.
 */
package com.biz.dayao.entity.req

data class FreezerNoDetailReq(
    var dealerCode: String? = null,
    var queryType: String? = null,
    var freezerNo: String? = null,
    var url: String? = null
)
