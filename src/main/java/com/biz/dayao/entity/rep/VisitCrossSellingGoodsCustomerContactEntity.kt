package com.biz.dayao.entity.rep

/**
 * 访销列表-客户-关联的联系人信息
 */
data class VisitCrossSellingGoodsCustomerContactEntity(
    /**
     * 是否是主要联系人
     */
    var contactMain: Boolean?,
    /**
     * 联系人手机号
     */
    var contactMobile: String?,
    /**
     * 联系人姓名
     */
    var contactName: String?,
    /**
     * 联系人电话
     */
    var contactPhone: String?,
    /**
     * 客户编码
     */
    var customerCode: String?,
    /**
     * 邮箱
     */
    var email: String?,
    /**
     * 禁用时间
     */
    var forbidDate: String?,
    /**
     * 禁用标识
     */
    var forbidStatus: String?,
    /**
     * 主键
     */
    var id: String?,
    /**
     * 职务
     */
    var position: String?,
    /**
     * 租户编码
     */
    var tenantCode: String?
)
