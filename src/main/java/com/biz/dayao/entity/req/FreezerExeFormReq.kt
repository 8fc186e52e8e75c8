/*
 * Request data holding only a dealer name, which is null unless set.
 */
package com.biz.dayao.entity.req

data class FreezerExeFormReq(
    var dealerName:String ?=null
)
