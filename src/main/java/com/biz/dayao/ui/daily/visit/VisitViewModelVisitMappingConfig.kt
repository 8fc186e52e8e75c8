/*
 * Fetches the dynamic field configuration for a form code and mapping code pair, returning the
 * ApiService result unchanged.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DynamicFieldConfigEntity

suspend fun visitMappingConfig(dynamicFormCode: String, mappingCode: String): BaseBean<DynamicFieldConfigEntity> {
    return ApiService.getInstance().visitMappingConfig(dynamicFormCode, mappingCode)
}
