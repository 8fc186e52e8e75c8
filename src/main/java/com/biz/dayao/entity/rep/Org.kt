/*
 * An organization record with code, name, tenant and terminal codes; every field is nullable.
 */
package com.biz.dayao.entity.rep

data class Org(
    var id: String?,
    var orgCode: String?,
    var orgName: String?,
    var tenantCode: String?,
    var terminalCode: String?
)
