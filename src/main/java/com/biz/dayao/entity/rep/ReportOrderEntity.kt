/*
 * Carries one order-report record as nullable strings and derives two display texts: the latest
 * order amount with a ￥ prefix or a not-yet-ordered placeholder, and the unreceipted amount or a
 * dash.
 */
package com.biz.dayao.entity.rep

import android.text.TextUtils
import com.biz.dayao.util.Utils
import java.math.BigDecimal

data class ReportOrderEntity(
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var id: String?,
    var lastOrderAmount: String?,
    var lastOrderDate: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var notReceiptOrder: String?,
    var orderCount: String?,
    var remark: String?,
    var tenantCode: String?
) {
    /**
     * 最近下单规则
     * 如果上次下单日期和上次下单金额显示为空，则显示暂未下单
     * 如果上次下单日期显示为空，上次下单金额不为0显示为￥加上次下单金额，上次下单金额为0，显示为暂未下单
     * 其他情况：上次下单金额不为空显示￥加上次下单金额，否则显示暂未下单
     * */
    fun lastOrderAmountPrice(): String {
        // Null and empty strings are treated alike, so either one routes to the zero check below.
        return if (TextUtils.isEmpty(lastOrderDate)) {
            if (!TextUtils.isEmpty(lastOrderAmount)) {
                // Comparing numerically makes "0" and "0.00" both show the placeholder, while with
                // a date set a zero amount is formatted instead.
                if (BigDecimal(lastOrderAmount).toFloat() == 0f) {
                    "暂未下单"
                } else {
                    "￥" + Utils.formatPrice(lastOrderAmount)
                }
            } else {
                "暂未下单"
            }
        } else if (!TextUtils.isEmpty(lastOrderAmount)) {
            "￥" + Utils.formatPrice(lastOrderAmount)
        } else {
            "暂未下单"
        }
    }

    /**
     * 有数据显示格式化后的数据，无数据显示-
     * */
    fun notReceiptOrderPrice(): String {
        // No ￥ prefix is added here, and a zero amount is formatted rather than replaced.
        return if (!TextUtils.isEmpty(notReceiptOrder)) {
            Utils.formatPrice(notReceiptOrder)
        } else {
            "-"
        }
    }
}
