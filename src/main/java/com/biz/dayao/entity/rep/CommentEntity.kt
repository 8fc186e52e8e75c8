package com.biz.dayao.entity.rep

/**
 * 执行评论
 */
data class CommentEntity(
    val createName: String?,
    val createTime: String?,
    val remark: String?
)
