/*
 * Holds one record tying a line code and name to a customer, with its region, sales centre, sales
 * area, city grouping, tenant and creator and modifier fields. Every property is a nullable,
 * mutable String, so times, flags and statuses arrive as text and callers must parse or compare
 * them as such.
 */
package com.biz.dayao.entity.rep

data class TerminalLineSearchDealerEntity(
    var cityAgglomerationCode: String?,
    var cityAgglomerationName: String?,
    var cityGroupCode: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var customerCode: String?,
    var customerName: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var erpCustomerCode: String?,
    var id: String?,
    var lineCode: String?,
    var lineName: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var regionCode: String?,
    var regionName: String?,
    var remark: String?,
    var saleCenterCode: String?,
    var saleCenterName: String?,
    var salesAreaCode: String?,
    var salesAreaName: String?,
    var tenantCode: String?
)
