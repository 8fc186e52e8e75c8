/*
 * Holds one shop work report row: region, organisation, position, customer, terminal, visit timing
 * and count fields, with no behaviour of its own.
 */
package com.biz.dayao.entity.rep

/**
 * Every property is a nullable var, so fields may be absent or changed after construction. As a
 * plain class, not a data class, it gets no generated equals, hashCode, copy or toString, so
 * instances compare by identity. Dates, times and score are String?; most counts are Int?.
 */
class ShopWorkReportEntity(
        var beginWork: String?,
        var bigRegionCode: String?,
        var bigRegionName: String?,
        var customerCode: String?,
        var customerName: String?,
        var dateWeek: String?,
        var dealerCount: Int?,
        var endDate: String?,
        var endWork: String?,
        var firstVisitStart: String?,
        var hasWorkLog: String?,
        var hours: Int?,
        var id: String?,
        var lastVisitEnd: String?,
        var marketingName: String?,
        var newCount: Int?,
        var orgCode: String?,
        var orgName: String?,
        var parentId: String?,
        var positionCode: String?,
        var positionLevelCode: String?,
        var positionLevelName: String?,
        var positionName: String?,
        var roadTimeUse: String?,
        var score: String?,
        var shorhandCount: Int?,
        var startDate: String?,
        var statusCount: Int?,
        var terminalCode: String?,
        var terminalCount: String?,
        var terminalName: String?,
        var urbanCode: String?,
        var urbanName: String?,
        var visitCount: Int?,
        var visitDate: String?,
        var visitEndDate: String?,
        var visitRealName: String?,
        var visitStartDate: String?,
        var visitStatus: String?,
        var visitTimeUse: String?,
        var visitUserName: String?,
        var warCode: String?,
        var warName: String?
)
