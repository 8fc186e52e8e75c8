/*
 * Declares an empty class that carries no data, only its type.
 */
package com.biz.dayao.ui.work.task

class AddTaskEvent
