/*
 * Plain data record for a person tied to a customer, with their position, organization and
 * regional placement.
 */
package com.biz.dayao.entity.rep

/**
 * Every field is a nullable var, so any value may be absent or reassigned after construction.
 */
data class VisitCustomerDetailAbutmentEntity(
    var abutment: Any?,
    var cityGroup: Any?,
    var cityGroupName: String?,
    var customerCode: Any?,
    var id: String?,
    var orgCode: Any?,
    var orgName: String?,
    var peopleId: Any?,
    var peopleMobile: String?,
    var peopleName: String?,
    var peopleNumber: Any?,
    var positionCode: Any?,
    var positionName: String?,
    var region: Any?,
    var regionName: String?,
    var saleCenter: Any?,
    var saleCenterName: String?,
    var type: String?
)
