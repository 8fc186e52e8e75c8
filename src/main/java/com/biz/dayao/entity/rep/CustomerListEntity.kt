/*
 * Holds one customer record as mutable, all-nullable properties: text codes and names, coordinates
 * as Double, a visit count, and nested contact and tag lists.
 */
package com.biz.dayao.entity.rep

/**
 * As a data class, its equals, hashCode and copy cover every property, including the nested lists.
 */
data class CustomerListEntity(

    var clientAddress: String?,
    var clientCode: String?,
    var clientContactVos: List<ClientContactVo>?,
    var clientName: String?,
    var clientSubType: String?,
    var clientTags: List<String>?,
    var id: String?,
    var latitude:  Double ?,
    var longitude:  Double ?,
    var processStatus: String?,

    var shopImagePath: String?,
    var visitCount: Int?,
    var channel:String?,
    var firstChannelName:String?,
    var firstChannelCode:String?,
    var terminalLevel:String?,
    var address:String?,
    var tagList:List<PlanVisitTagEntity>?,
    var terminalStatus:String?
)
