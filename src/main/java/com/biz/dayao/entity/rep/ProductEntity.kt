/*
 * Holds one product's quantity and its running amount. addGoods and delGoods change quantity by
 * one, keep it within 0 to 9999, and recompute amount from productPrice. Each returns false when
 * that bound blocks the change.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

data class ProductEntity(
    val activityCode: String,
    val enableStatus: String,
    val files: Any,
    val groupNumber: Int,
    val includeStatus: String,
    val leastNum: Int,
    val productCode: String,
    val productId: String,
    val productName: String,
    val productType: String,
    var quantity: Int,
    val remark: String,
    val tenantCode: String,
    val unitCode: String,
    val unitName: String,
    val productPrice: BigDecimal?,
    var amount: BigDecimal? = BigDecimal.ZERO
) {
    // Accessor forms for the callers that write getQuantity() etc., renamed on the JVM.
    @JvmName("getLeastNumCompat") fun getLeastNum() = leastNum
    @JvmName("getQuantityCompat") fun getQuantity() = quantity
    @JvmName("setQuantityCompat") fun setQuantity(value: Int) { quantity = value }
    @JvmName("getAmountCompat") fun getAmount() = amount
    @JvmName("setAmountCompat") fun setAmount(value: BigDecimal?) { amount = value }

    /**
     * When isCalculateAmount is false, amount is reset to zero rather than left as it was.
     */
    fun delGoods(isCalculateAmount: Boolean): Boolean {
        if (quantity > 0) {
            quantity--
            amount = if (isCalculateAmount) {
                // amount becomes null if productPrice is null. For example, a price of 2.50 with
                // quantity dropping from 4 to 3 gives 7.50.
                productPrice?.multiply(BigDecimal(quantity))
            } else {
                BigDecimal.ZERO
            }
            return true
        }
        return false
    }

    fun addGoods(isCalculateAmount: Boolean): Boolean {
        // The upper bound is 9999. At that cap, quantity and amount both stay unchanged.
        if (quantity < 9999) {
            quantity++
            amount = if (isCalculateAmount) {
                productPrice?.multiply(BigDecimal(quantity))
            } else {
                BigDecimal.ZERO
            }
            return true
        }
        return false
    }

}
