package com.biz.dayao.entity.rep

/**
 * 描述: 客户拍照请求对象
 */
data class VisitLastShortEntity(
    // 签到地址
    var checkAddress: String?,
    // 客户编号
    var clientCode: String?,
    // 客户名称
    var clientName: String?,
    // 客户类型
    var clientType: String?,
    var content: String?,
    var createAccount: String?,
    // 创建者
    var createName: String?,
    var createOrgCode: String?,
    var createOrgName: String?,
    // 岗位编码
    var createPostCode: String?,
    // 创建者岗位名称
    var createPostName: String?,
    // 创建时间
    var createTime: String?,
    var dynamicFormCode: String?,
    var dynamicKey: String?,
    // 唯一id
    var id: String?,
    var latitude: Double?,
    var longitude: Double?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentCode: String?,
    // 图片列表
    var pictureList: List<PictureEntity>?,
    var tenantCode: String?,
    var visitType: String?
)
