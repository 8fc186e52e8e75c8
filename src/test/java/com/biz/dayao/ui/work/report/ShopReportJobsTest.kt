/*
 * Robolectric tests for store records. The tests cover the user's own day in
 * ShopReportTabFragment, a subordinate's records reached through the 下级 tab, and the comment
 * dialog that grades a record. The shared data fragment stubs every endpoint once, so the tests
 * differ only in what they type and tap before reading the recorded createComment and workTask
 * bodies. A qualified comment posts recordStatus "1" and no task. An unqualified one posts "2" and
 * then creates a work task for the subordinate about the record's customer.
 */
package com.biz.dayao.ui.work.report

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.work.task.WorkUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ShopReportJobsTest : AppTest() {

    /**
     * The own-records query sends this as storeDate, and the stubbed record's sign-in window is
     * built from it.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * One record from a visit, plus the day's work hours. The single subordinate has positionCode
     * P9, which the subordinate screen sends in place of the user's own code.
     */
    private val data = """"${WorkUi.DICT}": [],
        "GET /crm-sfa/v1/mobile/storeRecords/findListByDto": [{"id":"s1","code":"T1","dataSource":"visit","name":"便利店","subType":"terminal",
          "address":"南京路1号","startTime":"$today 09:00:00","endTime":"$today 09:30:00"}],
        "POST /crm-sfa/v1/report/visitStatistic/monthDay/findCurrentDateByConditions": {"beginWork":"08:30","endWork":"18:00","dealerCount":2,"terminalCount":"5"},
        "GET /crm-mdm/v1/adminWeb/userCombine/findByConditions": {"records":[{"userName":"lisi","fullName":"李四","positionCode":"P9",
          "positionLevelName":"业代","orgName":"华东","orgCode":"O9"}],"total":1},
        "POST /crm-sfa/v1/mobile/storeRecords/createComment": {},
        "POST /crm-sfa/v1/workTask/workTask": null"""

    /** From the workbench's 工作记录: the subordinate's records, opened from the 下级 tab. */
    private fun subordinate(): FragmentActivity = subordinateScreen().get()

    /**
     * Opens the tab screen, switches to 下级, waits for the subordinate row and taps it. The records
     * open in a new activity, which is returned as a controller so it can be recreated.
     */
    private fun subordinateScreen(): ActivityController<FragmentParentActivity> {
        val tab = AppRun.open(AppRun.host(), ShopReportTabFragment::class.java)
        WorkUi.click(tab, "下级")
        AppRun.pass(600)
        WorkUi.shows(tab, "李四")
        WorkUi.click(tab, "李四")
        return WorkUi.nextScreen(tab)
    }

    /**
     * Grades the first record. The dialog starts on the qualified choice, so only the unqualified
     * case taps 不合格 before confirming.
     */
    private fun comment(a: FragmentActivity, text: String, qualified: Boolean) {
        val r = WorkUi.row(a.findViewById<RecyclerView>(R.id.list), 0)
        r.findViewById<View>(R.id.comment).performClick()
        val d = WorkUi.dialog(a, ShopReportCommentDialog::class.java)
        d.requireView().findViewById<EditText>(R.id.edit).setText(text)
        if (!qualified) WorkUi.find(d.requireView(), "不合格")!!.performClick()
        d.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        AppRun.waitFor { true }
    }

    @Test
    fun j58_reviewASubordinatesRecordsAndComment() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val own = AppRun.open(AppRun.host(), ShopReportTabFragment::class.java)
        // The row text joins the name and the source label with two spaces. 签到 and the work hours
        // come from the monthDay statistics reply.
        WorkUi.shows(own, "便利店  拜访", "南京路1号", "签到", "08:30", "18:00")
        // Own records are queried with the logged-in position code (P1 here) and today's date.
        assertEquals("P1", backend.calls("findListByDto").first().param("positionCode"))
        assertEquals(today, backend.calls("findListByDto").first().param("storeDate"))
        val a = subordinate()
        WorkUi.shows(a, "便利店  拜访", "评论")
        // The subordinate screen's query is the most recent one and carries the subordinate's
        // position code.
        assertEquals("P9", backend.calls("findListByDto").last().param("positionCode"))
        comment(a, "陈列整齐", true)
        AppRun.waitFor { backend.calls("createComment").isNotEmpty() }
        val body = WorkUi.body(backend, "createComment")
        assertEquals("陈列整齐", body["commentContent"].asString)
        assertEquals("1", body["recordStatus"].asString)
        // parentId links the comment to the record id "s1".
        assertEquals("s1", body["parentId"].asString)
        WorkUi.toastIs("评论成功！")
        // A qualified comment must not create a task.
        assertTrue(backend.calls("workTask/workTask").isEmpty())
    }

    @Test
    fun anUnqualifiedRecordRaisesATaskForTheSubordinate() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val a = subordinate()
        comment(a, "缺货", false)
        AppRun.waitFor { backend.calls("workTask/workTask").isNotEmpty() }
        // recordStatus "2" marks the record as unqualified. The task then repeats the comment as
        // content, names the subordinate as receiver, and uses the record's code as customerCode.
        assertEquals("2", WorkUi.body(backend, "createComment")["recordStatus"].asString)
        val task = WorkUi.body(backend, "workTask/workTask")
        assertEquals("缺货", task["content"].asString)
        assertEquals("lisi", task["sfaStaffMessageReqVos"].asJsonArray[0].asJsonObject["receverCode"].asString)
        assertEquals("T1", task["taskObjects"].asJsonArray[0].asJsonObject["customerCode"].asString)
        WorkUi.toastIs("创建任务成功！")
    }

    @Test
    fun aCommentNeedsText() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val a = subordinate()
        // The empty text is rejected with a toast before any createComment request.
        comment(a, "", true)
        WorkUi.toastIs("请填写备注")
        assertTrue(backend.calls("createComment").isEmpty())
    }

    @Test
    fun aCommentDialogClosesWhenTheScreenIsRecreated() {
        AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val screen = subordinateScreen()
        // Opens the dialog without confirming, so recreation happens while it is showing.
        WorkUi.row(screen.get().findViewById<RecyclerView>(R.id.list), 0).findViewById<View>(R.id.comment).performClick()
        B2b.closesWhenRecreated(screen, ShopReportCommentDialog::class.java)
    }
}
