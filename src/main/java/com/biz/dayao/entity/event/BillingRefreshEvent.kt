package com.biz.dayao.entity.event

/**
 * 订单刷新事件
 */
class BillingRefreshEvent
