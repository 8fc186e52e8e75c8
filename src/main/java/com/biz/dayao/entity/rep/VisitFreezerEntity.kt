package com.biz.dayao.entity.rep

/**
 * 拜访任务- 冰柜拜访表
 * */
data class VisitFreezerEntity (
    var assetModel: String?,//资产型号
    var bbcCode: String?,//任务编号
    var bigRegionCode: String?,//大区编码
    var bigRegionName: String?,//大区名称
    var channel: String?,//渠道：1餐饮渠道，2网络渠道，3商超渠道，4卖场渠道，5新零售渠道，6路边店
    var clientAddress: String?,//详细地址：客户档案中提取
    var clientCode: String?,//客户编码
    var clientLatitude: Double?,//客户纬度
    var clientLongitude: Double?,//客户经度
    var clientName: String?,//客户名称
    var contactName: String?,//联系人
    var contactPhone: String?,//联系人电话
    var createAccount: String?,//创建人账号
    var createName: String?,//创建人姓名
    var createTime: String?,//创建时间
    var crmCode: String?,//客户crm code
    var dataSource: String?,//数据来源
    var dealerCode: String?,//经销商编码
    var dealerContact: String?,//经销商联系人
    var dealerContactPhone: String?,//经销商联系方式
    var dealerName: String?,//经销商名字
    var delFlag: String?,//删除标志：0未删除1已删除
    var depositAmount: String?,//冰柜保证金额度
    var depositStatus: String?,//保证金状态：1已启用，2未启用
    var displayDemand: String?,//陈列意愿
    var enableStatus: String?,//是否有效
    var escalationList: List<EscalationEntity>?,                 //问题表
    var fileList: List<FileXEntity>?,//附件列表
    var followUpCount: String?,//跟进次数
    var freezerBrand: String?,//冰柜品牌
    var freezerNo: String?,//冰柜编号
    var freezerOwner: String?,//冰柜所有者
    var freezerPeriodDate: String?,//冰柜年限
    var freezerStatus: String?,//冰柜状态：1正常，2损坏，3锁定
    var id: String?,
    var inventorTime: String?,//盘点时间
    var inventorUserName: String?,//盘点人名字
    var modifyAccount: String?,//编辑人账号
    var modifyName: String?,//编辑人姓名
    var modifyTime: String?,//编辑时间
    var processStatus: String?,//流程状态
    var procureType: String?,//采购类型：1换地新店补摆，2原地换新，3竞品冰柜占点，4老冰柜缺损，5铁转铝冰柜，6换地天然气转电费
    var procureYear: String?,//采购年份：json
    var producer: String?,//资产生产商
    var purchaseDemand: String?,//采购预期：1已过期，2未过期，3建议改造
    var putAddress: String?,//投放地址
    var putCount: String?,//投放台数
    var putTime: String?,//投放时间
    var queryErrMsg: String?,//询问错误信息
    var ratio: Int?,// 上传进度
    var registeNum: String?,//已走访
    var remark: String?,//备注
    var salesAreaCode: String?,//销售区域编码
    var salesAreaName: String?,//销售区域名称
    var salesCode: String?,//销售员工编码
    var sales_name: String?,
    var tenantCode: String?,//租户code
    var urbanCode: String?,//城市编码
    var urbanName: String?,//城市名称
    var waitNum: String?,//待走访
    var warCode: String?,//省区编码
    var warName: String?,//大区名称
    var warehouse: String?,//仓库
    var warehouseDate: String?,//入库日期
    var warehouseName: String?//仓库名称
)
