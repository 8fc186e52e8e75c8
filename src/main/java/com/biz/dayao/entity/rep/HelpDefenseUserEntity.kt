package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 协访人员; isSelect 为列表中的选中状态
 */
@Parcelize
data class HelpDefenseUserEntity(
    var userCode: String?,
    var fullName: String?,
    var positionName: String?,
    var roleName: String?,
    var isSelect: Boolean = false
) : Parcelable
