/*
 * All-optional request: a date range plus two code-and-name person pairs, every field defaulting
 * to null.
 */
package com.biz.dayao.entity.req

data class RuleTransferReq (

    // 默认领取时间
    var startDate: String? = null,
    var endDate: String? = null,

    // 申请调拨的人员信息
    var defaultDeliveryMan: String? = null,
    var defaultDeliveryManName: String? = null,

    // 指定领取的人员信息
    var deliveryMan: String? = null,
    var deliveryManName: String? = null
)
