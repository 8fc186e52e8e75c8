/*
 * Loads keyword-filtered, paged terminal or customer lists for the selected tab into LiveData,
 * keeping first-page and more-page results apart. setTabIndex picks which request and LiveData
 * pair both loaders use, while page is one counter shared by both tabs. userList resets page to
 * one, and userListListMore advances it before requesting, so calling userList first makes
 * more-loading continue from page two.
 */
package com.biz.dayao.ui.work.task

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class AddTaskObjectViewModel : BaseUploadViewModel() {

    //Tab切换
    private var tabIndex = 0
    /**
     * Only 0 and 1 are handled; any other value sends no request, though userListListMore still
     * advances page.
     */
    fun setTabIndex(value: Int) { tabIndex = value }

    //关键词搜索
    var keyword: String? = null
    var page = 1

    // 终端列表
    var userTerminalListLiveData = MutableLiveData<BasePage<VisitTerminalDetailEntity>>()
    var userTerminalListMoreLiveData = MutableLiveData<BasePage<VisitTerminalDetailEntity>>()

    // 客户列表
    var userCustomerListLiveData = MutableLiveData<BasePage<VisitCustomerDetailEntity>>()
    var userCustomerListMoreLiveData = MutableLiveData<BasePage<VisitCustomerDetailEntity>>()


    /**
     * 获取用户列表
     */
    fun userList() {
        // Resetting here restarts paging after a keyword or tab change.
        page = 1
        when (tabIndex) {
            0 -> {
                launch(userTerminalListLiveData) {
                    ApiService.getInstance().taskObjectTerminal(
                        keyword,
                        page,
                        pageSize
                    )
                }
            }
            1 -> {
                launch(userCustomerListLiveData) {
                    ApiService.getInstance().taskObjectCustomer(
                        keyword,
                        page,
                        pageSize
                    )
                }
            }
        }
    }

    fun userListListMore() {
        // Advanced before the request, so a failed or ignored call still leaves page one higher.
        page++
        when (tabIndex) {
            0 -> {
                launch(userTerminalListMoreLiveData) {
                    ApiService.getInstance().taskObjectTerminal(
                        keyword,
                        page,
                        pageSize
                    )
                }
            }
            1 -> {
                launch(userCustomerListMoreLiveData) {
                    ApiService.getInstance().taskObjectCustomer(
                        keyword,
                        page,
                        pageSize
                    )
                }
            }
        }

    }

}
