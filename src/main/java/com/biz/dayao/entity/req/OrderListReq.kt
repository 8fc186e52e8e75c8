/*
 * Carries paging and filter criteria for an order list query. Paging starts at page 0 with 20
 * items per page, and every filter defaults to null. pageNumber stays mutable so the same request
 * can move to later pages.
 */
package com.biz.dayao.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the whole request
 * can be passed through an Intent or Bundle.
 */
@Parcelize
data class OrderListReq(
    var pageNumber: Int = 0,
    val pageSize: Int = 20,
    /*订单状态*/
    var orderStatusList: ArrayList<String>? = null,
    /*开单日期开始*/
    var billDateStart: String? = null,
    /*开单日期结束*/
    var billDateEnd: String? = null,
    /*下单日期开始*/
    var createTimeStart: String? = null,
    /*下单日期结束*/
    var createTimeEnd: String? = null,
    /*确认送货日期开始*/
    var confirmDeliveryDateStart: String? = null,
    /*确认送货日期结束*/
    var confirmDeliveryDateEnd: String? = null,
    /*下单人*/
    var creatorFullName: String? = null,
    /*运单人（配送人）*/
    var driverFullName: String? = null,
    /*业务员*/
    var salesmanFullName: String? = null,
    var orderStatus: String? = null,
    var orderType: String? = null,
    var exceptionTips: String? = null,
    var customerName: String? = null,
    var keyword: String? = null,
) : Parcelable
