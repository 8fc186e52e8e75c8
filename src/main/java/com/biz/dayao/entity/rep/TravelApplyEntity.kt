package com.biz.dayao.entity.rep

/**
 * Every field has a default, so a no-argument constructor exists; dates stay unparsed strings.
 * isEdit sits in the constructor, so it counts in equals, hashCode and copy.
 */
data class TravelApplyEntity(
    var applyCode: String? = null,  //通知书编号
    var createAccount: String? = null,  //制单人账号
    var createName: String? = null, //制单人姓名
    var createTime: String? = null, //制单时间
    var delFlag: String? = null,    //删除标识
    var enableStatus: String? = null,   //启用状态
    var endDate: String? = null,    //出差结束日期
    var id: String? = null, //ID
    var importantMatter: String? = null,    //重要事项
    var itemIndex: Int? = null, //序号
    var modifyAccount: String? = null,  //修改人账号
    var modifyName: String? = null, //修改人姓名
    var modifyTime: String? = null, //修改时间
    var planCity: String? = null,   //计划出差城市
    var planCityCode: String? = null,   //计划出差城市编码
    var remark: String? = null, //备注
    var startDate: String? = null,  //起始时间
    var tenantCode: String? = null, //租户编码
    var depCity: String? = null,    //出发城市
    var depCityCode: String? = null,    //出发城市编码
    var isEdit: Boolean = false
)
