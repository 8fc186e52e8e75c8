/*
 * Wraps the work-report API calls: each method hands one ApiService request to launch with the
 * LiveData that receives its result. The list methods share the page counter, and load-more
 * results go to their own LiveData, separate from a fresh list.
 */
package com.biz.dayao.ui.daily

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.WorkReportCountEntity
import com.biz.dayao.entity.rep.WorkReportEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class WorkReportViewModel : BaseUploadViewModel() {
    var workReportAddLiveData = MutableLiveData<Any>()
    var workReportListLiveData = MutableLiveData<BasePage<WorkReportEntity>>()
    var workReportListMoreLiveData = MutableLiveData<BasePage<WorkReportEntity>>()
    var workReportCountLiveData = MutableLiveData<WorkReportCountEntity>()
    /**
     * Last page requested, counting from 1.
     */
    var page = 1

    fun workReportAdd(json: Any?) {
        launch(workReportAddLiveData) {
            ApiService.getInstance().workReportAdd(json)
        }
    }

    fun workReportCount() {
        launch(workReportCountLiveData) {
            ApiService.getInstance().workReportCount()
        }
    }


    fun workReportList(time: String) {
        page = 1
        launch(workReportListLiveData) {
            // Passes null as the user name when Global has no user info loaded.
            ApiService.getInstance().workReportList(time, Global.instance().userInfo?.userName, page, 100)
        }
    }


    fun workReportListMore(time: String) {
        // Incremented before the request, so after a fresh list the first call fetches page 2,
        // then page 3, each up to 100 reports.
        page++
        launch(workReportListMoreLiveData) {
            ApiService.getInstance().workReportList(time, Global.instance().userInfo?.userName, page, 100)
        }
    }


}
