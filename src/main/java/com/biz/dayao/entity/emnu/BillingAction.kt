package com.biz.dayao.entity.emnu

/**
 * 开单的行为
 * Action：判断请求参数类型和接口
 *  XS：销售，CX：促销，TH：退货
 */
object BillingAction {

    /**
     * Action tags are plain strings compared by value, so every value here must stay distinct.
     */
    const val ACTION_CX = "ACTION_CX" // 促销
    const val ACTION_XS = "ACTION_XS"
    const val ACTION_TH = "ACTION_TH"
    const val ACTION_CHANGE = "ACTION_CHANGE" // 补开单
    const val ACTION_DHH = "ACTION_DHH" //订货会

    // 回收
    const val ACTION_HS_DH = "ACTION_HS_DH" // 待回单
    const val ACTION_HS_DQ = "ACTION_HS_DQ" // 待取单
    const val ACTION_HS_YJ = "ACTION_HS_YJ" // 已交单
}
