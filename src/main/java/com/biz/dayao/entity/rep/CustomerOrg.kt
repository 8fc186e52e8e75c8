/*
 * Carries one organisation record as five mutable, nullable text properties.
 */
package com.biz.dayao.entity.rep

data class CustomerOrg(
     var id:String?,
     var orgCode:String?,
    var orgName:String?,
     var tenantCode:String?,
     var terminalCode:String?
)
