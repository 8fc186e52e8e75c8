/*
 * Mutable holder that keeps a product name and two quantity values, all as nullable strings.
 */
package com.biz.dayao.entity.rep

data class Product(
    var productName: String?, var leastNum: String?,
    var alreadyQuantity: String?
)
