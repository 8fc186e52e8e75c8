package com.biz.dayao.entity.rep

/**
 * 冰柜可变更状态: code 状态编码, name 操作名称, note 说明
 */
data class FreezerPutStatusEntity(
    var code: String?,
    var name: String?,
    var note: String?
)
