package com.biz.dayao.ui

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.freezer.FreezerTransferTabFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerCustomerListFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerListFragment
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.report.ReportFragment
import com.biz.dayao.ui.work.customer.CustomerListFragment
import com.biz.dayao.ui.work.notice.NoticeDetailFragment
import com.biz.dayao.ui.work.notice.NoticeListFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTest() {

    private val tasks = """{"comment": "任务", "code": "CRM20210105000000421"}"""
    private val menu = """[{"comment": "移动访销移动端", "code": "R", "children": [
        {"comment": "工作台", "code": "W", "children": [{"comment": "工作管理", "code": "G", "children": [
            {"comment": "工作任务"}, {"comment": "工作审批"}, {"comment": "客户信息"}, {"comment": "冰柜列表"}, {"comment": "货物交接"}]}]},
        {"comment": "日程", "code": "D", "children": [$tasks]}]}]"""
    private val notice = """{"id": "N1", "title": "五月铺货通知", "content": "<p>正文</p>", "createTime": "2025-05-01 09:00:00",
        "fileList": [{"id": "F1", "fileCode": "f1", "originalFileName": "说明.txt"}]}"""

    /** What the main screen asks for at its start. */
    private fun home(user: String = """{"userName": "zhangsan", "fullName": "张三", "userClass": 0}""",
                     menuJson: String = menu, more: String = "") = """{
        "GET /crm-mdm/v1/competences/competences/cache/findByViewItemAndCurrentUser": $menuJson,
        "GET /crm-sfa/v1/workbench/workbench/findBubbleCount": {"work_task": 3, "business": 1, "attendance": 0},
        "GET /crm-sfa/v1/notice/noticeVo/findLatestByCurrentUser": $notice,
        "GET /crm-mdm/v1/adminWeb/userDetail/findDetailByLoginUser": $user,
        "GET /crm-sfa/v1/workTask/workTaskReceve/findDayPlan": {"current": 1, "pages": 1, "records": []},
        "GET /crm-sfa/v1/workTask/workTaskReceve/findDayPlanProgres": {} $more}"""

    /** The main screen after login, once the user's details and the workbench grid are shown. */
    private fun main(login: String = AppRun.SALESMAN): MainActivity {
        AppRun.login(login)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.waitFor {
            AppRun.pass(20)
            Global.instance().userInfo != null && HomeUi.find(main.findViewById(R.id.rv_menu), "客户信息") != null
        }
        return main
    }

    /** The screen [from] started last, as the fragment class it hosts. */
    private fun screen(from: Activity): Any? = shadowOf(from).nextStartedActivity?.getSerializableExtra("KEY_FRAGMENT")

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The badge count on a workbench cell, or null when none shows. */
    private fun badge(grid: View, title: String): String? {
        val cell = HomeUi.cell(HomeUi.find(grid, title)!!)
        if (cell.findViewById<View>(R.id.cardCount).visibility != View.VISIBLE) return null
        return cell.findViewById<TextView>(R.id.count).text.toString()
    }

    /** Taps day [d] of the shown month on the calendar as a finger does (Sunday-first grid under a weekday row). */
    private fun tapDay(calendar: View, y: Int, m: Int, d: Int) {
        HomeUi.layout(calendar, 700, 1000)
        val density = calendar.resources.displayMetrics.density
        val first = Calendar.getInstance().apply { clear(); set(y, m - 1, 1) }
        val cell = first.get(Calendar.DAY_OF_WEEK) - 1 + d - 1
        val x = (cell % 7 + 0.5f) * 100f
        val top = 30 * density + (cell / 7 + 0.5f) * 44 * density
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, top, 0))
        }
        AppRun.waitFor { true }
    }

    @Test
    fun j10_seeTheWorkbench() {
        val backend = AppRun.backend(home())
        val main = main()
        val grid = main.findViewById<View>(R.id.rv_menu)
        assertTrue(AppRun.texts(grid).containsAll(listOf("工作管理", "工作任务", "工作审批", "客户信息")))
        AppRun.waitFor { badge(grid, "工作任务") != null }
        assertEquals("3", badge(grid, "工作任务"))
        assertNull(badge(grid, "工作审批")) // a count of 0 shows no badge
        assertNull(badge(grid, "客户信息"))
        assertEquals("1", backend.calls("findByViewItemAndCurrentUser").last().param("status"))
        assertEquals("五月铺货通知", text(main, R.id.noticeText1))

        HomeUi.tap(grid, "客户信息")
        assertEquals(CustomerListFragment::class.java, screen(main))
        main.findViewById<View>(R.id.noticeText1).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(NoticeDetailFragment::class.java, detail.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("N1", JsonParser.parseString(detail.getStringExtra("KEY_DATA")).asJsonObject["id"].asString)
    }

    @Test
    fun theUsersClassDecidesWhereAMenuTitleLeads() {
        AppRun.backend(home("""{"userName": "wangwu", "userClass": 1, "b2bCustomerCode": "C001"}"""))
        val main = main()
        val grid = main.findViewById<View>(R.id.rv_menu)
        HomeUi.tap(grid, "冰柜列表")
        val freezers = shadowOf(main).nextStartedActivity
        assertEquals(FreezerListFragment::class.java, freezers.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("C001", freezers.getStringExtra("KEY_PARAM1"))
        HomeUi.tap(grid, "货物交接")
        assertEquals(FreezerTransferTabFragment::class.java, screen(main))

        Global.instance().userInfo = Global.instance().userInfo!!.copy(userClass = 0)
        HomeUi.tap(grid, "冰柜列表")
        assertEquals(FreezerCustomerListFragment::class.java, screen(main))
        HomeUi.tap(grid, "货物交接")
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aFailedMenuLoadShowsTheServersMessage() {
        AppRun.backend(home(menuJson = """{"${'$'}code": 500, "${'$'}message": "菜单加载失败"}"""))
        AppRun.login()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppRun.waitFor { AppRun.dialogMessage() == "菜单加载失败" }
    }

    @Test
    fun j11_readNoticesAndDownloadAnAttachment() {
        val file = java.util.Base64.getEncoder().encodeToString("附件内容".toByteArray())
        val backend = AppRun.backend(home(more = """,
            "GET /crm-sfa/v1/notice/noticeVo/findByCurrentUserAndNoticePageDto": {"current": 1, "pages": 1, "records": [$notice]},
            "GET /crm-sfa/v1/notice/noticeVo/findByIdAndTurnFlag?turnFlag=down": {"id": "N2", "title": "六月通知"},
            "files": {"/crm-venus/v1/venus/files/download/f1.id": "$file"}"""))
        val main = main()
        main.findViewById<View>(R.id.iconNoticeLayout).performClick()
        val list = AppRun.next(main, FragmentParentActivity::class.java)
        AppRun.waitFor(step = 20) { HomeUi.find(list.window.decorView, "五月铺货通知") != null }
        assertEquals("1", backend.calls("findByCurrentUserAndNoticePageDto").single().param("pageNumber"))

        HomeUi.tap(list.window.decorView, "五月铺货通知")
        val detail = AppRun.next(list, FragmentParentActivity::class.java)
        AppRun.waitFor(step = 20) { HomeUi.find(detail.window.decorView, "说明.txt") != null }
        assertTrue(AppRun.texts(detail.window.decorView).containsAll(listOf("五月铺货通知", "2025-05-01 09:00:00")))
        HomeUi.cell(HomeUi.find(detail.window.decorView, "说明.txt")!!).findViewById<View>(R.id.btnDow).performClick()
        AppRun.waitFor { AppRun.dialogMessage()?.startsWith("文件下载成功") == true }
        assertEquals("附件内容", File(detail.externalCacheDir, "说明.txt").readText())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitFor { true }
        val open = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("text/plain", open.type)

        detail.findViewById<View>(R.id.btnNext).performClick()
        AppRun.waitFor { text(detail, R.id.title) == "六月通知" }
        assertEquals("N1", backend.calls("findByIdAndTurnFlag").single().param("id"))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.fileList).visibility)
    }

    @Test
    fun noticeSearchSendsTheTitleAndNoPreviousNoticeSaysNoData() {
        val backend = AppRun.backend("""{
            "GET /crm-sfa/v1/notice/noticeVo/findByCurrentUserAndNoticePageDto": {"current": 1, "pages": 1, "records": []},
            "GET /crm-sfa/v1/notice/noticeVo/findByIdAndTurnFlag": null}""")
        AppRun.login()
        val list = AppRun.open(AppRun.host(), NoticeListFragment::class.java)
        list.findViewById<SearchView>(R.id.searchView).setQuery("五月", true)
        AppRun.waitFor { backend.calls("findByCurrentUserAndNoticePageDto").any { it.param("title") == "五月" } }

        val detail = AppRun.open(AppRun.host(), NoticeDetailFragment::class.java) { putExtra("KEY_DATA", notice) }
        detail.findViewById<View>(R.id.btnPre).performClick()
        AppRun.waitFor { HomeUi.toast() == "无数据" }
        assertEquals("up", backend.calls("findByIdAndTurnFlag").single().param("turnFlag"))
        assertEquals("五月铺货通知", text(detail, R.id.title))
    }

    @Test
    fun aFailedNextNoticePageIsAskedForAgainFromItsFooter() {
        val page = "GET /crm-sfa/v1/notice/noticeVo/findByCurrentUserAndNoticePageDto"
        val backend = AppRun.backend("""{"$page": {"current": 1, "pages": 2, "records": [$notice]},
            "$page?pageNumber=2": {"${'$'}code": 500, "${'$'}message": "网络异常"}}""")
        AppRun.login()
        val list = AppRun.open(AppRun.host(), NoticeListFragment::class.java)
        val pages = { backend.calls("findByCurrentUserAndNoticePageDto").map { it.param("pageNumber") } }
        AppRun.waitFor(step = 20) { AppRun.dialogMessage() == "网络异常" }
        assertEquals(listOf("1", "2"), pages())
        val rows = list.findViewById<RecyclerView>(R.id.list)
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
        AppRun.waitFor(step = 20) { pages().size == 3 }
        assertEquals("2", pages().last())
    }

    @Test
    fun j12_pickTheScheduleDate() {
        val backend = AppRun.backend(home())
        val main = main()
        main.findViewById<View>(R.id.rb_daily).performClick()
        AppRun.pass(500)
        AppRun.waitFor { backend.calls("findDayPlan").isNotEmpty() }
        val now = Calendar.getInstance()
        val y = now.get(Calendar.YEAR)
        val m = now.get(Calendar.MONTH) + 1
        assertEquals("$y-$m-${now.get(Calendar.DAY_OF_MONTH)}", backend.calls("findDayPlan").last().param("queryDate"))
        assertEquals("任务", text(main, R.id.tabText1))

        main.findViewById<View>(R.id.userTime).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.calendarLayout).visibility)
        tapDay(main.findViewById(R.id.calendarExp), y, m, 10)
        assertEquals("$m-10", text(main, R.id.userTime))
        AppRun.waitFor { backend.calls("findDayPlan").last().param("queryDate") == "$y-$m-10" }

        main.findViewById<View>(R.id.iconDowMore).performClick()
        val page = AppRun.next(main, FragmentParentActivity::class.java)
        assertEquals(String.format("%d-%02d", y, m), text(page, R.id.currDate))
        tapDay(page.findViewById(R.id.calendarExp), y, m, 20)
        assertTrue(page.isFinishing)
        AppRun.waitFor { backend.calls("findDayPlan").last().param("queryDate") == "$y-$m-20" }
        assertEquals("$m-20", text(main, R.id.userTime))
    }

    @Test
    fun scheduleTabsFollowTheServersCodesAndReviewManagersGetNoReportButton() {
        AppRun.backend(home(menuJson = menu.replace(tasks, """{"code": "unknown"}, $tasks""")))
        val main = main("""{"account": "zhangsan", "jwt": "jwt-1", "roles": ["JS000041"]}""")
        AppRun.waitFor { text(main, R.id.tabText1) == "任务" }
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tabText2).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnWork).visibility)
    }

    @Test
    fun j13_theReportTab() {
        AppRun.backend(home())
        val main = main()
        main.findViewById<View>(R.id.rb_report).performClick()
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewpager).currentItem)
        val report = main.supportFragmentManager.fragments.first { it is ReportFragment }
        assertEquals(listOf(main.getString(R.string.text_empty)), AppRun.texts(report.requireView()))
    }
}

/** Screen helpers of the account, mine and home job tests. */
object HomeUi {
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The shown text view reading [text] under [root], or null. */
    fun find(root: View, text: String): TextView? =
        all(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.toString() == text }

    /** Taps [text] as a user does: the nearest clickable view holding it. */
    fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: error("\"$text\" is not on screen")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** The list item holding [view]. */
    fun cell(view: View): View {
        var cell = view
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        return cell
    }

    fun tapItem(list: RecyclerView, position: Int) {
        layout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun layout(view: View, w: Int = 720, h: Int = 1280) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
    }

    /** The latest toast's text, also of toasts drawn in their own view (ToastUtils). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: ShadowToast.getLatestToast()?.view?.let { v -> all(v).filterIsInstance<TextView>().firstOrNull()?.text?.toString() }
}
