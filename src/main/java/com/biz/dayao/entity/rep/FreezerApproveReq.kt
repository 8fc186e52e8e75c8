/*
 * Mutable request pairing a list of parent ids with one process status.
 */
package com.biz.dayao.entity.rep

import java.util.ArrayList

data class FreezerApproveReq(
    var parentIdList: ArrayList<String>,
    var processStatus: String
)
