/*
 * Describes one captured photo record: creator, creation and shooting times, addresses,
 * coordinates, offset distance and head entries, every field nullable.
 */
package com.biz.dayao.entity.rep

data class ExecuteFile(
    //拍摄地址
    val address: String?,
    //核稿地址
    val checkAddress: String?,
    //创建者名字
    val createName: String?,
    //创建日期
    val createTime: String?,
    val headList: List<Head>?,
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
    //照片名称
    val photoName: String?,
    //照片拍摄日期
    val photoTime: String?,
    //偏移距离
    val offsetDistance: String?

)
