package com.biz.dayao.entity.event

/**
 * 切换环境事件
 */
class ChangeEnvironmentEvent
