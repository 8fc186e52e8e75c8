/*
 * Robolectric tests for work logs: writing and drafting a log in SummaryEditFragment, the list in
 * SummaryListFragment with its subordinate tab, scoring a subordinate's log, mentioning users, and
 * commenting from SummaryDetailFragment. Saving a log needs a location. Those tests call
 * WorkUi.locate before opening the screen, tap submit or draft, then supply a fix with WorkUi.fix
 * before expecting the screen to finish. The parent stub supplies the superior whose userName is
 * sent as scorerAccount, and without a superior the screen refuses to save. The dialog tests build
 * a recreatable controller and check that the dialog fragment is gone after recreation.
 */
package com.biz.dayao.ui.work.summary

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.work.task.WorkUi
import com.biz.dayao.widget.StarProgressBar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SummaryJobsTest : AppTest() {

    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * The superior of the user's position. Its fullName is shown on the edit screen and its
     * userName is sent as scorerAccount.
     */
    private val parent = """"GET /crm-mdm/v1/position/position/findFullParentByPositionCode": {"userName":"boss","fullName":"王经理","positionCode":"PB"}"""
    /**
     * One log with commentStatus notComment, which the list shows as 待点评.
     */
    private val list = """"GET /crm-sfa/v1/conclusion/conclusionVo/findByConditions": {"records":[{"id":"c1","createName":"李四",
        "positionLevelName":"业代","conclusionContent":"今日拜访5家","commentStatus":"notComment","conclusionDate":"$today"}],"total":1}"""

    @Test
    fun j56_writeAWorkLog() {
        val backend = AppRun.backend("""{$parent, ${WorkUi.WATERMARK}, $list, "POST /crm-sfa/v1/conclusion/conclusion": null}""")
        AppRun.login()
        WorkUi.user()
        WorkUi.locate()
        val logs = AppRun.open(AppRun.host(), SummaryListFragment::class.java)
        logs.findViewById<View>(R.id.iconAdd).performClick()
        val a = WorkUi.next(logs)
        WorkUi.shows(a, "王经理", today)
        // The superior lookup sends the logged-in user's position code.
        assertEquals("P1", backend.calls("findFullParentByPositionCode").single().param("positionCode"))
        a.findViewById<EditText>(R.id.textEditor).setText("拜访了三家门店")
        WorkUi.click(a, "提交")
        // The coordinates passed to fix end up in the posted body, as the latitude assertion
        // checks.
        WorkUi.fix(31.2, 121.5)
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "conclusion/conclusion")
        // 提交 posts conclusionStatus submit. The content is matched with contains because the
        // stored form can carry markup, as the <p> in the draft reply shows.
        assertEquals("submit", body["conclusionStatus"].asString)
        assertEquals(today, body["conclusionDate"].asString)
        assertTrue(body["conclusionContent"].asString.contains("拜访了三家门店"))
        assertEquals("boss", body["scorerAccount"].asString)
        assertEquals(31.2, body["latitude"].asDouble, 0.0)
        WorkUi.toastIs("提交成功！")
        // The list queries again once the submit succeeds.
        AppRun.waitFor { backend.calls("conclusionVo/findByConditions").size >= 2 }
    }

    @Test
    fun anEmojiInALogIsSentAsTyped() {
        val backend = AppRun.backend("""{$parent, ${WorkUi.WATERMARK}, $list, "POST /crm-sfa/v1/conclusion/conclusion": null}""")
        AppRun.login()
        WorkUi.user()
        WorkUi.locate()
        val a = AppRun.open(AppRun.host(), SummaryEditFragment::class.java)
        WorkUi.shows(a, "王经理")
        // The emoji is a surrogate pair, and the posted content must keep both code units.
        a.findViewById<EditText>(R.id.textEditor).setText("顺利\uD83D\uDE00")
        // 暂存 saves a draft through the same endpoint as 提交.
        WorkUi.click(a, "暂存")
        WorkUi.fix()
        WorkUi.finished(a)
        assertTrue(WorkUi.body(backend, "conclusion/conclusion")["conclusionContent"].asString.contains("顺利\uD83D\uDE00"))
    }

    @Test
    fun editingADraftUpdatesIt() {
        // An existing draft with a date, HTML content and one mentioned user. The update must send
        // back the id, the date and the mention.
        val backend = AppRun.backend("""{$parent, ${WorkUi.WATERMARK},
            "GET /crm-sfa/v1/conclusion/conclusionVo/findById": {"id":"c1","conclusionDate":"2026-12-01","conclusionContent":"<p>草稿</p>",
              "conclusionStatus":"temp","callUsers":[{"userName":"lisi","fullName":"李四"}]},
            "POST /crm-sfa/v1/conclusion/conclusion/update": null}""")
        AppRun.login()
        WorkUi.user()
        WorkUi.locate()
        val a = AppRun.open(AppRun.host(), SummaryEditFragment::class.java) { putExtra("KEY_ID", "c1") }
        // The mention is rendered with an @ prefix, and the markup is stripped from the editor
        // text.
        WorkUi.shows(a, "2026-12-01", "@李四", "王经理")
        assertTrue(a.findViewById<EditText>(R.id.textEditor).text.toString().contains("草稿"))
        WorkUi.click(a, "提交")
        WorkUi.fix()
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "conclusion/update")
        assertEquals("c1", body["id"].asString)
        assertEquals("2026-12-01", body["conclusionDate"].asString)
        assertEquals("lisi", body["callUsers"].asJsonArray[0].asJsonObject["userName"].asString)
    }

    @Test
    fun j57_scoreASubordinatesLog() {
        // scorerAccount equals the logged-in account, and the detail offers 评分.
        val backend = AppRun.backend("""{$list,
            "GET /crm-sfa/v1/conclusion/conclusionVo/findById": {"id":"c1","createName":"李四","positionLevelName":"业代",
              "conclusionContent":"今日拜访5家","commentStatus":"notComment","scorerAccount":"zhangsan"},
            "POST /crm-sfa/v1/conclusion/conclusion/conclusionScore": null}""")
        AppRun.login()
        WorkUi.user()
        val logs = AppRun.open(AppRun.host(), SummaryListFragment::class.java)
        // Tab index 2 makes the list request with visibleScopeType SUBORDINATE, which the wait
        // below looks for.
        logs.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view.performClick()
        AppRun.waitFor { backend.calls("conclusionVo/findByConditions").any { it.param("visibleScopeType") == "SUBORDINATE" } }
        WorkUi.shows(logs, "李四-业代", "待点评")
        WorkUi.openFilter(logs)
        WorkUi.row(logs.findViewById<RecyclerView>(R.id.list), 0).performClick()
        val d = WorkUi.next(logs)
        WorkUi.shows(d, "今日拜访5家", "评分")
        WorkUi.click(d, "评分")
        val dialog = WorkUi.dialog(d, SummaryCommentDialog::class.java)
        val star = dialog.binding.starBar
        // Measuring with unspecified specs sets measuredWidth before the synthetic touch reads it.
        star.measure(0, 0)
        val t = SystemClock.uptimeMillis()
        // An ACTION_UP at 0.7 of the bar's width is expected to become a score of 4 in the posted
        // body.
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, star.measuredWidth * 0.7f, 5f, 0))
        dialog.binding.edit.setText("很好")
        dialog.binding.btnConfirm.performClick()
        AppRun.waitFor { backend.calls("conclusionScore").isNotEmpty() }
        val body = WorkUi.body(backend, "conclusionScore")
        assertEquals("c1", body["id"].asString)
        assertEquals(4, body["score"].asInt)
        assertEquals("很好", body["commentContent"].asString)
        WorkUi.toastIs("评价成功")
    }

    @Test
    fun mentionsChosenBeforeASearchAreKept() {
        // The picker loads every user first and then searches by fullName. The query key gives the
        // search its own reply with one user.
        val users = "GET /crm-mdm/v1/adminWeb/userReport/findByConditions"
        val backend = AppRun.backend("""{$parent, ${WorkUi.WATERMARK},
            "$users": {"records":[{"userName":"lisi","fullName":"李四"},{"userName":"wangwu","fullName":"王五"}]},
            "$users?fullName=王五": {"records":[{"userName":"wangwu","fullName":"王五"}]}}""")
        AppRun.login()
        WorkUi.user()
        val a = AppRun.open(AppRun.host(), SummaryEditFragment::class.java)
        a.findViewById<View>(R.id.btnAt).performClick()
        val pick = WorkUi.next(a)
        AppRun.pass(600)
        val list = pick.findViewById<RecyclerView>(R.id.list)
        // Row 0 before the search is the first user. Searching afterwards must not drop that
        // choice.
        WorkUi.row(list, 0).performClick()
        pick.findViewById<SearchView>(R.id.searchView).setQuery("王五", true)
        AppRun.waitFor { backend.calls("userReport/findByConditions").any { it.param("fullName") == "王五" } && list.adapter!!.itemCount == 1 }
        // After the search the only row is the second user, so both users end up mentioned.
        WorkUi.row(list, 0).performClick()
        pick.findViewById<View>(R.id.btnSubmit).performClick()
        WorkUi.shows(a, "@李四", "@王五")
    }

    @Test
    fun aLogNeedsContentAndASuperior() {
        // The superior lookup returns null, so saving stops with the no-approver toast and nothing
        // is posted.
        val backend = AppRun.backend("""{"GET /crm-mdm/v1/position/position/findFullParentByPositionCode": null, ${WorkUi.WATERMARK}}""")
        AppRun.login()
        WorkUi.user()
        WorkUi.locate()
        val a = AppRun.open(AppRun.host(), SummaryEditFragment::class.java)
        // The first 暂存 has no text and fails the content check. The second has text and fails only
        // after the fix, on the missing superior.
        WorkUi.click(a, "暂存")
        WorkUi.toastIs("请输入日志内容")
        a.findViewById<EditText>(R.id.textEditor).setText("草稿")
        WorkUi.click(a, "暂存")
        WorkUi.fix()
        WorkUi.toastIs("当前职位没有上级审批人，无法提交")
        assertTrue(backend.calls("conclusion/conclusion").isEmpty())
    }

    @Test
    fun commentOnALogIWasMentionedIn() {
        val backend = AppRun.backend("""{
            "GET /crm-sfa/v1/conclusion/conclusionVo/findById": {"id":"c1","createName":"李四","commentStatus":"commented",
              "commentList":[{"id":"m1","conclusionId":"c1","createAccount":"zhangsan","createName":"张三","commentContent":"收到"}]},
            "POST /crm-sfa/v1/conclusionComment/conclusionComment/create": true,
            "POST /crm-sfa/v1/conclusionComment/conclusionComment/update": true,
            "POST /crm-sfa/v1/conclusionComment/conclusionComment/delete": true}""")
        AppRun.login()
        WorkUi.user()
        // Opened with KEY_PARAM3 set, the detail shows the comment box and the per-comment buttons
        // used below.
        val d = AppRun.open(AppRun.host(), SummaryDetailFragment::class.java) { putExtra("KEY_ID", "c1"); putExtra("KEY_PARAM3", true) }
        WorkUi.shows(d, "已点评", "收到")
        d.findViewById<EditText>(R.id.editComment).setText("学习了")
        WorkUi.tap(d.findViewById(R.id.btnSubmitComment))
        // Creating a comment triggers a second findById. The stub still returns the old list, so
        // only the original comment shows.
        AppRun.waitFor { backend.calls("findById").size == 2 }
        val body = WorkUi.body(backend, "conclusionComment/create")
        assertEquals("学习了", body["commentContent"].asString)
        assertEquals("c1", body["conclusionId"].asString)
        WorkUi.shows(d, "收到")
        val comments = d.findViewById<android.view.ViewGroup>(R.id.configCommentList)
        // Row 0's edit button opens SummaryCommentEditDialog, which is fetched by tag once its
        // view exists.
        WorkUi.tap(comments.getChildAt(0).findViewById(R.id.btnEdit))
        AppRun.waitFor { d.supportFragmentManager.findFragmentByTag("SummaryCommentEditDialog")?.view != null }
        val edit = d.supportFragmentManager.findFragmentByTag("SummaryCommentEditDialog") as SummaryCommentEditDialog
        edit.binding.edit.setText("已收到")
        WorkUi.tap(edit.binding.btnConfirm)
        AppRun.waitFor { backend.calls("conclusionComment/update").isNotEmpty() }
        assertEquals("m1", WorkUi.body(backend, "conclusionComment/update")["id"].asString)
        // findById would still return the old text, so the row must show the edited text taken
        // from the dialog.
        WorkUi.shows(d, "已收到")
        WorkUi.tap(comments.getChildAt(0).findViewById(R.id.btnDel))
        AppRun.waitFor { backend.calls("conclusionComment/delete").isNotEmpty() }
        // Delete sends the comment's id, not the log's.
        assertEquals("m1", WorkUi.body(backend, "conclusionComment/delete")["id"].asString)
    }

    @Test
    fun aCommentEditDialogClosesWhenTheScreenIsRecreated() {
        AppRun.backend("""{"GET /crm-sfa/v1/conclusion/conclusionVo/findById": {"id":"c1","createName":"李四","commentStatus":"commented",
              "commentList":[{"id":"m1","conclusionId":"c1","createAccount":"zhangsan","createName":"张三","commentContent":"收到"}]}}""")
        AppRun.login()
        WorkUi.user()
        val host = AppRun.host()
        // Starts the detail through IntentBuilder and builds FragmentParentActivity from the
        // recorded intent, which gives a controller that can be recreated.
        IntentBuilder.Builder().putExtra("KEY_ID", "c1").putExtra("KEY_PARAM3", true).startParentActivity(host, SummaryDetailFragment::class.java)
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        WorkUi.shows(screen.get(), "收到")
        WorkUi.tap(screen.get().findViewById<android.view.ViewGroup>(R.id.configCommentList).getChildAt(0).findViewById(R.id.btnEdit))
        AppRun.waitFor { screen.get().supportFragmentManager.findFragmentByTag("SummaryCommentEditDialog")?.view != null }
        screen.recreate()
        AppRun.waitFor { true }
        // After recreation the new fragment manager must not hold the edit dialog.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("SummaryCommentEditDialog"))
    }

    @Test
    fun aScoreDialogClosesWhenTheScreenIsRecreated() {
        AppRun.backend("""{"GET /crm-sfa/v1/conclusion/conclusionVo/findById": {"id":"c1","createName":"李四",
              "conclusionContent":"今日拜访5家","commentStatus":"notComment","scorerAccount":"zhangsan"}}""")
        AppRun.login()
        WorkUi.user()
        // Opened with KEY_PARAM2 set and a scorerAccount equal to the user, the detail shows 评分.
        val screen = WorkUi.screen(SummaryDetailFragment::class.java) { putExtra("KEY_ID", "c1"); putExtra("KEY_PARAM2", true) }
        WorkUi.click(screen.get(), "评分")
        B2b.closesWhenRecreated(screen, SummaryCommentDialog::class.java)
    }
}
