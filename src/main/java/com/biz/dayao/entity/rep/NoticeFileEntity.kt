/*
 * Describes a file attached to a notice and builds its download URL.
 */
package com.biz.dayao.entity.rep

import com.biz.dayao.api.ApiService

data class NoticeFileEntity(
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,

    var fileCode: String?,

    var id: String?,

    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var noticeId: String?,

    var originalFileName: String?,

    var sortNum: Int?,

    var tenantCode: String?
){
    /**
     * Joins ApiService.baseUrl, a fixed path and fileCode; a null fileCode becomes the text null.
     */
    public fun serviceImageUrl(): String{
        return "${ApiService.baseUrl}crm-venus/v1/venus/files/download/${fileCode}.id"
    }
}
