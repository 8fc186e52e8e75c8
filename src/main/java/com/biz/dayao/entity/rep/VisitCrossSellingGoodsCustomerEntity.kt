package com.biz.dayao.entity.rep

/**
 * 交叉销售 经营商品 客户信息
 */
data class VisitCrossSellingGoodsCustomerEntity(
    var actApproveStatus: String?,// 激活审核状态
    var amapId: String?,// 高德id
    var approvalType: String?,// 客户审核类别
    var channel: String?,// 渠道
    var channelName: String?,// 渠道名称
    var cityCode: String?,// 城市编码
    var cityName: String?,// 城市名称
    var contactList: MutableList<VisitCrossSellingGoodsCustomerContactEntity>?,// 客户联系人信息
    var cooperateStatus: String?,// 合作状态
    var createAccount: String?,// 创建账号
    var createName: String?,// 创建人
    var createTime: String?,// 创建时间
    var customerCode: String?,// 客户编码
    var customerContact: String?,// 联系人
    var customerName: String?,// 客户名称
    var customerOrgCode: String?,// 客户组织编码
    var customerOrgName: String?,// 客户组织名称
    var customerType: String?,// 客户类型
    var delFlag: String?,// 删除标识
    var districtCode: String?,// 区县级编码
    var districtName: String?,// 区县级名称
    var abutmentOne: VisitCrossSellingGoodsCustomerAbutmentEntity?,// 第一对接方信息
    var abutmentTwo: VisitCrossSellingGoodsCustomerAbutmentEntity?// 第二对接方信息
)
