/*
 * Pairs a customer code with a customer name, both of them nullable and mutable.
 */
package com.biz.dayao.entity.rep

data class FleeingDealer(
    var customerCode: String?,
    var customerName: String?
)
