/*
 * Holds tenant, terminal and product codes plus the product name, all four required non-null
 * strings.
 */
package com.biz.dayao.entity.req

data class PopularReq(
    var tenantCode: String,
    var terminalCode: String,
    var productCode: String,
    var productName: String
)
