/*
 * Request body carrying a single nullable id.
 */
package com.biz.dayao.entity.req

data class IdReq(
    var id: String?
)
