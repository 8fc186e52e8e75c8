/*
 * Plain holder for a client contact's nullable name and phone.
 */
package com.biz.dayao.entity.rep

data class ClientContactVo(
    var contactName: String?,
    var contactPhone: String?
)
