package com.biz.dayao.entity.rep

/**
 * 访销列表-客户-对接信息
 */
data class VisitCrossSellingGoodsCustomerAbutmentEntity(
    /**
     * 对接
     */
    var abutment: String?,
    /**
     * 城市组
     */
    var cityGroup: String?,
    /**
     * 城市组名称
     */
    var cityGroupName: String?,
    /**
     * 客户编码
     */
    var customerCode: String?,
    /**
     * 主键
     */
    var id: String?,
    /**
     * 所属单位代码
     */
    var orgCode: String?,
    /**
     * 所属单位名称
     */
    var orgName: String?,
    /**
     * 人员id
     */
    var peopleId: String?,
    /**
     * 人员手机号
     */
    var peopleMobile: String?,
    /**
     * 人员名称
     */
    var peopleName: String?,
    /**
     * 人员工号
     */
    var peopleNumber: String?,
    /**
     * 人员实际归属代码
     */
    var peopleOrgCode: String?,
    /**
     * 人员实际归属名称
     */
    var peopleOrgName: String?,
    /**
     * 职位代码
     */
    var positionCode: String?,
    /**
     * 职位名称
     */
    var positionName: String?,
    /**
     * 大区
     */
    var region: String?,
    /**
     * 大区名称
     */
    var regionName: String?,
    /**
     * 规则代码
     */
    var ruleCode: Any?,
    /**
     * 销售中心
     */
    var saleCenter: String?,
    /**
     * 销售中心名称
     */
    var saleCenterName: String?,
    /**
     * 类型
     */
    var type: String?
)
