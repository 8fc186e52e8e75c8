/*
 * Holds one terminal line record as plain properties with no logic of its own; because it is a
 * data class, equals, hashCode, toString, copy and componentN are generated from every constructor
 * property.
 */
package com.biz.dayao.entity.rep

/**
 * Every property is a nullable var, so callers must null-check each value before use. remark is
 * the only one typed Any?, so reading it needs a type check or cast.
 */
data class TerminalLineEntity(
    var cityAgglomerationCode: String?,
    var cityAgglomerationName: String?,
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
    var remark: Any?,
    var salesAreaCode: String?,
    var salesAreaName: String?,
    var tenantCode: String?,



    var regionName:String?,//大区名称
    var regionCode:String?,//大区code
    var saleCenterName:String?,//销售中心名称

    var saleCenterCode:String?,//销售中心code
    var cityGroupCode:String?,//城市编号
    var salesmanName:String?,//业务员名称

    var salesmanCOde:String?,//业务员编号
    var positionCode:String?,//岗位编码
    var positionName:String?//岗位名称


)
