/*
 * Holds one recycle record with its products, pictures, deposit amounts and counts, plus a
 * selection flag that can be changed.
 */
package com.biz.dayao.entity.rep

import java.math.BigDecimal

/**
 * Only refundDeposit and isSelected are var; since this is a data class, changing either one also
 * changes equals and hashCode. The product list, picture list, recycleAmount and recycleType may
 * be null.
 */
data class RecycleGoodsEntity(
    val createAccount: String,
    val createName: String,
    val createTime: String,
    val delFlag: String,
    val enableStatus: String,
    val id: String,
    val modifyAccount: String,
    val modifyName: String,
    val modifyTime: String,
    val productInfoVoList: ArrayList<RecycleProductEntity>?,
    val recycleAmount: BigDecimal?,//回收押金
    val recycleCode: String,
    val recycleName: String,
    val recycleNum: Int,

    val recycleQuantity: Int,
    var refundDeposit: BigDecimal,//应退押金
    val remainRecycleNum: Int,//剩余回收数量


    val recycleTotal: Int,
    val remark: String,
    val tenantCode: String,
    val unitCode: String,
    val recycleType: String?,
    val unitName: String,
    val fileVo: ArrayList<PictureEntity>?,
    var isSelected:Boolean
)
