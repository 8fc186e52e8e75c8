/*
 * Groups order goods line requests under a display title and a key.
 */
package com.biz.dayao.entity.rep

import com.biz.dayao.entity.req.OrderGoodsLineReq

data class BillingGroupEntity(
    var title:String,
    var key:String,
    var list:ArrayList<OrderGoodsLineReq>)
