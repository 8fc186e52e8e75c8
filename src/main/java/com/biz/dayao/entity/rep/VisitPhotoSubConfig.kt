/*
 * Mutable data holder whose five fields are all nullable.
 */
package com.biz.dayao.entity.rep

data class VisitPhotoSubConfig(
    var code: String?,
    var max: Int?,
    var min: Int?,
    var required: Boolean?,
    var title: String?
)
