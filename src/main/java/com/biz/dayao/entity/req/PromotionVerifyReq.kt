/*
 * Request holding a tenant code, optional activity fields and type, and two integer-keyed
 * product-list maps.
 */
package com.biz.dayao.entity.req

import com.biz.dayao.entity.rep.ProductEntity

data class PromotionVerifyReq(
    var activityCode: String?,
    var activityName: String?,
    var tenantCode: String,
    var bpMap: HashMap<Int, List<ProductEntity>>,
    var zpMap: HashMap<Int, List<ProductEntity>>,
    var type: String?
)
