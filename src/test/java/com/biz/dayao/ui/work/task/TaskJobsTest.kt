/*
 * Drives the work-task screens end to end under Robolectric against a scripted backend, and
 * supplies WorkUi, the helpers that the travel tests reuse. Each test first gives AppRun.backend a
 * JSON map from "METHOD path" to reply, logs in, and opens a fragment in its host activity. It
 * then acts through WorkUi, and finally checks the requests that the backend recorded. WorkUi
 * keeps one piece of shared state, the per-view tap times. Tests that need a location or a camera
 * result must set these up before the screen asks for them.
 */
package com.biz.dayao.ui.work.task

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.widget.timepicker.PickerDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the work job tests (tasks, applications, approvals, travel, logs, records, co-visits) share. */
internal object WorkUi {
    /**
     * A key–value fragment, not a whole object, so it can be spliced inside the braces of a
     * backend map next to other entries; the task and travel tests that open forms include it.
     */
    const val WATERMARK = """"POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "水印""""
    /**
     * Only the method and path; each test supplies its own list under it (two entries in
     * TaskJobsTest, an empty list in TravelJobsTest).
     */
    const val DICT = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"

    /**
     * Replaces Global.instance().userInfo by parsing the JSON with Gson; the default user's
     * positionCode P1 is what aManagerHandsATaskOverAfterConfirming expects back as the
     * parent-position query.
     */
    fun user(json: String = """{"userName":"zhangsan","fullName":"张三","positionCode":"P1","orgName":"华东"}""") {
        Global.instance().userInfo = Gson().fromJson(json, UserInfoEntity::class.java)
    }

    /**
     * Polls in steps of 20 until every given text is among the window's texts; order and other
     * texts don't matter, and on a timeout the report adds the latest dialog message and toast.
     */
    fun shows(a: Activity, vararg text: String) {
        AppRun.waitFor(step = 20, report = { "${text.toList()} not in ${AppRun.texts(a.window.decorView)} (dialog ${AppRun.dialogMessage()}, toast ${toast()})" }) {
            AppRun.texts(a.window.decorView).containsAll(text.toList())
        }
    }

