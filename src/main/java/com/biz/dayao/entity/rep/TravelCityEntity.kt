/*
 * Holds one region record as a mutable data class with every property nullable, so a partly filled
 * record can still be built and compared field by field.
 */
package com.biz.dayao.entity.rep

/**
 * hasChild, lableList, remark and streetCode are typed Any?, so callers must check their runtime
 * type before using them.
 */
data class TravelCityEntity(
    var cityCode: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var districtCode: String?,
    var email: String?,
    var enableStatus: String?,
    var govParentCode: String?,
    var govRegionCode: String?,
    var govUrl: String?,
    var hasChild: Any?,
    var hasChildFlag: Int?,
    var id: String?,
    var lableList: Any?,
    var latitude: Double?,
    var levelNum: Int?,
    var longitude: Double?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var parentCode: String?,
    var parentName: String?,
    var provinceCode: String?,
    var regionCode: String?,
    var regionLevel: Int?,
    var regionName: String?,
    var remark: Any?,
    var ruleCode: String?,
    var streetCode: Any?,
    var tenantCode: String?
)
