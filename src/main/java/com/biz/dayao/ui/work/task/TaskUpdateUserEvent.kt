package com.biz.dayao.ui.work.task

import com.biz.dayao.entity.rep.AddTaskUserEntity

/**
 * 任务转派选中的人员
 */
class TaskUpdateUserEvent(var data: AddTaskUserEntity?)
