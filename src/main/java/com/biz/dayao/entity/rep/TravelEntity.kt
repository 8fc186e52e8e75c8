/*
 * Holds one travel plan application as a mutable data class whose fields all accept null,
 * including a list of item entries and first- and second-level approvers.
 */
package com.biz.dayao.entity.rep

/**
 * Every property is a primary-constructor parameter without a default, so callers must pass all of
 * them. Generated equals, hashCode, toString and copy cover all fields. copy is shallow, so a copy
 * shares the same applyItems list.
 */
data class TravelEntity(
    var applyCode: String?,
    var applyItems: ArrayList<TravelApplyEntity>?,
    var applyYearMonth: String?,
    var cityGroupCode: String?,
    var cityGroupName: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var currentApproverLevel: Int?,
    var delFlag: String?,
    var enableStatus: String?,
    var firstLevelApprover: String?,
    var firstLevelApproverName: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyNumber: Int?,
    var modifyTime: String?,
    var orgCode: String?,
    var orgName: String?,
    var postCode: String?,
    var postName: String?,
    var processStatus: String?,
    var regionCode: String?,
    var regionName: String?,
    var remark: String?,
    var salesAreaCode: String?,
    var salesAreaName: String?,
    var secondLevelApprover: String?,
    var secondLevelApproverName: String?,
    var tenantCode: String?,
    var travelPlanType: String?,
    var userName: String?,
    var userRealName: String?,
    var warZoneCode: String?,
    var warZoneName: String?,
    var positionLevelName: String?,
    var processRemark: String?
)
