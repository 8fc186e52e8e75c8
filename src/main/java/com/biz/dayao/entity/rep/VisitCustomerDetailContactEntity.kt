/*
 * Plain data record for one customer contact: name, mobile and phone numbers, email, position and
 * forbid status.
 */
package com.biz.dayao.entity.rep

data class VisitCustomerDetailContactEntity(
    var contactMain: Any?,
    var contactMobile: String?,
    var contactName: String?,
    var contactPhone: String?,
    var customerCode: String?,
    var email: String?,
    var forbidDate: Any?,
    var forbidStatus: Any?,
    var id: String?,
    var position: String?,
    var tenantCode: Any?
)
