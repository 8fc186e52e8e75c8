package com.biz.dayao.entity.event

/**
 * 岗位切换事件
 */
class PositionChangeEvent
