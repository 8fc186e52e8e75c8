/*
 * Holds one approval record as nullable strings plus a raw Gson JSON field, and turns that field
 * into display text. findCustomerName reads the "supplys" array inside extData and joins its
 * distinct customer names into one string.
 */
package com.biz.dayao.entity.rep

import com.google.gson.JsonElement

/**
 * Only the constructor parameters take part in the generated equals, hashCode, toString and copy.
 */
data class ApprovalEntity(
    var applyCode: String?,
    var applyDate: String?,
    var applyType: String?,
    var businessType: String?,
    var cityGroupCode: String?,
    var cityGroupName: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var extends1: String?,
    var extends2: String?,
    var extends3: String?,
    var extends4: String?,
    var extends5: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var orgCode: String?,
    var orgName: String?,
    var positionCode: String?,
    var positionName: String?,
    var processStatus: String?,
    //  审批链接
    var processUrl: String?,
    //  审批人账号
    var processUsername: String?,
    var regionCode: String?,
    var regionName: String?,
    var remark: String?,
    var salesAreaCode: String?,
    var salesAreaName: String?,
    var tenantCode: String?,
    var userAccount: String?,
    var userName: String?,
    var viewUrl: String?,
    var warZoneCode: String?,
    var warZoneName: String?,
    //    经销商
    var dealerName: String?,
    //    职务等级
    var positionLevelName: String?,
    //    二级审批人账号
    var secondProcessAccount: String?,
    //    一级审批人账号
    var firstProcessAccount: String?,
    //    审批类型
    var processType: String?,
    //  扩展数据，含 supplys 列表
    var extData: JsonElement?
) {
    /**
     * Declared in the body, so it defaults to false, is left out of equality and copy, and is
     * reset to false on every copy.
     */
    var isLoad: Boolean = false

    /**
     * Returns "" when extData is null, is not an object, or has no "supplys" array. Otherwise
     * duplicates are dropped and the names are joined with "、"; for example, names A, B, A give
     * "A、B" or "B、A".
     */
    fun findCustomerName(): String {
        var customer = ""
        extData?.let {
            if (it.isJsonObject) {
                val extDataObject = it.asJsonObject
                val supplysElement = extDataObject.get("supplys")
                if (supplysElement != null && supplysElement.isJsonArray) {
                    val supplysArray = supplysElement.asJsonArray
                    // HashSet does not keep insertion order, so the order of names in the result
                    // is not fixed.
                    val nameSet = HashSet<String>() // 仅存储去重后的 customerName 字符串
                    supplysArray.forEach {
                        // Each element must be an object with a customerName value; otherwise
                        // these calls throw instead of skipping the entry.
                        val supplyObject = it.asJsonObject
                        // 提取 customerName 字符串
                        val customerName = supplyObject.get("customerName").asString
                        nameSet.add(customerName)
                    }
                    // 遍历去重后的 customerName 列表
                    nameSet.forEachIndexed { index, s ->
                        customer = if (index != 0) {
                            "${customer}、$s"
                        } else {
                            s
                        }
                    }
                }
            }
        }
        return customer
    }
}
