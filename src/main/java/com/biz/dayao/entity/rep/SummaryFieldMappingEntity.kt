/*
 * Pairs a fieldName with a mappingName under a businessCode and conclusionTemplateCode; every
 * field is nullable.
 */
package com.biz.dayao.entity.rep

import androidx.annotation.Keep

@Keep
data class SummaryFieldMappingEntity(
    var businessCode: String?,
    var conclusionTemplateCode: String?,
    var fieldName: String?,
    var id: String?,
    var mappingName: String?
) {
}
