package com.biz.dayao.entity.rep

/**
 * 拜访完成数: 当日(completed/total)与本周(weekCompleted/weekTotal)
 */
data class PlanVisitCountEntity(
    var completed: Int?,
    var total: Int?,
    var weekCompleted: Int?,
    var weekTotal: Int?
)
