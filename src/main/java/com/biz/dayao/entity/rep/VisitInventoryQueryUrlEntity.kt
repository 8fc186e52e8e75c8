package com.biz.dayao.entity.rep

/**
 * 描述: 库存查询请求体
 */
data class VisitInventoryQueryUrlEntity(
    // 冰柜编号
    var freezerNo: String?
)
