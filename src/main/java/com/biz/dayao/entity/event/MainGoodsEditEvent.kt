package com.biz.dayao.entity.event

import com.biz.dayao.entity.req.OrderGoodsLineReq

/**
 * 选品结果, 键为分组(如 ACTION_XS、ACTION_TH), 值为该组商品行
 */
class MainGoodsEditEvent(val goodsMap: HashMap<String, ArrayList<OrderGoodsLineReq>>)
