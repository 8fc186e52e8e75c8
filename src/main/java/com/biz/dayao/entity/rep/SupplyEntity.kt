/*
 * Holds one flat record of 41 nullable, mutable properties. It is mostly codes paired with display
 * names, plus create and modify stamps kept as plain strings. There is no parsing or validation,
 * so any field may be null or empty when read.
 */
package com.biz.dayao.entity.rep

/**
 * The properties have no defaults, so each constructor call must pass all 41 arguments. As a data
 * class, equals, hashCode and copy use every property, and vars mutated after hashing change the
 * hash.
 */
data class SupplyEntity(
    var belongDistributorCode: String?,
    var belongLineCode: String?,
    var belongLineName: String?,
    var belongWarehouseCode: String?,
    var channel: String?,
    var channelName: String?,
    var cityAgglomerationCode: String?,
    var cityAgglomerationName: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var customerCode: String?,
    var customerName: String?,
    var cycleDays: Int?,
    var details: String?,
    var fullName: String?,
    var id: String?,
    var isSameCus: Boolean?,
    var itemOrder: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var orgCode: String?,
    var orgName: String?,
    var paymentType: String?,
    var peopleMobile: String?,
    var positionCode: String?,
    var positionName: String?,
    var saleCompany: String?,
    var salesAreaCode: String?,
    var salesAreaName: String?,
    var salesRegionCode: String?,
    var salesRegionName: String?,
    var salesWarZoneCode: String?,
    var salesWarZoneName: String?,
    var supplyType: String?,
    var tenantCode: String?,
    var terminalCode: String?,
    var unionName: String?,
    var userName: String?,
    var visitPlanCode: String?
)
