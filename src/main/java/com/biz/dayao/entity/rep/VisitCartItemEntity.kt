/*
 * Holds one vehicle choice for a visit and builds the image URL for its file code.
 */
package com.biz.dayao.entity.rep

import com.biz.dayao.api.ApiService

/**
 * 车辆选择
 */
data class VisitCartItemEntity(
    var warehouseCode: String? = null,
    var warehouseName: String? = null,
    var vehicleType: String? = null,
    var vehicleModel: String? = null,
    var carNumber: String? = null,
    var leaderName: String? = null,
    var phone: String? = null,
    var fileCode: String? = null
) {
    var inspectionResult: String? = null

    /**
     * A fileCode containing "http" anywhere is returned as is; otherwise a code such as abc
     * becomes baseUrl followed by crm-venus/v1/venus/images/abc.id.
     */
    fun serviceImageUrl() = if (fileCode?.contains("http") == true) {
        fileCode ?: ""
    } else
        ApiService.baseUrl + "crm-venus/v1/venus/images/" + fileCode + ".id"
}
