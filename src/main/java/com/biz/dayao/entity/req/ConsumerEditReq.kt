package com.biz.dayao.entity.req

import android.os.Parcelable
import com.biz.dayao.entity.rep.PhotoRequire
import com.biz.dayao.entity.rep.Shorthand
import kotlinx.parcelize.Parcelize

/**
 * 客户编辑信息
 */
@Parcelize
data class ConsumerEditReq(
        /**
         * 租户CODE
         */
        var tenantCode: String?,
        /**
         * 活动CODE
         */
        var activityCode: String?,
        /**
         * 是否抵进订
         */
        var heldFlag: String?,
        /**
         * 客户详细地址
         */
        var terminalAddress: String?,
        /**
         * 备注
         */
        var remark: String?,
        /**
         * 加入日期
         */
        var joinDate: String?,

        /**
         * 客户编号
         */
        var terminalCode: String? = null,
        /**
         * 客户姓名
         */
        var terminalName: String? = null,
        var matchesName: String? = null,
        /**
         * 要求照片
         */
        var fileHeadList: List<PhotoRequire>? = null,
        /**
         * 快捷语
         */
        var shorthandList: List<Shorthand>? = null,

        /**
         * 业务员CODE
         */
        var salesmanCode: String? = null,
        /**
         * 业务员名称
         */
        var salesmanName: String? = null,
        /**
         * 状态
         */
        var finishStatus: String? = null,
        var id: String? = null,
        /**
         * 场次名称
         */
        var sessionName: String? = null
) : Parcelable
