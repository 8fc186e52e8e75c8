/*
 * Request data with a required flow code and an optional qualified flag and remark that default to
 * null.
 */
package com.biz.dayao.entity.rep

data class CommentReq (
    var flowCode: String,
    var qualifiedFlag: String?=null,
    var remark: String?=null
)
