package com.biz.dayao.entity.rep

/**
 * b2b 服务的分页结构; last 为 true 时没有下一页
 */
data class B2bBasePage<T>(
    val content: MutableList<T>,
    val last: Boolean,
    val totalElements: Int
)
