/*
 * Warehouse code and name, made Parcelable by @Parcelize so it can travel in Intents or Bundles.
 */
package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WarehouseEntity(
    val tenantCode: String?,
    val warehouseCode: String,
    val warehouseName: String
) : Parcelable
