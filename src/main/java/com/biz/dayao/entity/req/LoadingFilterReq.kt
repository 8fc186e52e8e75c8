/*
 * Holds optional filters for a transfer search; every field is nullable and defaults to null.
 */
package com.biz.dayao.entity.req

/**
 * The creation-time bounds are kept as plain strings, not parsed dates.
 */
data class LoadingFilterReq (
    /**订单状态*/
    var transferStatus: String?=null,
    /**订单创建时间选择范围左*/
    var transferTimeStart: String? = null,
    /**订单创建时间选择范围右*/
    var transferTimeEnd: String? = null,
    /**调入仓库代码*/
    var transferInWarehouse: String? = null,
    /**调出仓库代码*/
    var transferOutWarehouse: String? = null







) {

}
