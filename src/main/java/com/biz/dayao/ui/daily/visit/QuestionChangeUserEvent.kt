/*
 * Carries one picked AddTaskUserEntity to EventBus subscribers as its payload.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.AddTaskUserEntity

public class QuestionChangeUserEvent (data: AddTaskUserEntity)  {

    public var data: AddTaskUserEntity = data

}
