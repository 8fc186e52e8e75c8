/*
 * Holds one product record whose constructor fields carry catalogue, unit, inventory and price
 * data, plus body properties for counts, batch and prices that callers set after construction.
 * Three helper methods turn the raw strings into display values: a formatted price with a
 * fallback, a formatted retail price, and an image address built on ApiService.baseUrl. Each
 * helper treats null and empty strings alike and returns an empty string rather than null.
 */
package com.biz.dayao.entity.rep

import android.text.TextUtils
import com.biz.dayao.api.ApiService
import com.biz.dayao.util.Utils

/**
 * Because this is a data class, generated equals, hashCode, toString and copy cover only these
 * constructor parameters, so two instances that differ only in the body properties below compare
 * equal, and copy does not carry those properties over.
 */
data class VisitProductEntity(var barCode: String?,
                              var baseUnit: String?,
                              var beginDateTime: String?,
                              var brand: String?,
                              var category: String?,
                              var createAccount: String?,
                              var createName: String?,
                              var createTime: String?,
                              var delFlag: String?,
                              var description: String?,
                              var enableStatus: String?,
                              var endDateTime: String?,
                              var erpMaterialCode: String?,
                              var expPeriod: String?,
                              var failureTime: String?,
                              var grossWeight: String?,
                              var id: String?,
                              var isShelf: String?,
                              var maintenanceIntroduction: Boolean?,
                              var maintenancePicture: Boolean?,
                              var marketTime: String?,
                              var modifyAccount: String?,
                              var modifyName: String?,
                              var modifyTime: String?,
                              var netWeight: String?,
                              var oraAssistant: String?,
                              var outerSpec: String?,
                              var picUrl: String?,
                              var primaryPictureUrl: String?,
                              var productCode: String?,
                              var productLevelCode: String?,
                              var productLevelName: String?,
                              var productName: String?,
                              var productType: String?,
                              var remark: String?,
                              var saleCompany: String?,
                              var saleUnit: String?,
                              var simpleName: String?,
                              var spec: String?,
                              var taste: String?,
                              var taxRate: String?,
                              var tenantCode: String?,
                              var bigUnit: String?,
                              var bigUnitName: String?,
                              var bigUnitCode: String?,
                              var smallUnit: String?,
                              var smallUnitCode: String?,
                              var bigUnitSystemInventory: Int?,
                              var smallUnitSystemInventory: Int?,
                              var productPictureUrl: String?,
                              var productSource: String?,
                              var smallUnitPrice: String?,
                              var price: String?,
                              var quantity: Int?,
                              var conversionRatio: Int?
) {
    var productImg: String? = null
    // Starts as true on every new instance, unlike the other body properties, which start as null.
    var userIsDel = true
    // Both counts start as null, so callers must tell an unset count from an entered zero.
    var bigCount: Int? = null
    var smallCount: Int? = null

    var bigUnitFleeingProductCount: Int? = null
    var smallUnitFleeingProductCount: Int? = null
    var fleeingProductAmount: String? = null

    // These fields are filled in after construction and are not set by the constructor.
    var batchNumber: String? = null
    var realRetailPrice: String? = null
    var unitCode: String? = null
    var unitName: String? = null
    var systemRetailPrice: String? = null

    // Falls back from price to smallUnitPrice: price "12.5" gives formatPrice("12.5"); price null
    // or "" with smallUnitPrice "3" gives formatPrice("3"); both empty gives "".
    fun productPrice(): String = if (!TextUtils.isEmpty(price)) Utils.formatPrice(price) else if (!TextUtils.isEmpty(smallUnitPrice)) Utils.formatPrice(smallUnitPrice) else ""

    // Unlike productPrice, this has no fallback, so an empty realRetailPrice yields "" even when
    // systemRetailPrice is set.
    fun userPrice(): String = if (!TextUtils.isEmpty(realRetailPrice)) Utils.formatPrice(realRetailPrice) else ""

    // For productPictureUrl "abc" the result is baseUrl + "crm-venus/v1/venus/images/abc.id"; no
    // slash is inserted, so the result is only well formed if baseUrl ends with one.
    fun productImageUrl() = if (TextUtils.isEmpty(productPictureUrl)) "" else ApiService.baseUrl + "crm-venus/v1/venus/images/" + productPictureUrl + ".id"

}
