package com.biz.dayao.entity.rep

import java.math.BigDecimal

/**
 * Every field is nullable, so callers must handle any of them missing. activityAmount is
 * BigDecimal, which keeps amounts exact.
 */
data class ExecuteTerminalEntity(
    val activityAmount: BigDecimal?,//申请金额
    val activityCode: String?,//活动编码
    val activityName: String?,//活动名称
    val billCode: String?,//sfa单据编号
    val channelName: String?,//渠道类型名称
    val createName: String?,//创建人
    val createTime: String?,//创建时间
    val dealerCode: String?,//经销商编号
    val dealerName: String?,//经销商名称
    val executeFile: ExecuteFile?,//终端执行信息
    val qualifiedFlag: String?,//合格标记
    val flowCode: String?,//流程编号
    val linkPersonName: String?,//联系人
    val linkPersonPhone: String?,//联系人电话
    val sfaBillCode: String?,//sfa回传单据编号
    val terminalAddress: String?,//终端地址
    val terminalCode: String?,//终端编号
    val terminalName: String?,//终端名称
    val dockingUserName: String?,//配合人
    val recordList: List<CommentEntity>?    //评论
)
