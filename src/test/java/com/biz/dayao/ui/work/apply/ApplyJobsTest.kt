/*
 * Exercises the report-application screens: listing one's own applications, opening and urging
 * one, creating and editing one, the form's checks, and the list surviving recreation. Every test
 * splices the shared data map into a scripted backend, logs in, sets the user through WorkUi.user,
 * and then opens the screen under test. The same canned application answers both the list request
 * and the detail request. Its time slot code therefore travels from the reply, through the
 * dictionary lookup, to the shown label, and back into the update body.
 */
package com.biz.dayao.ui.work.apply

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.work.task.WorkUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The tall screen lets long forms and lists lay out their lower rows, so tests can find and tap
 * those rows by title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ApplyJobsTest : AppTest() {

    /**
     * Formatted from the current date with the form's pattern, so the create test can expect it as
     * the default report date.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    private val apply = """{"id":"a1","applyCode":"A1","userRealName":"张三","positionLevelName":"业代","reportDate":"2026-12-14","timeInterval":"am",
        "reportContent":"外出拜访","processStatus":"1","firstProcessName":"王经理","firstProcessAccount":"boss","fileList":[{"id":"f1"}]}"""
    /**
     * The dictionary maps the slot codes am and pm to labels, and the parent-position lookup
     * supplies the approver for new applications. The map has no outer braces; each test wraps it
     * as "{$data}".
     */
    private val data = """"${WorkUi.DICT}": [{"dictCode":"am","dictValue":"上午"},{"dictCode":"pm","dictValue":"下午"}], ${WorkUi.WATERMARK},
        "GET /crm-mdm/v1/position/position/findFullParentByPositionCode": {"userName":"boss","fullName":"王经理","positionCode":"PB","positionName":"经理"},
        "GET /crm-sfa/v1/reportPrepared/reportPrepared/findByConditions": {"records":[$apply],"total":1},
        "GET /crm-sfa/v1/reportPrepared/reportPrepared/findDetailById": $apply,
        "GET /crm-sfa/v1/reportPrepared/reportPrepared/sendMessage": null,
        "POST /crm-sfa/v1/reportPrepared/reportPrepared/create": null,
        "POST /crm-sfa/v1/reportPrepared/reportPrepared/update": null"""

    /**
     * Finds a form row by its visible title, so a lookup fails if that title's text changes, as
     * with the photo row's count.
     */
    private fun row(a: android.app.Activity, title: String): View = WorkUi.field(a.window.decorView, title)

    @Test
    fun j49_browseMyApplicationsAndUrgeOne() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val list = AppRun.open(AppRun.host(), ApplyListFragment::class.java)
        AppRun.pass(600)
        WorkUi.shows(list, "张三-业代", "2026-12-14  上午", "外出拜访", "待审批")
        // The list asks only for the user's own applications, which is what visibleScopeType SELF
        // marks.
        assertEquals("SELF", backend.calls("reportPrepared/findByConditions").single().param("visibleScopeType"))
        WorkUi.openFilter(list)
        WorkUi.row(list.findViewById<RecyclerView>(R.id.list), 0).performClick()
        val d = WorkUi.next(list)
        // The detail resolves am to its label and, for a pending application, offers both urging
        // and editing.
        WorkUi.shows(d, "上午", "王经理", "催办", "编辑")
        assertEquals("外出拜访", row(d, "报备事项").findViewById<EditText>(R.id.edit).text.toString())
        assertEquals("a1", backend.calls("findDetailById").single().param("id"))
        WorkUi.click(d, "催办")
        AppRun.waitFor { backend.calls("sendMessage").isNotEmpty() }
        assertEquals("a1", backend.calls("sendMessage").single().param("id"))
        WorkUi.toastIs("催办成功！")
    }

    @Test
    fun j50_createAnApplication() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val list = AppRun.open(AppRun.host(), ApplyListFragment::class.java)
        list.findViewById<View>(R.id.iconAdd).performClick()
        val a = WorkUi.next(list)
        // A new application defaults to today's date and to the approver from the parent-position
        // lookup.
        WorkUi.shows(a, "王经理", today)
        row(a, "报备日期").findViewById<View>(R.id.editType2).performClick()
        // pick(1) chooses the second dictionary entry, pm, which is then sent as timeInterval.
        WorkUi.pick(1)
        row(a, "报备事项").findViewById<EditText>(R.id.edit).setText("参加展会")
        WorkUi.photo(a, row(a, "图片(0/3)").findViewById(R.id.photoList))
        WorkUi.click(a, "提交")
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "reportPrepared/create")
        assertEquals(today, body["reportDate"].asString)
        assertEquals("pm", body["timeInterval"].asString)
        assertEquals("参加展会", body["reportContent"].asString)
        assertEquals(1, body["fileList"].asJsonArray.size())
        assertEquals("boss", body["firstProcessAccount"].asString)
        WorkUi.toastIs("提交成功！")
        // A successful submit reloads the list, which makes a second list request.
        AppRun.waitFor { backend.calls("reportPrepared/findByConditions").size >= 2 }
    }

    @Test
    fun anApplicationNeedsATimeSlotContentAndAPhoto() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val a = AppRun.open(AppRun.host(), EditApplyFragment::class.java)
        WorkUi.shows(a, "王经理")
        // Submit checks the fields in order (time slot, then content, then photo) and stops at the
        // first missing one. Each step below fills one field and sees the next toast.
        WorkUi.click(a, "提交")
        WorkUi.toastIs("请选择时段")
        row(a, "报备日期").findViewById<View>(R.id.editType2).performClick()
        WorkUi.pick()
        WorkUi.click(a, "提交")
        WorkUi.toastIs("请输入报备事项")
        row(a, "报备事项").findViewById<EditText>(R.id.edit).setText("参加展会")
        WorkUi.click(a, "提交")
        WorkUi.toastIs("请添加图片")
        assertTrue(backend.calls("reportPrepared/create").isEmpty())
    }

    @Test
    fun editingAPendingApplicationUpdatesIt() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        // KEY_BOOLEAN true is what makes the detail screen offer the edit button.
        val d = AppRun.open(AppRun.host(), ApplyDetailFragment::class.java) { putExtra("KEY_ID", "a1"); putExtra("KEY_BOOLEAN", true) }
        WorkUi.shows(d, "编辑")
        WorkUi.click(d, "编辑")
        val a = WorkUi.next(d)
        WorkUi.shows(a, "2026-12-14", "上午")
        row(a, "报备事项").findViewById<EditText>(R.id.edit).setText("改为拜访经销商")
        WorkUi.click(a, "提交")
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "reportPrepared/update")
        assertEquals("a1", body["id"].asString)
        assertEquals("A1", body["applyCode"].asString)
        assertEquals("am", body["timeInterval"].asString)
        assertEquals("改为拜访经销商", body["reportContent"].asString)
        // The form does not change the code, the time slot or the existing file, so they carry
        // over from the detail reply into the update body.
        assertEquals("f1", body["fileList"].asJsonArray[0].asJsonObject["id"].asString)
    }

    @Test
    fun turningTheListKeepsOneFilterPanel() {
        AppRun.backend("{$data}")
        AppRun.login()
        WorkUi.user()
        val host = AppRun.host()
        IntentBuilder.Builder().startParentActivity(host, ApplyListFragment::class.java)
        // Building the activity from the started intent yields a controller whose recreate()
        // rebuilds the screen as a configuration change would.
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        AppRun.pass(600)
        AppRun.waitFor { true }
        screen.recreate()
        AppRun.pass(600)
        AppRun.waitFor { true }
        val list = screen.get()
        // After recreation the filter frame holds exactly one panel, not one per creation.
        assertEquals(1, list.findViewById<ViewGroup>(R.id.filterDailyFrame).childCount)
        WorkUi.openFilter(list)
    }
}
