/*
 * Groups a list of ids with tenant and delivery-man values; only deliveryManName may be null.
 */
package com.biz.dayao.entity.req

data class AllocationDriveReq(
    var ids: ArrayList<String>,
    var tenantCode: String,
    var deliveryMan: String,
    var deliveryManName: String?
)
