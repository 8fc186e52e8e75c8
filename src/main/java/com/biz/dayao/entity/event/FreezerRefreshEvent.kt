package com.biz.dayao.entity.event

/**
 * 冰柜数据刷新事件
 */
class FreezerRefreshEvent
