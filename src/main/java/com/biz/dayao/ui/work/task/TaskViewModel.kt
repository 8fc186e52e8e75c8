/*
 * Turns the filter fields and paging state held here into ApiService requests and publishes each
 * result through its own LiveData. Callers set tabIndex and the filter fields, then call applyList
 * for a first page or applyListMore for the next one. The two calls publish to separate LiveData,
 * so observers can tell a replaced list from an appended one. The task-list and user-list loaders
 * share the single page counter, so calling one family resets or advances the other's paging.
 */
package com.biz.dayao.ui.work.task

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.AddTaskUserEntity
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class TaskViewModel : BaseUploadViewModel() {

    /**
     * Shared paging cursor: applyList, taskUserList and updateUserList1/2 reset it to 1, and the
     * More variants increment it. For example, applyList followed by two applyListMore calls
     * leaves page at 3, and a following taskUserList sets it back to 1.
     */
    var page = 1
    // 0: received tasks, 1: sent tasks, 2: copied tasks
    var tabIndex: Int = 0
    var taskListLiveData = MutableLiveData<BasePage<TaskEntity>>()
    var taskListMoreLiveData = MutableLiveData<BasePage<TaskEntity>>()
    var taskUserLiveData = MutableLiveData<BasePage<AddTaskUserEntity>>()
    var taskUserMoreLiveData = MutableLiveData<BasePage<AddTaskUserEntity>>()
    var updateUser1LiveData = MutableLiveData<BasePage<AddTaskUserEntity>>()
    var updateUser2LiveData = MutableLiveData<BasePage<AddTaskUserEntity>>()
    var taskCreateLiveData = MutableLiveData<Any>()
    var taskDeleteLiveData = MutableLiveData<Any>()
    var taskDetailLiveData = MutableLiveData<TaskEntity>()
    var taskDetailSelfLiveData = MutableLiveData<TaskEntity>()
    var taskUpdateLiveData = MutableLiveData<Any>()
    var taskUpdateUserLiveData = MutableLiveData<Any>()

    var keyword: String? = null
    var title: String? = null
    var user: String? = null
    var status: String? = null
    var time1Start: String? = null
    var time1End: String? = null
    var time2Start: String? = null
    var time2End: String? = null

    var taskUpdateUserName: String? = null

    fun applyList() {
        page = 1
        // A tabIndex outside 0..2 matches no branch, so nothing is requested, but page has already
        // been reset to 1.
        if (tabIndex == 0) {
            launch(taskListLiveData) {
                ApiService.instance.taskReceivedList(keyword, title, user, status, time1Start, time1End, time2Start, time2End, page, pageSize)
            }
        } else if (tabIndex == 1) {
            launch(taskListLiveData) {
                ApiService.instance.taskSendList(keyword, title, user, status, time1Start, time1End, time2Start, time2End, page, pageSize)
            }
        } else if (tabIndex == 2) {
            launch(taskListLiveData) {
                ApiService.instance.taskCopyList(keyword, title, user, status, time1Start, time1End, time2Start, time2End, page, pageSize)
            }
        }
    }

    fun applyListMore() {
        // The increment happens before any branch is chosen, so the first call after applyList
        // requests page 2. It also happens even when tabIndex matches no branch.
        page++
        if (tabIndex == 0) {
            launch(taskListMoreLiveData) {
                ApiService.instance.taskReceivedList(keyword, title, user, status, time1Start, time1End, time2Start, time2End, page, pageSize)
            }
        } else if (tabIndex == 1) {
            launch(taskListMoreLiveData) {
                ApiService.instance.taskSendList(keyword, title, user, status, time1Start, time1End, time2Start, time2End, page, pageSize)
            }
        } else if (tabIndex == 2) {
            launch(taskListMoreLiveData) {
                ApiService.instance.taskCopyList(keyword, title, user, status, time1Start, time1End, time2Start, time2End, page, pageSize)
            }
        }
    }

    fun taskUserList() {
        page = 1
        // A non-empty taskUpdateUserName overrides the account. A null or empty value falls back
        // to the global logged-in account.
        var account = taskUpdateUserName
        if (TextUtils.isEmpty(account)) {
            account = Global.instance().account
        }
        launch(taskUserLiveData) {
            ApiService.instance.taskUserList(account, keyword, null, null, page, pageSize)
        }
    }

    fun taskUserListMore() {
        page++
        var account = taskUpdateUserName
        if (TextUtils.isEmpty(account)) {
            account = Global.instance().account
        }
        launch(taskUserMoreLiveData) {
            ApiService.instance.taskUserList(account, keyword, null, null, page, pageSize)
        }
    }

    fun updateUserList1() {
        // This shares the page counter with the task-list loaders, so calling it restarts their
        // paging at 1 as well.
        page = 1
        var account = taskUpdateUserName
        if (TextUtils.isEmpty(account)) {
            account = Global.instance().account
        }
        // large page size to load all users at once
        launch(updateUser1LiveData) {
            ApiService.instance.taskUserList(account, keyword, null, null, page, 100000)
        }
    }

    fun updateUserList2() {
        page = 1
        // Unlike updateUserList1, this ignores taskUpdateUserName and always queries with the
        // global account.
        val account = Global.instance().account
        launch(updateUser2LiveData) {
            ApiService.instance.taskUserList(account, keyword, null, null, page, 100000)
        }
    }

    /**
     * Each result goes to the supplied callback instead of a LiveData. The request uses whatever
     * page value the other loaders left behind. The position code is passed as null when no user
     * info is set.
     */
    fun taskUpdateUser(onNext: (AddTaskUserEntity) -> Unit) {
        launch(onNext) {
            ApiService.instance.taskUpdateUserList(Global.instance().userInfo?.positionCode, page, pageSize)
        }
    }

    fun workTaskCreate(json: Any?) {
        launch(taskCreateLiveData) {
            ApiService.instance.workTaskCreate(json)
        }
    }

    fun workTaskDelete(id: String?) {
        launch(taskDeleteLiveData) {
            // A null id is sent as a one-element array holding an empty string.
            ApiService.instance.workTaskDelete(arrayOf(id ?: ""))
        }
    }

    fun workTaskUpdate(json: Any?) {
        // The update result is posted to taskCreateLiveData, so observers of task creation also
        // receive update results.
        launch(taskCreateLiveData) {
            ApiService.instance.workTaskUpdate(json)
        }
    }

    fun taskDetail(id: String?) {
        launch(taskDetailLiveData) {
            // A null id is sent as an empty string, and the same applies in taskDetail2.
            ApiService.instance.taskDetail(id ?: "")
        }
    }

    fun taskDetail2(id: String?) {
        launch(taskDetailSelfLiveData) {
            ApiService.instance.taskDetail2(id ?: "")
        }
    }

    fun taskUpdate(json: Any?) {
        launch(taskUpdateLiveData) {
            ApiService.instance.taskUpdate(json)
        }
    }

    /**
     * Kotlin resolves this overload apart from the callback version by the argument type: passing
     * a lambda selects the other one.
     */
    fun taskUpdateUser(json: Any?) {
        launch(taskUpdateUserLiveData) {
            ApiService.instance.taskUpdateUser(json)
        }
    }
}
