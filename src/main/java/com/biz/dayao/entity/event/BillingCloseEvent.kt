package com.biz.dayao.entity.event

/**
 * 开单流程页面关闭事件
 */
class BillingCloseEvent
