package com.biz.dayao.entity.req

import java.util.ArrayList

/*
* 冰柜流转申请请求参数实体类
* */
data class FreezerTransferReq(
    var toDealerCode: String?,//调入经销商编码
    var freezerDetailList: ArrayList<FreezerDetailReq>,//冰柜明细
    var shiftType: String = "2",//转移类型
    var approver: String? = "示例审批人", //投放转移审批人姓名
    var approverCode: String? = "demo_approver", //投放转移审批人账号
)
