/*
 * Mutable contact record where every field, including the main-contact flag, may be null.
 */
package com.biz.dayao.entity.rep

data class Contact(
    var contactMain: Boolean?,
    var contactName: String?,
    var contactPhone: String?,
    var id: String?,
    var tenantCode: String?,
    var terminalCode: String?
)
