package com.biz.dayao.entity.rep

import java.util.ArrayList

/**
 *@description 执行详情
 */
data class ExecuteDetailEntity(
    //活动开始日期
    val activityStartDate:String?,
    //活动结束日期
    val activityEndDate:String?,
    //活动编号
    val activityCode:String?,
    //活动名称
    val activityName:String?,
    //活动类型
    val activityType:String?,
    //区域编码
    val areaCodes:ArrayList<String>?,
    //区域名称
    val areaName:String?,
    //渠道名称
    val channelName:String?,
    val dealerVo:DealerNumVo?,
    //图片标准
    val photoStandard:String?,
    //备注
    val remark:String?,
    val terminalVo: TerminalVo?


)
