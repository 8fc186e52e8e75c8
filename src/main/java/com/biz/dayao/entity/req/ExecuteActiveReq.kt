/*
 * Holds a nullable activity code and type, neither of which has a default.
 */
package com.biz.dayao.entity.req

data class ExecuteActiveReq(
    var activityCode: String?,
    var activityType: String?,
)
