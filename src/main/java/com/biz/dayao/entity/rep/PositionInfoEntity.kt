/*
 * Holds one position record; every property is read-only except isSelected, the only var, which
 * can be changed on an existing instance.
 */
package com.biz.dayao.entity.rep

/**
 * Because isSelected is a constructor property, the data class's equals and hashCode include it,
 * so toggling it changes equality and the hash.
 */
data class PositionInfoEntity(
    val createAccount: String,
    val createName: String,
    val createTime: String,
    val currentFlag: Boolean,
    val delFlag: String,
    val enableStatus: String,
    val fullName: String,
    val id: String,
    val modifyAccount: String,
    val modifyName: String,
    val modifyTime: String,
    val operationType: String,
    val orgCode: String,
    val orgName: String,
    val parentCode: String,
    val parentName: String,
    val positionCode: String,
    val positionLevelCode: String,
    val positionLevelName: String,
    val positionName: String,
    val primaryFlag: Boolean,
    val remark: String,
    val roleCodeList: List<String>,
    val tenantCode: String,
    val unionName: String,
    val userHeadUrl: String,
    val userName: String,
    var isSelected: Boolean
)
