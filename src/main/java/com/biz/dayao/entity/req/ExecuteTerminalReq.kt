/*
 * Query request with optional activity, dealer, channel, date and keyword strings, plus paging.
 */
package com.biz.dayao.entity.req

/**
 * Every string field defaults to null, and paging defaults to page 1 with size 10.
 */
data class ExecuteTerminalReq(
    var activityCode: String? = null,
    var activityType: String? = null,
    var dataType: String? = null,

    var dealerCode: String? = null,
    var channel: String? = null,
    var endDate: String? = null,
    var startDate: String? = null,
    var timeType: String? = null,
    var activityStatus: String? = null,
    var keyWord: String? = null,
    var page: Int = 1,
    var size: Int = 10,
)
