/*
 * Wraps one mutable value of any type in its data property.
 */
package com.biz.dayao.ui.work.task

class AddTaskObjectEvent(var data: Any)
