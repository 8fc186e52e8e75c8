/*
 * Request data of filters and paging; every filter defaults to null, while page defaults to 1 and
 * size to 10.
 */
package com.biz.dayao.entity.req

data class FreezerExeTerminalReq(
    var dealerCode:String?=null,
    var processStatus:String?=null,
    var queryScope:String?=null,
    var clientName:String?=null,
    var freezerNo:String?=null,
    var startDate:String?=null,
    var endDate:String?=null,
    var page:Int=1,
    var size:Int=10
)
