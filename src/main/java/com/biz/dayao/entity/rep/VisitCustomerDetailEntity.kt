/*
 * Holds one customer detail record as a Kotlin data class whose fields are all nullable, mutable
 * and default to null, so an instance can start empty and be filled field by field. Two fields
 * nest a second entity type, contactList holds a mutable list of contact entities, and b2bAccount
 * and khSalesManIdNumber accept values of any type.
 */
package com.biz.dayao.entity.rep

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM. Equals, hashCode, toString and copy are generated from all these parameters, so two
 * records are equal only when every field matches, with nested entities and contactList compared
 * through their own equals, and copy shares those nested objects rather than duplicating them.
 */
data class VisitCustomerDetailEntity(
        var abutmentOne: VisitCustomerDetailAbutmentEntity?= null,
        var abutmentTwo: VisitCustomerDetailAbutmentEntity?= null,
        var accountType: String?= null,
        var address: String?= null,
        var b2bAccount: Any?= null,
        var changedName: String?= null,
        var changedName1: String?= null,
        var changedName2: String?= null,
        var channel: String?= null,
        var circulateCityGroup: String?= null,
        var circulateCityGroupName: String?= null,
        var circulateCityManager: Int?= null,
        var circulateManager: Int?= null,
        var circulateRegion: String?= null,
        var circulateRegionName: String?= null,
        var companyNature: String?= null,
        var companyNatureName: String?= null,
        var contactList: MutableList<VisitCustomerDetailContactEntity>?= null,
        var creditLevel: String?= null,
        var customerCode: String?= null,
        var customerName: String?= null,
        var customerType: String?= null,
        var provinceName: String?= null,
        var cityName: String?= null,
        var district: String?= null,
        var districtName: String?= null,
        var employeeNumber: String?= null,
        var erpCode: String?= null,
        var forbidStatus: String?= null,
        var foundDate: String?= null,
        var id: String?= null,
        var khSalesMan: String?= null,
        var khSalesManIdNumber: Any?= null,
        var khSalesManName: String?= null,
        var khSalesManPhone: String?= null,
        var legalRepresentative: String?= null,
        var qtcppp: String?= null,
        var region: String?= null,
        var regionDescription: String?= null,
        var regionName: String?= null,
        var registeredAddress: String?= null,
        var reserveCityGroup: String?= null,
        var reserveCityGroupName: String?= null,
        var reserveManager: Int?= null,
        var saleCenter: String?= null,
        var saleCenterName: String?= null,
        var seller: Int?= null,
        var sfzywp: String?= null,
        var shortName: String?= null,
        var socialCreCode: String?= null,
        var vehicleNumber: String?= null,
        var shopImagePath: String?= null

)
