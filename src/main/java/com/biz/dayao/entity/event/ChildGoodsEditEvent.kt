package com.biz.dayao.entity.event

import com.biz.dayao.entity.req.OrderGoodsLineReq

/**
 * 单个商品(组)编辑结果, groupName 为分组键
 */
class ChildGoodsEditEvent(val groupName: String, val list: ArrayList<OrderGoodsLineReq>)
