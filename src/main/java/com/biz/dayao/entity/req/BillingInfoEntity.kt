/*
 * Holds three nullable strings declared with val, so none can be reassigned.
 */
package com.biz.dayao.entity.req

data class BillingInfoEntity(
    val driverName: String?,
    val salesmanAccount: String?,
    val salesmanName: String?
)
