/*
 * Keeps the filter and paging state for a daily-report screen and turns it into ApiService
 * requests, each run through the inherited launch with a target LiveData or a callback. Callers
 * set comment status, keyword, scope, status and date range first, then call summaryList for the
 * first page and summaryListMore for later pages, both reading the same fields. The other methods
 * send single requests for detail, scoring, comments, user lookup, reporter lookup and create or
 * update, and publish their results the same way.
 */
package com.biz.dayao.ui.work.summary

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.entity.rep.SummaryAtUserEntity
import com.biz.dayao.entity.rep.SummaryEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class SummaryViewModel : BaseUploadViewModel() {

    //已评分：commented
    //未评分：notComment
    private var commentStatus: String? = null
    /**
     * Shared by the list, unrated-total and mention-user queries, so changing it affects all
     * three.
     */
    private var keyword: String? = null
    //@：@
    //我的：SELF
    private var visibleScopeType: String? = null
    fun setCommentStatus(value: String?) { commentStatus = value }
    fun setKeyword(value: String?) { keyword = value }
    fun getVisibleScopeType() = visibleScopeType
    fun setVisibleScopeType(value: String?) { visibleScopeType = value }
    //"1" 查询已评分，"2" 查询未评分，其他值使用 commentStatus
    var status: String? = null
    /**
     * summaryList resets this to 1 and summaryListMore advances it; summaryTotal and
     * summaryAtUserList ignore it and always ask for page 1.
     */
    var page = 1
    var startTime = ""
    var endTime = ""

    var summaryListLiveData = MutableLiveData<BasePage<SummaryEntity>>()
    var summaryTotalLiveData = MutableLiveData<BasePage<SummaryEntity>>()
    var summaryListMoreLiveData = MutableLiveData<BasePage<SummaryEntity>>()
    var summaryDetailLiveData = MutableLiveData<SummaryEntity>()
    var summaryCommentLiveData = MutableLiveData<Any>()
    var summaryAtUserListLiveData = MutableLiveData<BasePage<SummaryAtUserEntity>>()
    var summaryParentUserLiveData = MutableLiveData<ParentUserEntity>()
    /**
     * Receives the results of both summaryCreate and summaryUpdate.
     */
    var summaryCreateLiveData = MutableLiveData<Any>()

    //人员查看日报列表
    fun summaryList() {
        page = 1
        launch(summaryListLiveData) {
            // status overrides commentStatus: for example, status "2" with commentStatus
            // "commented" sends "notComment", and status null keeps commentStatus unchanged.
            var newCommentStatus = if (status == "1") "commented" else commentStatus
            newCommentStatus = if (status == "2") "notComment" else newCommentStatus
            // "SELF" sends null status and keyword and empty times, so the filters are ignored;
            // "@" uses a separate endpoint with no scope argument.
            when (visibleScopeType) {
                //@
                "@" -> ApiService.getInstance()
                    .summaryMyList(newCommentStatus, keyword, page, pageSize, startTime, endTime)
                "SELF" -> ApiService.getInstance()
                    .summaryList("DAILY", null, null, visibleScopeType, page, pageSize, "", "")
                else -> ApiService.getInstance()
                    .summaryList("DAILY", newCommentStatus, keyword, visibleScopeType, page, pageSize, startTime, endTime)
            }
        }
    }

    //未评分日报统计（第一页）
    fun summaryTotal() {
        // Always uses the unrated filter and page 1, and leaves page unchanged, so it can run
        // alongside list paging.
        launch(summaryTotalLiveData) {
            ApiService.getInstance()
                .summaryList("DAILY", "notComment", keyword, "NOT_COMMENT", 1, pageSize, startTime, endTime)
        }
    }

    //人员查看日报列表（加载更多）
    fun summaryListMore() {
        // Advanced before the request starts, so summaryList followed by two calls here asks for
        // page 3.
        page += 1
        launch(summaryListMoreLiveData) {
            var newCommentStatus = if (status == "1") "commented" else commentStatus
            newCommentStatus = if (status == "2") "notComment" else newCommentStatus
            when (visibleScopeType) {
                //@
                "@" -> ApiService.getInstance()
                    .summaryMyList(newCommentStatus, keyword, page, pageSize, startTime, endTime)
                "SELF" -> ApiService.getInstance()
                    .summaryList("DAILY", null, null, visibleScopeType, page, pageSize, "", "")
                else -> ApiService.getInstance()
                    .summaryList("DAILY", newCommentStatus, keyword, visibleScopeType, page, pageSize, startTime, endTime)
            }
        }
    }

    //日报详情
    fun summaryDetail(id: String?) {
        // A null id is sent as an empty string.
        launch(summaryDetailLiveData) { ApiService.getInstance().summaryDetail(id ?: "") }
    }

    //日报评分
    fun summaryCommentScore(json: Any?) {
        launch(summaryCommentLiveData) { ApiService.getInstance().summaryCommentScore(json) }
    }

    //日报评论
    fun summaryChildComment(json: Any?, onNext: Any.() -> Unit) {
        // Unlike the LiveData methods, the result goes straight to the caller's onNext callback.
        launch(onNext) { ApiService.getInstance().summaryChildComment(json) }
    }

    //编辑评论
    fun summaryChildCommentEdit(json: Any?, onNext: Any.() -> Unit) {
        launch(onNext) { ApiService.getInstance().summaryChildCommentEdit(json) }
    }

    //删除评论
    fun summaryChildCommentDel(json: Any?, onNext: Any.() -> Unit) {
        launch(onNext) { ApiService.getInstance().summaryChildCommentDel(json) }
    }

    //查询人员
    fun summaryAtUserList() {
        launch(summaryAtUserListLiveData) {
            // Gets one page of up to 1000 users filtered by the shared keyword.
            ApiService.getInstance()
                .summaryAtUserList(keyword, "009", 1, 1000)
        }
    }

    //查询汇报人
    fun findParentUser() {
        launch(summaryParentUserLiveData) {
            // If userInfo is null, the safe call passes a null position code.
            ApiService.getInstance().findParentUser(Global.instance().userInfo?.positionCode)
        }
    }

    //新建日报
    fun summaryCreate(json: Any?) {
        launch(summaryCreateLiveData) {
            ApiService.getInstance().summaryCreate(json)
        }
    }

    //修改日报
    fun summaryUpdate(json: Any?) {
        launch(summaryCreateLiveData) {
            ApiService.getInstance().summaryUpdate(json)
        }
    }
}
