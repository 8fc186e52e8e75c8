package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 冰柜盘点审核的经销商行: 终端数、合格、不合格、待审核数
 */
@Parcelize
data class FreezerDealerEntity(
    val dealerName: String?,
    val terminalCount: String?,
    val qualified: String?,
    val unQualified: String?,
    val waitQualified: String?,
    val dealerCode: String? = null
) : Parcelable
