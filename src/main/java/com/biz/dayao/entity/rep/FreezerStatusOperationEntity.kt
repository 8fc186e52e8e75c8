/*
 * Pairs a new freezer status with an operation name and description, each nullable.
 */
package com.biz.dayao.entity.rep

data class FreezerStatusOperationEntity(
    var newFreezerStatus:String?,
    var operationName:String?,
    var operationDesc:String?
)
