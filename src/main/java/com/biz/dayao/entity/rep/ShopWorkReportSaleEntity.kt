/*
 * Carries an order amount and a return amount, both nullable Doubles.
 */
package com.biz.dayao.entity.rep

class ShopWorkReportSaleEntity(
        var orderAmount: Double?,
        var returnAmount: Double?
)
