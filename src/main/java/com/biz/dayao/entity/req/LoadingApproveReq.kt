/*
 * Wraps a mutable list of transfer code strings in one request object.
 */
package com.biz.dayao.entity.req

import java.util.ArrayList

data class LoadingApproveReq(
    var transferCodes: ArrayList<String>
)
