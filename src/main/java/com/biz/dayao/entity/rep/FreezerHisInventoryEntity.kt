package com.biz.dayao.entity.rep

/**
 * @description: 冰柜盘点明细
 */
data class FreezerHisInventoryEntity(
    /**
     * 资产校验信息
     */
    var assetsCheckInfo:String?,

    /**
     * 品牌
     */
    var brand:String?,

    /**
     * 是否变更冰柜状态
     */
    var changeFreezerStatus:Boolean?,

    /**
     * 变更类型描述
     */
    var changeStatusDesc:String?,

    /**
     * 押金
     */
    var deposit:String?,
    /**
     * 设备编码
     */
    var deviceCode:String?,
    /**
     * 设备编码匹配
     */
    var deviceCodeMatch:Boolean?,

    /**
     * 陈列要求
     */
    var displayRequire:String?,

    /**
     * 冰柜状态
     */
    var freezerStatus:String?,

    /**
     * 终端盘点信息id
     */
    var id:String?,
    /**
     * 主盘点id
     */
    var mainId:String?,

    /**
     * 变更后的状态
     */
    var newFreezerStatus:String?,

    /**
     * 偏移距离
     */
    var offsetDistance:Int?,

    /**
     * 图片
     */
    var pictureList:List<PictureEntity>?,

    /**
     * 终端地址
     */
    var placeAddress:String?,
    /**
     * 终端编码
     */
    var placeTerminalCode:String?,
    /**
     * 终端名称
     */
    var placeTerminalName:String?,

    /**
     * 采购要求
     */
    var purchaseRequire:String?,

    /**
     * 实际设备编码
     */
    var realDeviceCode:String?,

    /**
     * 规格
     */
    var spec:String?,

    /**
     * 终端是否匹配
     */
    var terminalMatch:Boolean?,

    /**
     * 年份
     */
    var year:String?,
    )
