package com.biz.dayao.ui.work.task

import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.daily.visit.VisitTaskStopConfirmDialog
import io.reactivex.rxjava3.functions.Consumer

/** The task screens' confirmation, in the pattern of VisitTaskStopConfirmDialog. */
class TaskDeleteConfirmDialog : VisitTaskStopConfirmDialog() {
    override val question = "确认是否删除当前任务？"

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<Boolean>) {
            TaskDeleteConfirmDialog().run {
                onNextListener = listener
                show(activity.supportFragmentManager, "TaskDeleteConfirmDialog")
            }
        }
    }
}
