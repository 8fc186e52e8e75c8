package com.biz.dayao.entity.event

/**
 * 装车单刷新事件
 */
class LoadingRefreshEvent
