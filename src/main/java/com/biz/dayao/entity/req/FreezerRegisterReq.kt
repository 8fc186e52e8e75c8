package com.biz.dayao.entity.req

/*
* 冰柜登记参数实体
* */
data class FreezerRegisterReq(
    var freezerNo: String,//冰柜编号
    var assetModel: String,
    var dealerCode: String,//经销商编码
)
