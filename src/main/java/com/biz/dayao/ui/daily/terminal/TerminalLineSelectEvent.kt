/*
 * Mutable holder pairing a nullable data string with a nullable name.
 */
package com.biz.dayao.ui.daily.terminal

class TerminalLineSelectEvent(var data:String?, var name:String?)
