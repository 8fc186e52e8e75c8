package com.biz.dayao.entity.event

/**
 * 待分配订单数量
 */
class AllocationMsgEvent(var msgNum: Int)
