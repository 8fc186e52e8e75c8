package com.biz.dayao.entity.rep

/**
 *description 不同状态终端数
 *
 */
data class VisitPhotoReportEntity(
    var total : Int?, //总终端
    var complete : Int?, //已完成
)
