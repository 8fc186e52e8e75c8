/*
 * Holds a supply price for one unit, passable between Android components as a Parcelable.
 */
package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class GoodsPriceEntity(
    //供货价
    val customerTerminalSupplyPrice: BigDecimal,
    val unitName: String,
    val unitCode: String,
    val basicUnit: Boolean,
    val conversionRatio: Int
):Parcelable
