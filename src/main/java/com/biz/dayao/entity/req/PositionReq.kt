package com.biz.dayao.entity.req

/**
* <p>
    * 请求实体
    * </p>
*/
data class PositionReq(
        var positionCode: String
)
