/*
 * Holds one customer address record, with its contact, region, coordinates, warehouse and
 * create/modify audit fields. Every property is a nullable var, so any field may be absent or
 * changed later; region, coordinates, start/end time and remark are typed Any? and accept any
 * value.
 */
package com.biz.dayao.entity.rep

/**
 * Equality, hashCode and copy cover all constructor properties. Changing a var while the object is
 * in a hash-based set or map breaks lookup.
 */
data class CustomerDetailAddressEntity(
    var addressType: String?,
    var cityCode: Any?,
    var cityName: Any?,
    var code: String?,
    var contactId: Int?,
    var contactMobile: String?,
    var contactName: Any?,
    var contactPhone: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var customerCode: String?,
    var defaultAddress: Boolean?,
    var delFlag: String?,
    var destinationCode: Any?,
    var destinationName: Any?,
    var detailedAddress: String?,
    var districtCode: Any?,
    var districtName: Any?,
    var enableStatus: String?,
    var endTime: Any?,
    var id: String?,
    var isUsed: String?,
    var kingdeeCustomerId: String?,
    var latitude: Any?,
    var locationStatus: String?,
    var longitude: Any?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var name: String?,
    var provinceCode: Any?,
    var provinceName: Any?,
    var remark: Any?,
    var startTime: Any?,
    var tenantCode: String?,
    var warehouseAddress: String?,
    var warehouseType: String?
)
