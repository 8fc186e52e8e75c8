package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//速记
@Parcelize
data class Shorthand(
        val activityCode: String?,
        val id: String?,
        val inputHint: String?,
        var inputText: String?,
        val inputType: String?, //1文本输入 2单选 3多选 4数字输入
        val needFlag: String?, //是否必输项（0.否 1.是）
        val shorthandTitle: String?,
        val tenantCode: String?
) : Parcelable
