package com.biz.dayao.entity.rep

/**
 *description 客户拜访照片配置
 *
 */
data class VisitPhotoConfig(
    var code :String?,
    var required : Boolean?,
    var sub : List<VisitPhotoSubConfig>?,
    var title : String?,
)
