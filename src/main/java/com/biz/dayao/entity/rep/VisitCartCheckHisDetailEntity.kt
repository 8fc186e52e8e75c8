/*
 * Holds one vehicle row of the detailList in VisitCartCheckHisEntity, with every field a nullable,
 * mutable String.
 */
package com.biz.dayao.entity.rep

data class VisitCartCheckHisDetailEntity(
    var carNumber: String?,
    var carPicture: String?,
    var driver: String?,
    var driverPhone: String?,
    var id: String?,
    var inspectionResult: String?,
    var parentId: String?,
    var vehicleModel: String?,
    var vehicleType: String?
)
