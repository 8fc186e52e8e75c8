/*
 * Carries three nullable, mutable integers, compared by value as a data class.
 */
package com.biz.dayao.entity.rep

data class MenuReadEntity(var business:Int?,var work_task:Int?,var attendance:Int?)
