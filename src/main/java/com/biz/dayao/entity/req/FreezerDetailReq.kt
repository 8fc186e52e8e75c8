/*
 * Request data describing one freezer: model, codes, brand, maker, purchase type and year, and the
 * warehouse it comes from, each stored as a nullable string.
 */
package com.biz.dayao.entity.req

/**
 * No field has a default, so callers must pass all nine values, using null where unknown.
 */
data class FreezerDetailReq(
    /**
     * 机型
     */
    var assetModel: String?,
    /**
     * 用友编码
     */
    var crmCode: String?,
    /**
     * 冰柜品牌
     */
    var freezerBrand: String?,
    /**
     * 冰柜编号
     */
    var freezerCode: String?,
    /**
     * 生产厂商
     */
    var producer: String?,
    /**
     * 购买类型
     */
    var purchaseType: String?,
    /**
     * 购置年份
     */
    var purchaseYear: String?,
    /**
     * 来源仓库
     */
    var fromWarehouseCode: String?,
    /**
     * 冰柜投放仓库
     */
    var fromWarehouseName: String?
)
