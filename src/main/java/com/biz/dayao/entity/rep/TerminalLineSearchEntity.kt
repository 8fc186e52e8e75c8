/*
 * Holds one terminal line search record as a Kotlin data class whose every property is a nullable,
 * mutable constructor parameter, including the nested dealer and terminal lists.
 */
package com.biz.dayao.entity.rep

/**
 * Generated equals, hashCode and copy cover all properties, including both lists, so equality
 * compares list contents. Changing any var after storing an instance in a hash-based set or map
 * changes its hash and can make it unfindable.
 */
data class TerminalLineSearchEntity(
        var b2b: Int?,
        var cityAgglomerationCode: String?,
        var cityAgglomerationName: String?,
        var cityCode: String?,
        var cityName: String?,
        var createAccount: String?,
        var createName: String?,
        var createTime: String?,
        var customerCode: String?,
        var customerName: String?,
        var dealerList: List<TerminalLineSearchDealerEntity>?,
        var delFlag: String?,
        var districtCode: String?,
        var districtName: String?,
        var driver: String?,
        var enableStatus: String?,
        var id: String?,
        var lineCode: String?,
        var lineManageTerminals: List<LineManageTerminal>?,
        var lineName: String?,
        var modifyAccount: String?,
        var modifyName: String?,
        var modifyTime: String?,
        var provinceCode: String?,
        var provinceName: String?,
        var remark: String?,
        var salesAreaCode: String?,
        var salesAreaName: String?,
        var salesmanAccount: String?,
        var salesmanName: String?,
        var salesmanOrgCode: String?,
        var salesmanOrgName: String?,
        var salesmanPositionCode: String?,
        var salesmanPositionName: String?,
        var tenantCode: String?,
        var terminalNumber: Int?) {
}
