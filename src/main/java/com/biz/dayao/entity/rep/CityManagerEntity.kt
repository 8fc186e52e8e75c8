package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 城市经理(冰柜流转审批人)
 */
@Parcelize
data class CityManagerEntity(
    var peopleName: String?,
    var peopleNumber: String?
) : Parcelable
