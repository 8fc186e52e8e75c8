package com.biz.dayao.entity.event

/**
 * 冰柜注册页面关闭事件
 */
class FreezerRegisterCloseEvent
