/*
 * Loads a paged list of daily tasks for the current account and the chosen queryDate, plus a task
 * count, and posts each result into its own LiveData for the screen to observe.
 */
package com.biz.dayao.ui.daily

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class DailyTaskListViewModel : BaseUploadViewModel() {

    var queryDate: String? = null

    var page: Int = 1

    var dailyTaskListLiveData = MutableLiveData<BasePage<TaskEntity>>()
    var dailyTaskListMoreLiveData = MutableLiveData<BasePage<TaskEntity>>()
    var dailyTaskListCountLiveData = MutableLiveData<Any>()

    fun dailyTaskList() {
        // Refresh restarts at page 1, so the next dailyTaskListMore call asks for page 2 of the
        // same query.
        page = 1
        launch(dailyTaskListLiveData) {
            ApiService.getInstance().dailyTaskList(Global.instance().account, queryDate, page, pageSize)
        }
        dailyTaskListCount()
    }

    fun dailyTaskListMore() {
        // The shared page counter is advanced before the request, so dailyTaskList must run first
        // to set the starting page and queryDate.
        page++
        launch(dailyTaskListMoreLiveData) {
            ApiService.getInstance().dailyTaskList(Global.instance().account, queryDate, page, pageSize)
        }
    }

    fun dailyTaskListCount() {
        launch(dailyTaskListCountLiveData) {
            ApiService.getInstance().dailyTaskCount(queryDate)
        }
    }
}
