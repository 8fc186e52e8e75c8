package com.biz.dayao.entity.rep

/**
 * 冰柜盘点审核统计: 合计与各经销商行
 */
data class FreezerExeFormEntity(
    var totalTerminalCount: Int?,
    var totalQualified: Int?,
    var totalUnQualified: Int?,
    var totalWaitQualified: Int?,
    var recordCountVos: List<FreezerDealerEntity>?
)
