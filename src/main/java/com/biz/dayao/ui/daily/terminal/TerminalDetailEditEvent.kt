package com.biz.dayao.ui.daily.terminal

/** 编辑详情 */
class TerminalDetailEditEvent