    /**
     * Waits until the adapter holds more than i items, then measures and lays the list out at a
     * fixed 720 by 4000 px so holders get bound; the row must fall inside that height, or the !!
     * throws.
     */
    fun row(list: RecyclerView, i: Int): View {
        AppRun.waitFor(step = 20) { list.adapter!!.itemCount > i }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The latest toast, once it reads [text]. */
    fun toastIs(text: String) {
        AppRun.waitFor(report = { "toast ${toast()}, not $text; dialog ${AppRun.dialogMessage()}" }) { toast() == text }
    }

    /**
     * Null when no toast has shown; a custom toast view is read through its message TextView, and
     * a plain text toast falls back to the shadow's text.
     */
    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        return t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * Depth-first in child order, returning the first TextView whose whole text equals [text];
     * GONE subtrees are skipped, INVISIBLE ones are not.
     */
    fun find(root: View, text: String): View? = when {
        root.visibility == View.GONE -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps what shows [text] (its clickable row or button), as a user would after a pause. */
    fun click(a: Activity, text: String) {
        // Waits by polling, since the text may appear only after a load.
        AppRun.waitFor(step = 20) { find(a.window.decorView, text) != null }
        var v: View = find(a.window.decorView, text)!!
        // Climbs to the nearest ancestor with a click listener; if none has one, the climb ends at
        // the topmost view and that is tapped.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        tap(v)
    }

    /** Waits for [a] to close itself, as a screen does after a successful submit. */
    fun finished(a: Activity) {
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        AppRun.waitFor(report = { "still open: dialog ${AppRun.dialogMessage()}, toast ${toast()}, ${AppRun.texts(a.window.decorView)}" }) { a.isFinishing }
    }

    /**
     * Last tap time per view, weakly keyed so views of closed screens are not kept alive.
     */
    private val tapped = java.util.WeakHashMap<View, Long>()

    /** A tap after a pause, so a button's 500 ms repeat guard (on the wall clock) lets it through. */
    fun tap(v: View) {
        // The pause comes first, then a wall-clock sleep only for a view tapped before; e.g.
        // tapped at 1000 ms and now 1300 ms, it sleeps 1000+510−1300 = 210 ms.
        AppRun.pass(600)
        tapped[v]?.let { Thread.sleep(maxOf(0, it + 510 - System.currentTimeMillis())) }
        tapped[v] = System.currentTimeMillis()
        v.performClick()
        // Ends with the same always-true waitFor that pick and fix use after acting.
        AppRun.waitFor { true }
    }

    /** Taps a list's filter icon, which must show, and waits for its drawer to slide open (a frame steps the slide). */
    fun openFilter(a: Activity) {
        val icon = a.findViewById<View>(R.id.filter)
        // isShown needs the icon and every ancestor to be visible.
        assertTrue("the filter icon does not show", icon.isShown)
        tap(icon)
        val drawer = a.findViewById<DrawerLayout>(R.id.drawerDaily)
        AppRun.waitFor(step = 20, report = { "the filter drawer stays closed" }) {
            drawer.computeScroll()
            drawer.isDrawerOpen(a.findViewById<View>(R.id.filterDailyFrame))
        }
    }

    /** The config row (ChildXxxViewHolder item) titled [title] under [root]. */
    fun field(root: View, title: String): View {
        // Climbs from the title text to the direct child of configList or configImageList; with
        // neither above it, the climb stops at the root view.
        var v = find(root, title) ?: error("no $title")
        while (v.parent is ViewGroup && (v.parent as View).id != R.id.configList && (v.parent as View).id != R.id.configImageList) v = v.parent as View
        return v
    }

    /** Confirms the bottom picker on its [position]-th option of the first wheel. */
    fun pick(position: Int = 0) {
        // Waits until the latest dialog is a showing PickerDialog, since the picker opens after
        // the click.
        AppRun.waitFor { (ShadowDialog.getLatestDialog() as? PickerDialog)?.isShowing == true }
        val d = ShadowDialog.getLatestDialog() as PickerDialog
        // Position 0 leaves the first wheel where it is; e.g. pick(1) on the title picker in
        // taskFilterSendsTitleUserAndWholeDays selects the second dictionary entry, code t2.
        if (position > 0) ((d.picker.view() as ViewGroup).getChildAt(0) as org.jaaksi.pickerview.widget.PickerView).setSelectedPosition(position)
        d.binding.btnConfirm.performClick()
        AppRun.waitFor { true }
    }

    /** The DialogFragment of [type] shown by [a]. */
    fun <T : DialogFragment> dialog(a: FragmentActivity, type: Class<T>): T {
        // Waits until a fragment of [type] has created its view, so that the caller can use its
        // binding.
        AppRun.waitFor { a.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        @Suppress("UNCHECKED_CAST")
        return a.supportFragmentManager.fragments.first { type.isInstance(it) } as T
    }

    /** The next screen [from] opened in FragmentParentActivity. */
    fun next(from: Activity): FragmentParentActivity {
        // Waits until [from] has started an activity.
        AppRun.waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppRun.next(from, FragmentParentActivity::class.java)
    }

    /** The next screen [from] opened, as its controller, so that a test can recreate it as the system does on a turn. */
    fun nextScreen(from: Activity): ActivityController<FragmentParentActivity> {
        AppRun.waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppRun.nextScreen(from, FragmentParentActivity::class.java)
    }

    /** AppRun.open, as the screen's controller. */
    fun screen(fragment: Class<*>, extras: IntentBuilder.() -> Unit = {}): ActivityController<FragmentParentActivity> =
        AppRun.screen(AppRun.host(), fragment, extras)

    /** Takes one photo with the camera app for the photo row [list]; the app reads it back through the content resolver. */
    fun photo(a: FragmentActivity, list: RecyclerView) {
        // The add cell is the list's last item, and it is what the camera flow starts from.
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA)
        row(list, list.adapter!!.itemCount - 1).findViewById<View>(R.id.addLayout).performClick()
        AppRun.waitFor { shadowOf(a).peekNextStartedActivityForResult() != null }
        val r = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.action)
        // An 8×8 bitmap compressed to JPEG at quality 90, registered under the intent's
        // EXTRA_OUTPUT Uri so that reading that Uri yields these bytes.
        val jpeg = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(a.contentResolver).registerInputStream(r.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!, java.io.ByteArrayInputStream(jpeg.toByteArray()))
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null)
        // More than one item means the add cell plus the new photo.
        AppRun.waitFor(report = { "no photo: ${AppRun.dialogMessage()}" }) { list.adapter!!.itemCount > 1 }
    }

