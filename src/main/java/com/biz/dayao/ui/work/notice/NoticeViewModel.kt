/*
 * Backs notice screens by sending ApiService notice requests through the inherited launch, each
 * paired with its own LiveData. The list and load-more calls share page and keyword, so keyword
 * should be set before either runs.
 */
package com.biz.dayao.ui.work.notice

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.NoticeEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class NoticeViewModel : BaseUploadViewModel() {
    var page = 1

    var keyword: String? = null

    var noticeListLiveData: MutableLiveData<BasePage<NoticeEntity>> = MutableLiveData()

    fun noticeList() {
        // Resetting here makes a new search start from the first page again.
        page = 1
        launch(noticeListLiveData) { ApiService.getInstance().noticeList(keyword, page, pageSize) }
    }

    var noticeListMoreLiveData: MutableLiveData<BasePage<NoticeEntity>> = MutableLiveData()

    fun noticeListMore() {
        // Incremented before the request, so after noticeList the first load-more asks for page 2.
        page++
        launch(noticeListMoreLiveData) { ApiService.getInstance().noticeList(keyword, page, pageSize) }
    }


    /**
     * 获取最新的一条公告
     */
    var noticeLatestLiveData: MutableLiveData<NoticeEntity> = MutableLiveData()

    fun noticeLatest() {
        launch(noticeLatestLiveData) { ApiService.getInstance().noticeLatest() }
    }

    /**
     * 获取下一条或上一条公告的详情
     */
    var noticeNextLiveData: MutableLiveData<NoticeEntity> = MutableLiveData()

    fun noticeNext(id: String?) {
        launch(noticeNextLiveData) { ApiService.getInstance().noticeNext(id ?: "", "down") }
    }

    /**
     * Shares noticeNextLiveData with noticeNext and differs only in sending "up". A null id is
     * sent as an empty string.
     */
    fun noticePre(id: String?) {
        launch(noticeNextLiveData) { ApiService.getInstance().noticeNext(id ?: "", "up") }
    }
}
