package com.biz.dayao.entity.rep

/**
 * No field has a default, so every constructor call must pass all 25 values, even if null. All are
 * var and feed equals and hashCode, so don't change an instance while it is used as a map key.
 */
data class ActivityExecEntity(
    // 营销活动图片列表
    var activityPhoto: List<ActivityExecPhotoEntity>?,
    // 门店地址
    var checkAddress: String?,
    // 终端编号
    var clientCode: String?,
    // 终端名称
    var clientName: String?,
    // 终端分类编号
    var clientType: String?,
    // 创建人账号
    var createAccount: String?,
    // 创建人名称
    var createName: String?,
    // 创建人机构编号
    var createOrgCode: String?,
    // 创建人机构名称
    var createOrgName: String?,
    // 创建人职位编号
    var createPostCode: String?,
    // 创建人职位名称
    var createPostName: String?,
    // 创建时间
    var createTime: String?,
    // 表单编号
    var dynamicFormCode: String?,
    // 动态表编号
    var dynamicKey: String?,
    var id: String?,
    // 签到纬度
    var latitude: Double?,
    // 签到经度
    var longitude: Double?,
    // 修改人账号
    var modifyAccount: String?,
    // 修改人名称
    var modifyName: String?,
    // 修改时间
    var modifyTime: String?,
    // 主表编号
    var parentCode: String?,
    // 已上传图片附件列表
    var photoFileList: List<PhotoFile>?,
    // 活动内容是否合格
    var qualifiedFlag: String?,
    // 租户编号
    var tenantCode: String?,
    // 拜访类型
    var visitType: String?
)