    /** Grants location and turns GPS on; [fix] then answers the request the app has made. */
    fun locate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * The first waitFor gives the screen its turn to request a location; simulateLocation then
     * delivers to the listeners already registered, so locate must run before the screen asks.
     */
    fun fix(lat: Double = 31.2, lng: Double = 121.5) {
        AppRun.waitFor { true }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        AppRun.waitFor { true }
    }

    /**
     * Parses the body of the latest call whose path matches; throws when no call was made or the
     * body is not a JSON object.
     */
    fun body(b: backend.Backend, path: String): JsonObject = JsonParser.parseString(b.calls(path).last().body).asJsonObject
}

/**
 * A 360 by 2000 dp window, so that more rows of a long form fall within the laid-out window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class TaskJobsTest : AppTest() {

    /**
     * Codes t1 and t2 map to dictionary values, and the tests expect each value where a task
     * carries the code.
     */
    private val dict = """"${WorkUi.DICT}": [{"dictCode":"t1","dictValue":"巡店"},{"dictCode":"t2","dictValue":"陈列"}]"""
    /**
     * One underling, u2; tests tap row 0 and expect u2 as the chosen executor.
     */
    private val users = """"GET /crm-mdm/v1/adminWeb/userUnderling/findByConditions": {"records":[
        {"underlingUserCode":"u2","underlingFullName":"王五","underlingOrgName":"华东","underlingPositionCode":"P2"}],"total":1}"""

    /**
     * Both helpers look up the config row by its exact title, then the input (edit) or the picker
     * trigger (editType) inside it.
     */
    private fun edit(a: Activity, title: String): EditText = WorkUi.field(a.window.decorView, title).findViewById(R.id.edit)
    private fun select(a: Activity, title: String): View = WorkUi.field(a.window.decorView, title).findViewById(R.id.editType)

    @Test
    fun j45_browseMyTasks() {
        val backend = AppRun.backend("""{$dict,
            "GET /crm-sfa/v1/workTask/workTaskReceve/findByConditions": {"records":[{"receveId":"r1","taskTitle":"t1","content":"去门店","executeStatus":"0","senderName":"李四"}],"total":1},
            "GET /crm-sfa/v1/workTask/workTask/findByConditions": {"records":[{"taskId":"k2","taskTitle":"t2","content":"发出的","taskStatus":"5"}],"total":1}}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TaskListFragment::class.java)
        AppRun.pass(600)
        WorkUi.shows(a, "巡店", "去门店", "待执行", "李四", "共1个")
        assertEquals("1", backend.calls("workTaskReceve/findByConditions").single().param("pageNumber"))
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        WorkUi.shows(a, "陈列", "发出的", "已超期")
    }

    @Test
    fun taskFilterSendsTitleUserAndWholeDays() {
        val backend = AppRun.backend("""{$dict,
            "GET /crm-sfa/v1/workTask/workTaskReceve/findByConditions": {"records":[],"total":0}}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TaskListFragment::class.java)
        AppRun.pass(600)
        WorkUi.tap(a.findViewById(R.id.filter))
        AppRun.pass(600)
        select(a, "任务标题").performClick()
        WorkUi.pick(1)
        edit(a, "执行人").setText("王五")
        WorkUi.field(a.window.decorView, "创建日期").findViewById<View>(R.id.editType1).performClick()
        WorkUi.pick()
        a.findViewById<View>(R.id.btnConfirm).performClick()
        AppRun.waitFor { backend.calls("workTaskReceve/findByConditions").size == 2 }
        val call = backend.calls("workTaskReceve/findByConditions").last()
        assertEquals("t2", call.param("taskTitle"))
        assertEquals("王五", call.param("receverName"))
        // A date picked for the start bound is sent padded to the start of the day.
        assertTrue(call.param("startDateOne")!!.endsWith(" 00:00:00"))
    }

    @Test
    fun j46_createAndAssignATask() {
        val backend = AppRun.backend("""{$dict, $users, ${WorkUi.WATERMARK},
            "POST /crm-sfa/v1/workTask/workTask": null}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), AddTaskFragment::class.java)
        select(a, "任务标题").performClick()
        WorkUi.pick()
        select(a, "执行人").performClick()
        val users = WorkUi.next(a)
        WorkUi.row(users.findViewById(R.id.list), 0).performClick()
        WorkUi.finished(users)
        select(a, "截止日期").performClick()
        WorkUi.pick()
        // The title starts with a space, and it must be kept because find compares the whole text.
        edit(a, " 任务详情").setText("检查陈列")
        a.findViewById<View>(R.id.btnSubmit).performClick()
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "workTask/workTask")
        assertEquals("t1", body["taskTitle"].asString)
        assertEquals("u2", body["sfaStaffMessageReqVos"].asJsonArray[0].asJsonObject["receverCode"].asString)
        assertTrue(body["endDate"].asString.endsWith(" 23:59:59"))
        assertEquals("检查陈列", body["content"].asString)
        WorkUi.toastIs("提交成功！")
    }

    @Test
    fun aTaskNeedsATitleAndAnExecutorAndSendsNothingWithout() {
        val backend = AppRun.backend("""{$dict, ${WorkUi.WATERMARK}}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), AddTaskFragment::class.java)
        WorkUi.tap(a.findViewById(R.id.btnSubmit))
        WorkUi.toastIs("请选择任务标题")
        select(a, "任务标题").performClick()
        WorkUi.pick()
        WorkUi.tap(a.findViewById(R.id.btnSubmit))
        WorkUi.toastIs("请选择执行人")
        assertTrue(backend.calls("workTask/workTask").isEmpty())
    }

    @Test
    fun j47_executeATaskWithAPhotoAndPlace() {
        val backend = AppRun.backend("""{$dict, ${WorkUi.WATERMARK},
            "GET /crm-sfa/v1/workTask/workTaskReceve/r1": {"receveId":"r1","taskId":"k1","taskTitle":"t1","content":"去门店","executeStatus":"0","senderName":"李四"},
            "POST /crm-sfa/v1/workTask/workTaskReceve/updateTurnPatch": null}""")
        AppRun.login()
        WorkUi.locate()
        val a = AppRun.open(AppRun.host(), TaskSelfDetailFragment::class.java) { putExtra("KEY_ID", "r1") }
        WorkUi.shows(a, "巡店", "去门店", "李四", "已完成")
        AppRun.pass(600)
        WorkUi.fix()
        edit(a, "执行说明").setText("已处理")
        WorkUi.photo(a, WorkUi.field(a.window.decorView, "执行图片(0/5)").findViewById(R.id.photoList))
        WorkUi.click(a, "提交")
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "updateTurnPatch")
        assertEquals("r1", body["id"].asString)
        assertEquals("k1", body["taskId"].asString)
        assertEquals("1", body["executeStatus"].asString)
        assertEquals("已处理", body["summary"].asString)
        assertEquals(1, body["executeTaskPicList"].asJsonArray.size())
        assertEquals(1, backend.calls("fileUpload/default").size)
    }

    @Test
    fun executingWithoutAPhotoAsksForOne() {
        val backend = AppRun.backend("""{$dict, ${WorkUi.WATERMARK},
            "GET /crm-sfa/v1/workTask/workTaskReceve/r1": {"receveId":"r1","taskId":"k1","taskTitle":"t1","executeStatus":"3"}}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TaskSelfDetailFragment::class.java) { putExtra("KEY_ID", "r1") }
        WorkUi.shows(a, "超期完成")
        assertTrue(!a.findViewById<View>(R.id.btnCancel).isShown)
        WorkUi.click(a, "提交")
        WorkUi.toastIs("请上传执行图片")
        assertTrue(backend.calls("updateTurnPatch").isEmpty())
    }

    @Test
    fun leavingATaskRightAfterItLoadsDoesNotCrash() {
        AppRun.backend("""{$dict, ${WorkUi.WATERMARK},
            "GET /crm-sfa/v1/workTask/workTaskReceve/r1": {"receveId":"r1","taskId":"k1","taskTitle":"t1","executeStatus":"3"}}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TaskSelfDetailFragment::class.java) { putExtra("KEY_ID", "r1") }
        AppRun.waitFor { AppRun.texts(a.window.decorView).contains("超期完成") }
        a.finish()
        val i = InstrumentationRegistry.getInstrumentation()
        i.callActivityOnPause(a)
        i.callActivityOnStop(a)
        i.callActivityOnDestroy(a)
        AppRun.pass(600)
    }

    @Test
    fun aManagerHandsATaskOverAfterConfirming() {
        val backend = AppRun.backend("""{$dict, $users, ${WorkUi.WATERMARK},
            "GET /crm-sfa/v1/workTask/workTaskReceve/r1": {"receveId":"r1","taskId":"k1","taskTitle":"t1","executeStatus":"0"},
            "GET /crm-mdm/v1/position/position/findFullParentByPositionCode": {"userName":"boss"},
            "POST /crm-sfa/v1/workTask/workTaskReceve/taskTransfer": null}""")
        AppRun.login("""{"account":"lisi","jwt":"jwt-1","roles":["JS000002"]}""")
        WorkUi.user()
        val a = AppRun.open(AppRun.host(), TaskSelfDetailFragment::class.java) { putExtra("KEY_ID", "r1") }
        WorkUi.shows(a, "已完成", "转派", "提交")
        WorkUi.click(a, "转派")
        val users = WorkUi.next(a)
        AppRun.pass(600)
        WorkUi.row(users.findViewById(R.id.list), 0).performClick()
        assertEquals("P1", backend.calls("findFullParentByPositionCode").single().param("positionCode"))
        assertEquals(setOf("boss", "lisi"), backend.calls("userUnderling/findByConditions").map { it.param("userName") }.toSet())
        AppRun.pass(600)
        WorkUi.dialog(a, TaskChangeConfirmDialog::class.java).binding.btn2.performClick()
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "taskTransfer")
        assertEquals("u2", body["receverCode"].asString)
        assertEquals("r1", body["id"].asString)
        assertEquals("k1", body["taskId"].asString)
    }

    @Test
    fun j48_deleteATaskISent() {
        val backend = AppRun.backend("""{$dict,
            "GET /crm-sfa/v1/workTask/workTask/k1": {"id":"k1","taskTitle":"t1","content":"去门店","receveRespNoVos":[{"id":"rv1","executeStatus":"0","senderName":"我"}]},
            "DELETE /crm-sfa/v1/workTask/workTaskReceve/deleteBatch": null}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TaskDetailFragment::class.java) { putExtra("KEY_ID", "k1"); putExtra("KEY_BOOLEAN", true) }
        WorkUi.shows(a, "巡店", "去门店", "待执行", "删除", "编辑")
        WorkUi.click(a, "删除")
        WorkUi.dialog(a, TaskDeleteConfirmDialog::class.java).binding.btn2.performClick()
        WorkUi.finished(a)
        assertEquals(listOf("rv1"), backend.calls("deleteBatch").single().query["ids"])
        WorkUi.toastIs("删除成功！")
    }

    @Test
    fun editingASentTaskUpdatesItsContentOnly() {
        val backend = AppRun.backend("""{$dict, ${WorkUi.WATERMARK},
            "GET /crm-sfa/v1/workTask/workTask/k1": {"id":"k1","taskTitle":"t1","content":"去门店","receverName":"王五","receveRespNoVos":[{"id":"rv1","executeStatus":"0"}]},
            "POST /crm-sfa/v1/workTask/workTask/update": null}""")
        AppRun.login()
        val d = AppRun.open(AppRun.host(), TaskDetailFragment::class.java) { putExtra("KEY_ID", "k1"); putExtra("KEY_BOOLEAN", true) }
        WorkUi.click(d, "编辑")
        val a = WorkUi.next(d)
        WorkUi.shows(a, "王五")
        assertTrue(!select(a, "任务标题").isEnabled)
        edit(a, " 任务详情").setText("改过")
        a.findViewById<View>(R.id.btnSubmit).performClick()
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "workTask/update")
        assertEquals("k1", body["id"].asString)
        assertEquals("改过", body["content"].asString)
    }

    @Test
    fun aTaskNoLongerPendingCannotBeDeletedOrEdited() {
        AppRun.backend("""{$dict}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TaskDetailFragment::class.java) {
            putExtra("KEY_DATA", """{"taskId":"k1","taskTitle":"t1","receveRespNoVos":[{"executeStatus":"1"}]}""")
            putExtra("KEY_BOOLEAN", true)
        }
        WorkUi.shows(a, "已完成")
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnCancel).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnSubmit).visibility)
    }

    @Test
    fun aDeleteConfirmationClosesWhenTheScreenIsRecreated() {
        AppRun.backend("""{$dict, "GET /crm-sfa/v1/workTask/workTask/k1": {"id":"k1","taskTitle":"t1","receveRespNoVos":[{"id":"rv1","executeStatus":"0"}]}}""")
        AppRun.login()
        // WorkUi.screen returns the controller, which closesWhenRecreated needs in order to
        // recreate the screen.
        val screen = WorkUi.screen(TaskDetailFragment::class.java) { putExtra("KEY_ID", "k1"); putExtra("KEY_BOOLEAN", true) }
        WorkUi.click(screen.get(), "删除")
        B2b.closesWhenRecreated(screen, TaskDeleteConfirmDialog::class.java)
    }

    @Test
    fun aHandOverConfirmationClosesWhenTheScreenIsRecreated() {
        AppRun.backend("""{$dict, $users, ${WorkUi.WATERMARK}, "GET /crm-mdm/v1/position/position/findFullParentByPositionCode": {"userName":"boss"},
            "GET /crm-sfa/v1/workTask/workTaskReceve/r1": {"receveId":"r1","taskId":"k1","taskTitle":"t1","executeStatus":"0"}}""")
        AppRun.login("""{"account":"lisi","jwt":"jwt-1","roles":["JS000002"]}""")
        WorkUi.user()
        val screen = WorkUi.screen(TaskSelfDetailFragment::class.java) { putExtra("KEY_ID", "r1") }
        WorkUi.click(screen.get(), "转派")
        val users = WorkUi.next(screen.get())
        AppRun.pass(600)
        WorkUi.row(users.findViewById(R.id.list), 0).performClick()
        B2b.closesWhenRecreated(screen, TaskChangeConfirmDialog::class.java)
    }
}
