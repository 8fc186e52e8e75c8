package com.biz.dayao.entity.req

/**
 * Every field may be null; purchaseTypeName alone defaults, so callers can omit it.
 */
data class FreezerOrderLineReq(
    var freezerCode: String?,//商品ksu
    var freezerBrand: String?,//商品描述
    var purchaseType: String?,//采购方式
    var producer: String?,//生产商
    var assetModel: String?,//物料描述
    var purchaseYear: String?,//采购年份
    var fileCode: String?,//档案编号
    var purchaseTypeName: String? = null,//采购类型
)
