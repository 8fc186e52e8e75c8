/*
 * Loads, creates, updates and sends apply records, and finds parent users, through ApiService.
 * Each request is passed to the inherited launch together with the LiveData it belongs to. The
 * filter fields are read when a list request is built, so they must be set before applyList or
 * applyListMore is called. applyList and applyListMore share the page counter.
 */
package com.biz.dayao.ui.work.apply

import androidx.lifecycle.MutableLiveData
import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.ApplyEntity
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.widget.config.BaseUploadViewModel

class ApplyViewModel : BaseUploadViewModel() {

    /**
     * Read by findAllParentUser as well as the list queries, so a value set for one search also
     * reaches the other.
     */
    var keyword: String? = null
    var processStatus: String? = null
    private var visibleScopeType: String? = null
    fun getVisibleScopeType() = visibleScopeType
    fun setVisibleScopeType(value: String?) { visibleScopeType = value }
    var time1Start: String? = null
    var time1End: String? = null
    var user: String? = null
    /**
     * applyList resets this to 1 and applyListMore increments it before its request, so the first
     * applyListMore after applyList asks for page 2, the next for page 3.
     */
    var page = 1

    /**
     * 按当前用户岗位查找上级用户
     */
    var findParentUserLiveData = MutableLiveData<ParentUserEntity>()
    fun findParentUser() {
        launch(findParentUserLiveData) {
            // The position code is read from the global user info each time this is called, and
            // null is passed when userInfo is null.
            ApiService.getInstance().findParentUser(Global.instance().userInfo?.positionCode)
        }
    }

    /**
     * 查找所有用户
     */
    var findAllParentUserLiveData = MutableLiveData<BasePage<ParentUserEntity>>()
    fun findAllParentUser(userName: String?) {
        launch(findAllParentUserLiveData) {
            ApiService.getInstance().findAllParentUser(
                userName,
                keyword,
                "1",
                "1",
                "10000",
                "10000"
            )
        }
    }

    /**
     * 新建事件
     */
    var applyResultLiveData = MutableLiveData<Any>()
    fun applyCreate(json: Any?) {
        launch(applyResultLiveData) {
            ApiService.getInstance().applyCreate(json)
        }
    }

    /**
     * Shares applyResultLiveData with applyCreate, so observers of that LiveData get create and
     * update results alike.
     */
    fun applyUpdate(json: Any?) {
        launch(applyResultLiveData) {
            ApiService.getInstance().applyUpdate(json)
        }
    }

    /**
     * 查找事件详细
     */
    var applyDetailLiveData = MutableLiveData<ApplyEntity>()
    fun applyDetail(id: String) {
        launch(applyDetailLiveData) {
            ApiService.getInstance().applyDetail(id)
        }
    }

    /**
     * 发送
     */
    var applySendMessageLiveData = MutableLiveData<Any>()
    fun applySendMessage(id: String) {
        launch(applySendMessageLiveData) {
            ApiService.getInstance().applySendMessage(id)
        }
    }

    /**
     * 查找事件列表
     */
    var applyListLiveData = MutableLiveData<BasePage<ApplyEntity>>()
    fun applyList() {
        page = 1
        launch(applyListLiveData) {
            ApiService.getInstance().applyList(
                keyword,
                processStatus,
                visibleScopeType,
                time1Start,
                time1End,
                user,
                page,
                pageSize
            )
        }
    }

    /**
     * Separate from applyListLiveData, so first-page and later-page results reach different
     * observers.
     */
    var applyListMoreLiveData = MutableLiveData<BasePage<ApplyEntity>>()
    fun applyListMore() {
        page++
        launch(applyListMoreLiveData) {
            ApiService.getInstance().applyList(
                keyword,
                processStatus,
                visibleScopeType,
                time1Start,
                time1End,
                user,
                page,
                pageSize
            )
        }
    }

}
