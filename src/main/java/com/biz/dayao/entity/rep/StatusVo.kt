package com.biz.dayao.entity.rep

/**
 * As a data class, equality compares code, name and note together, not code alone.
 */
data class StatusVo(
        val code: String,//状态码
        val name: String,//名字
        val note: String//备注
)
