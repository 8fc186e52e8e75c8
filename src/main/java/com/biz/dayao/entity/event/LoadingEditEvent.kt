/*
 * Event naming an action type, with optional goods-line and scanned-freezer lists that default to
 * null.
 */
package com.biz.dayao.entity.event

import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq

data class LoadingEditEvent(
	var actionType: String,
	var goodsList: List<OrderGoodsLineReq>? = null,
	var freezerList: List<FreezerScanEntity>? = null,
)
