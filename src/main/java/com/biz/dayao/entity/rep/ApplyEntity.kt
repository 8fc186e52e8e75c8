/*
 * Holds one apply record as plain mutable data. It carries organization, region and sales-area
 * codes and names, creator and modifier details, two processing steps with their accounts and
 * posts, the report content and date, and a list of PictureEntity attachments.
 */
package com.biz.dayao.entity.rep

/**
 * Every property is a nullable var with no default, so building one by hand takes every argument,
 * best passed by name to avoid swapping adjacent Strings. The generated equals, hashCode and copy
 * cover all constructor properties, fileList included, so changing a var on an instance already
 * held in a hash-based set or map changes its hash. Times, dates and flags such as createTime,
 * reportDate and delFlag stay raw Strings, and only currentApproverLevel is numeric.
 */
data class ApplyEntity(var applyCode: String?,
                       var cityGroupCode: String?,
                       var cityGroupName: String?,
                       var createAccount: String?,
                       var createName: String?,
                       var createTime: String?,
                       var currentApproverLevel: Int?,
                       var delFlag: String?,
                       var enableStatus: String?,
                       var fileList: List<PictureEntity>?,
                       var firstProcessAccount: String?,
                       var firstProcessName: String?,
                       var firstProcessPostCode: String?,
                       var firstProcessPostName: String?,
                       var id: String?,
                       var isNeedClock: String?,
                       var modifyAccount: String?,
                       var modifyName: String?,
                       var modifyTime: String?,
                       var orgCode: String?,
                       var orgName: String?,
                       var positionCode: String?,
                       var positionName: String?,
                       var processPersonAccount: String?,
                       var processPersonName: String?,
                       var processRemark: String?,
                       var processStatus: String?,
                       var processTime: String?,
                       var regionCode: String?,
                       var regionName: String?,
                       var remark: String?,
                       var reportContent: String?,
                       var reportDate: String?,
                       var salesAreaCode: String?,
                       var salesAreaName: String?,
                       var secondProcessAccount: String?,
                       var secondProcessName: String?,
                       var secondProcessPostCode: String?,
                       var secondProcessPostName: String?,
                       var tenantCode: String?,
                       var timeInterval: String?,
                       var userName: String?,
                       var userRealName: String?,
                       var warZoneCode: String?,
                       var warZoneName: String?,
                       var positionLevelName:String?,
                       var positionLevelCode:String?
)
