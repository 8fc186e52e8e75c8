/*
 * Holds one terminal's record as 26 nullable, mutable strings: the terminal and its customer, line
 * and tenant, three channel levels, status flags, and create and modify account, name and time.
 */
package com.biz.dayao.entity.rep

/**
 * No field has a default value, so every argument must be passed, and data-class equality compares
 * all of them.
 */
data class LineManageTerminal(
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var customerCode: String?,
    var customerName: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var firstChannelCode: String?,
    var firstChannelName: String?,
    var id: String?,
    var lineCode: String?,
    var lineName: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var remark: String?,
    var secondChannelCode: String?,
    var secondChannelName: String?,
    var tenantCode: String?,
    var terminalAddress: String?,
    var terminalCode: String?,
    var terminalName: String?,
    var terminalPic: String?,
    var terminalStatus: String?,
    var thirdChannelCode: String?,
    var thirdChannelName: String?
)
