/*
 * Holds one warehouse record as a flat set of nullable, mutable properties, with no logic of its
 * own.
 */
package com.biz.dayao.entity.rep

/**
 * Every constructor parameter lacks a default, so each of the 33 values must be passed, even if
 * null. The generated equals, hashCode and copy use all of them, so changing a var after storing
 * the object in a hash-based collection alters its hash.
 */
data class InventoryWarehouseEntity (
    var address: Any?,
    var allowNegative: Boolean?,
    var areaCode: Any?,
    var areaName: Any?,
    var city: Any?,
    var cityName: Any?,
    var defaultWarehouse: Boolean?,
    var defaultWarehouseSetting: Boolean?,
    var district: Any?,
    var districtName: Any?,
    var fileId: String?,
    var fileName: String?,
    var freightSpace: Boolean?,
    var freightSpaces: Any?,
    var id: String?,
    var latitude: Any?,
    var leaderAccount: String?,
    var leaderName: String?,
    var lockWarehouses: Boolean?,
    var longitude: Any?,
    var phone: Any?,
    var province: Any?,
    var provinceName: Any?,
    var remark: Any?,
    var state: Int?,
    var tenantCode: String?,
    var vehicleDefaultWarehouseDtos: Any?,
    var vehicleInfoDto: Any?,
    var warehouseCategory: String?,
    var warehouseCode: String?,
    var warehouseInfoUsers: Any?,
    var warehouseName: String?,
    var warehouseType: String?
)
