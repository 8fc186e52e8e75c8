package com.biz.dayao.ui.work.task

import com.biz.dayao.entity.rep.AddTaskUserEntity

/**
 * 用户选中上送
 */
class AddTaskUserEvent(var data: AddTaskUserEntity, var title: String)
