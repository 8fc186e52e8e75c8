/*
 * Operation mode names, each defined as a string equal to its own name.
 */
package com.biz.dayao.entity.emnu

object OrderOperateType {

    const val OPERATE_NORMAL = "OPERATE_NORMAL"
    const val OPERATE_APPROVE = "OPERATE_APPROVE"
    const val OPERATE_DELIVERY = "OPERATE_DELIVERY"
    const val OPERATE_ALLOCATION = "OPERATE_ALLOCATION"
}
