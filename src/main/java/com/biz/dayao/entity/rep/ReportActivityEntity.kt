/*
 * Carries visit report values as nullable strings and turns the last-visit day count into display
 * text.
 */
package com.biz.dayao.entity.rep

import android.text.TextUtils

data class ReportActivityEntity(
    var actCount: String?,
    var lastVisitDays: String?,
    var visitCount: String?,
    var visitRealName: String?
) {
    fun lastVisitText(): String {
        // An empty or null lastVisitDays gives the not-yet-visited text, while "3" gives "3天前".
        return if (!TextUtils.isEmpty(lastVisitDays)) {
            "${lastVisitDays}天前"
        } else {
            "暂未拜访"
        }
    }
}
