/*
 * Holds four string fields, each nullable, so any may be omitted.
 */
package com.biz.dayao.entity.req

data class AreaExecuteReq(
    var activityCode: String?,
    var activityType: String?,
    var code: String?,
    var keyWord: String?
)
