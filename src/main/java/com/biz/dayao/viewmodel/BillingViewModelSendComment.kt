/*
 * Passes a CommentReq unchanged to ApiService.sendComment and returns the BaseBean reply.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.CommentReq

suspend fun sendCommentBlock(
    req: CommentReq
): BaseBean<Any> = ApiService.instance.sendComment(req)
