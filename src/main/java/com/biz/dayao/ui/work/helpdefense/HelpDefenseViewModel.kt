/*
 * Drives the help-defense screens by turning UI calls into ApiService requests whose results go to
 * LiveData fields or callbacks. Query state (keyword, userName, time, org and level names) is set
 * by the caller first and read when each request is built. The first-level, second-level and
 * terminal lists share one page counter. The plain list methods reset it to 1, while the More
 * methods advance it and publish to separate LiveData so observers can append instead of replace.
 * Create and update report through one LiveData, and delete and the exists lookup return through
 * callbacks.
 */
package com.biz.dayao.ui.work.helpdefense

import androidx.lifecycle.MutableLiveData

import com.biz.dayao.Global
import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.HelpDefenseExistsEntity
import com.biz.dayao.entity.rep.HelpDefenseListEntity
import com.biz.dayao.entity.rep.HelpDefenseTerminalEntity
import com.biz.dayao.entity.rep.HelpDefenseUserEntity
import com.biz.dayao.entity.rep.ShopReportUserEntity
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.BaseUploadViewModel

/**
 * 助防
 */
class HelpDefenseViewModel : BaseUploadViewModel() {

    //用户列表的关键字查询
    private var keyword: String? = null
    /**
     * This is the only way to set keyword, and both user-list levels read it, so set it before
     * calling userList1 or userList2.
     */
    fun setKeyword(value: String?) { keyword = value }

    //终端列表的用户名查询
    var userName: String? = null

    //终端列表的时间参数
    var time: Long? = null

    //下级组织名称
    var underlingOrgName: String? = null

    //下级岗位级别名称
    var underlingPositionLevelName: String? = null

    //当前页码
    var page: Int = 1

    //一级用户列表
    var userListLiveData = MutableLiveData<BasePage<HelpDefenseUserEntity>>()

    //一级用户列表（加载更多）
    var userListMoreLiveData = MutableLiveData<BasePage<HelpDefenseUserEntity>>()

    //2级用户列表
    var user2ListLiveData = MutableLiveData<BasePage<ShopReportUserEntity>>()

    //2级用户列表（加载更多）
    var user2ListMoreLiveData = MutableLiveData<BasePage<ShopReportUserEntity>>()

    //终端店列表
    var terminalListLiveData = MutableLiveData<List<HelpDefenseTerminalEntity>>()

    //创建助防
    var helpDefenseCreate = MutableLiveData<Any>()

    //获取助防日历列表
    var helpDefenseCalendarListLiveData = MutableLiveData<BasePage<HelpDefenseListEntity>>()

    /**
     * 一级用户列表
     */
    fun userList1() {
        page = 1
        launch(userListLiveData) { ApiService.getInstance().helpDefenseUser1List(keyword, "009", true, page, pageSize) }
    }

    /**
     * 一级用户列表（加载更多）
     */
    fun userList1More() {
        // The counter goes up before the request, so the first More call after userList1 asks for
        // page 2. Because the counter is shared, paging another list in between changes which page
        // is fetched here.
        page++
        launch(userListMoreLiveData) { ApiService.getInstance().helpDefenseUser1List(keyword, "009", true, page, pageSize) }
    }

    /**
     * 二级用户列表
     */
    fun userList2() {
        page = 1
        // The org and position level names are read as last set and are not cleared by this
        // method.
        launch(user2ListLiveData) { ApiService.getInstance().helpDefenseUser2List(keyword, underlingPositionLevelName, underlingOrgName, true, page, pageSize) }
    }

    /**
     * 二级用户列表（加载更多）
     */
    fun userList2More() {
        page++
        launch(user2ListMoreLiveData) { ApiService.getInstance().helpDefenseUser2List(keyword, underlingPositionLevelName, underlingOrgName, true, page, pageSize) }
    }

    /**
     * 终端列表
     */
    fun terminalList() {
        page = 1
        // When time is null, today's date is used, formatted as yyyy-MM-dd. The page size is a
        // fixed 100 instead of pageSize.
        launch(terminalListLiveData) { ApiService.getInstance().helpDefenseTerminalList(userName, TimeUtil.format(time?:System.currentTimeMillis(), "yyyy-MM-dd"), "0", "terminal", page, 100, page, 100) }
    }

    /**
     * 助防创建
     */
    fun helpDefenseCreate(json: Any?) {
        // This shares its LiveData with helpDefenseUpdate, so an observer receives both results
        // the same way.
        launch(helpDefenseCreate) { ApiService.getInstance().helpDefenseCreate(json) }
    }

    /**
     * 助防更新
     */
    fun helpDefenseUpdate(json: Any?) {
        launch(helpDefenseCreate) { ApiService.getInstance().helpDefenseUpdate(json) }
    }

    /**
     * 助防日历列表
     */
    fun helpDefenseCalendarList(time: String?) {
        // The account is read from Global at call time, not stored in this class.
        launch(helpDefenseCalendarListLiveData) { ApiService.getInstance().helpDefenseCalendarList(time, Global.instance().account) }
    }

    /**
     * 助防删除
     */
    fun helpDefenseDelete(id: String?, onNext: (Any?) -> Unit) {
        // A null id is sent as a one-element array holding an empty string.
        launch(onNext) { ApiService.getInstance().helpDefenseDelete(arrayOf(id?:"")) }
    }

    /**
     * 助防已存在的店
     */
    fun helpDefenseExistsTerminalList(id: String?, onNext: (HelpDefenseExistsEntity?) -> Unit) {
        // A null id is sent as an empty string.
        launch(onNext) { ApiService.getInstance().helpDefenseExistsTerminalList(id?:"") }
    }
}
