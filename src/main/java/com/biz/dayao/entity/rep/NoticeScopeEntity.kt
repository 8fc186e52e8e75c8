/*
 * Links a notice to one scope, given by code, name and type.
 */
package com.biz.dayao.entity.rep

data class NoticeScopeEntity(
    var id: String?,
    var noticeId: String?,
    var scopeCode: String?,
    var scopeName: String?,
    var scopeType: String?,
    var tenantCode: String?
)
