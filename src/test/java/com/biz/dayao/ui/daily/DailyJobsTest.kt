/*
 * Drives the daily schedule tab and the work report list and add screens under Robolectric.
 * AppRun's canned backend answers each "METHOD path" key, and the tests check both what the
 * screens show and what the app sent. The top-level helpers simulate taps that respect the app's
 * double-tap window. JobUi bundles waiting, row layout, toast reading, picker selection, location
 * setup and a camera round trip. JobsGeocoder answers every reverse lookup with the street
 * JobUi.locationAt last stored, so locationAt must run before a screen asks for an address, and
 * tests start with JobUi.backend so a timed-out wait can report the requests made.
 */
package com.biz.dayao.ui.daily

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.event.DailyMenuEvent
import com.biz.dayao.entity.rep.MenuEntity
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.work.task.TaskListFragment
import com.biz.dayao.ui.work.task.TaskSelfDetailFragment
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.jaaksi.pickerview.widget.PickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale

/**
 * Per-view wall-clock time of the last simulated press, in milliseconds; weak keys let views of
 * finished screens drop out of the map.
 */
private val lastPress = java.util.WeakHashMap<View, Long>()

/** A tap as the user makes it: View.onClick drops a second tap on a view within 500 ms of real time. */
internal fun View.press() {
    // How long to sleep so this press lands at least 510 ms after the previous press of the same
    // view. Pressed 200 ms ago gives 310. A view never pressed reads 0 as its last time, so the
    // result is hugely negative and no sleep happens.
    val wait = 510 - (System.currentTimeMillis() - (lastPress[this] ?: 0L))
    if (wait > 0) Thread.sleep(wait)
    // Recorded before the click, so the next press of this view measures from here.
    lastPress[this] = System.currentTimeMillis()
    performClick()
    // An always-true wait after the click gives the tap's posted work an AppRun.waitFor pass
    // before the caller inspects the screen.
    JobUi.wait { true }
}

/**
 * These lookups fail with a NullPointerException when the id is not in the view tree, because
 * findViewById then returns null.
 */
internal fun View.press(id: Int) = findViewById<View>(id).press()
internal fun Activity.press(id: Int) = findViewById<View>(id).press()
internal fun Activity.shown(id: Int) = findViewById<TextView>(id).text.toString()
internal fun View.shown(id: Int) = findViewById<TextView>(id).text.toString()
/**
 * Reads each key as a string, in the order given; a missing key makes get return null, and
 * asString on it throws.
 */
internal fun com.google.gson.JsonObject.strings(vararg keys: String) = keys.map { this[it].asString }

/** A geocoder that knows the street a fix is on: QueryLocUtil reads the address from it. */
@Implements(Geocoder::class)
class JobsGeocoder {
    companion object {
        /**
         * Held in the companion, so every shadow instance reads it and it survives from test to
         * test until locationAt writes it again.
         */
        var street = ""
        /**
         * Reports a geocoder as present, so code that checks Geocoder.isPresent() goes on to query
         * it.
         */
        @JvmStatic @Implementation fun isPresent() = true
    }
    /**
     * Ignores the coordinates and the result limit and returns a single address whose first line
     * is the stored street.
     */
    @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setAddressLine(0, street) })
}

/** What the job tests of the visit steps, the day, customers and terminals share. */
internal object JobUi {
    /**
     * The most recent backend, read only to build the time-out report in wait; each call to
     * backend replaces it.
     */
    private var backend: Backend? = null

    /** The backend stand-in with [json], kept to tell what was asked when a wait times out. */
    fun backend(json: String): Backend = AppRun.backend(json).also { backend = it }

    /** AppRun.waitFor, telling on a time-out what the app asked and showed. */
    fun wait(done: () -> Boolean) = AppRun.waitFor(report = { "asked ${backend?.requests?.map { it.path.substringAfterLast('/') }}, " +
        "dialog ${AppRun.dialogMessage()}, toast ${toast()}" }, done = done)

    /** The intent [from] started last. */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    /** The row view at [i], once the list has laid it out. */
    fun row(list: RecyclerView, i: Int): View {
        // The row can exist only once the adapter holds more than i items; the adapter must
        // already be attached or the !! fails.
        JobUi.wait { list.adapter!!.itemCount > i }
        // An exact 720 by 4000 pixel measure and layout make the list bind rows without a real
        // window; a row lying below that height gets no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        // The holder is null, and this line fails, when position i was not laid out in that area.
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The text of the latest toast (ToastUtils puts it on the toast view's message). */
    fun toast(): String? {
        // Null when no toast has been shown in this test.
        val t = ShadowToast.getLatestToast() ?: return null
        val v = t.view?.findViewById<TextView>(android.R.id.message)
        // The message view's text wins; a toast without such a view falls back to the text
        // Robolectric recorded for it.
        return v?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** The first view under [root] showing exactly [text]. */
    fun find(root: View, text: String): View? = when {
        // Matches the whole text exactly, and the search is depth-first in child order, so the
        // first match in layout order is returned.
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The view [id] in the form row under [root] that shows [text]. */
    fun <T : View> near(root: View, text: String, id: Int): T? {
        // Starts at the label and climbs one parent at a time until the subtree holds a view with
        // id, so the nearest enclosing row wins over rows further up.
        var v: View = find(root, text) ?: return null
        // Climbing past the root without meeting id gives null.
        while (v.findViewById<View>(id) == null) v = v.parent as? View ?: return null
        return v.findViewById(id)
    }

    /** Picks row [i] of the picker dialog on top (PickerDialog's wheels) and confirms. */
    fun pick(vararg i: Int) {
        // Waits until the newest dialog is both showing and holding the picker container, so a
        // dialog still being built is never read.
        JobUi.wait { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.pickerContainer) != null } == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The container's first child holds one PickerView per level, in level order.
        val wheels = dialog.findViewById<ViewGroup>(R.id.pickerContainer).getChildAt(0) as ViewGroup
        // Each argument sets the wheel at its own index: pick(0) selects row 0 of the first wheel,
        // and pick(1, 2) also selects row 2 of the second wheel.
        i.forEachIndexed { level, p -> (wheels.getChildAt(level) as PickerView).setSelectedPosition(p) }
        // The confirm goes through press, so it too waits out the 510 ms window.
        dialog.findViewById<View>(R.id.btn_confirm).press()
        JobUi.wait { true }
    }

    /** The user's profile as the main screen loads it. */
    fun user(json: String = """{"userName": "zhangsan", "fullName": "张三"}""") {
        // Writes the shared Global profile directly, so it stays set for whatever the test opens
        // next; the default carries the userName that the request assertions expect.
        Global.instance().userInfo = Gson().fromJson(json, UserInfoEntity::class.java)
    }

    /** Location permission, an enabled GPS and the address the Geocoder answers. */
    fun locationAt(address: String) {
        val app = RuntimeEnvironment.getApplication()
        // Fine and coarse location are both granted, so either permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            // Location as a whole and the GPS provider are both switched on in the shadow
            // LocationManager.
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        // JobsGeocoder reads this back for every address lookup from now on.
        JobsGeocoder.street = address
    }

    /** GPS fixes arrive until [done] holds (the app asks for one once its screen is ready). */
    fun fix(lat: Double = 30.5, lng: Double = 114.3, done: () -> Boolean) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // The condition itself injects a fresh fix on every pass, so fixes keep coming until done
        // holds; a time-out is rethrown as an AssertionError that names the cause.
        runCatching { JobUi.wait {
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // Each fix has 5 m accuracy and is stamped with the current clock.
                latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
            })
            done()
        } }.onFailure { throw AssertionError("no location shown: $it") }
    }

    /** Taps [add], lets the camera app return a photo, and waits for its upload. */
    fun takePhoto(activity: FragmentActivity, add: View) {
        // The grant comes before the tap so the capture request can be asserted right after it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        add.press()
        // Starting the camera for a result may take a few passes.
        JobUi.wait { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Taking the request here removes it from the queue, so later checks see only newer
        // launches.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The app names in EXTRA_OUTPUT where the photo should go; the test fails here if it did
        // not.
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // An 8 by 8 bitmap compressed to JPEG at quality 90 gives real image bytes for the app to
        // decode.
        val jpeg = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // the photo is read back through the resolver (this JVM can't close FileProvider's descriptors)
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { jpeg.toByteArray().inputStream() }
        // Success is reported with no data intent, so the app has only the output Uri to read; the
        // supplier hands out a new stream each time the Uri is opened.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }
}

/**
 * JobsGeocoder serves every test in this class, so address lookups answer with the street
 * JobUi.locationAt stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JobsGeocoder::class])
class DailyJobsTest : AppTest() {

    /**
     * Key prefix of the dictionary endpoint; reportData appends a dictTypeCode query to give each
     * dictionary type its own answer.
     */
    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"

    @Test
    fun j38_todaysTasksInTheSchedule() {
        // The task row's taskTitle is a dictionary code, which is why the dictionary answers for
        // t1.
        val backend = JobUi.backend("""{"$dict": [{"dictCode": "t1", "dictValue": "陈列检查"}],
            "GET /crm-sfa/v1/workTask/workTaskReceve/findDayPlanProgres": {},
            "GET /crm-sfa/v1/workTask/workTaskReceve/findDayPlan": {"size": 20,
              "records": [{"receveId": "r1", "taskTitle": "t1", "executeStatus": "0", "senderName": "王经理",
              "content": "检查冰柜", "endDate": "2024-06-01"}]}}""")
        AppRun.login()
        val activity = AppRun.open(AppRun.host(), DailyFragment::class.java) { putExtra(FragmentParentActivity.KEY_TOOLBAR, false) }
        // The tab strip is built from this event, the way the main screen hands menus over;
        // pass(600) then lets timed work run.
        EventBus.getDefault().post(DailyMenuEvent(listOf(MenuEntity("任务", "CRM20210105000000421", emptyList()))))
        AppRun.pass(600)
        assertEquals("任务", activity.shown(R.id.tabText1))
        val list = activity.findViewById<View>(R.id.contentLayout).findViewById<RecyclerView>(R.id.list)
        // The row is ready once its title shows the dictionary value for code t1.
        JobUi.wait { AppRun.texts(JobUi.row(list, 0)).contains("陈列检查") }
        // executeStatus 0 must show as the pending label, next to sender, content and end date.
        assertTrue(AppRun.texts(JobUi.row(list, 0)).containsAll(listOf("待执行", "王经理", "检查冰柜", "2024-06-01")))
        val today = Calendar.getInstance()
        // single() also asserts that the day plan was asked for exactly once.
        val call = backend.calls("findDayPlan").single()
        assertEquals("zhangsan", call.param("receverCode"))
        // Calendar months are zero-based, hence the +1, and no part is zero-padded, so a
        // single-digit month or day is expected as one digit.
        assertEquals("${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.DAY_OF_MONTH)}", call.param("queryDate"))

        // A row tap opens the task detail with the row's receveId as KEY_ID.
        JobUi.row(list, 0).press()
        val detail = JobUi.started(activity)
        assertEquals(TaskSelfDetailFragment::class.java, detail.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("r1", detail.getStringExtra("KEY_ID"))
        // Each header button opens its own screen in the fragment host; started consumes each
        // intent, so every check sees only the newest launch.
        activity.press(R.id.btnTaskList)
        assertEquals(TaskListFragment::class.java, JobUi.started(activity).getSerializableExtra("KEY_FRAGMENT"))
        activity.press(R.id.btnWork)
        assertEquals(WorkReportFragment::class.java, JobUi.started(activity).getSerializableExtra("KEY_FRAGMENT"))
    }

    /**
     * Backend for the report screens, with types as the answer for the submission-type dictionary.
     * The ${'$'} escape puts a literal ${createTime} into the watermark answer.
     */
    private fun reportData(types: String) = """{
        "$dict?dictTypeCode=sfa_submission_type": $types,
        "$dict?dictTypeCode=submision_topic_type": [{"dictCode": "m1", "dictValue": "市场走访"}],
        "POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "张三 ${'$'}{createTime}",
        "GET /crm-sfa/v1/workSubmission/workSubmission/findTodayNum": {"num": 2},
        "GET /crm-sfa/v1/workSubmission/workSubmission/findByConditions": {"size": 100,
          "records": [{"submissionType": "zt", "submissionTheme": "m1", "submissionTime": "09:00:00", "submissionContent": "晨会"}]},
        "POST /crm-sfa/v1/workSubmission/workSubmission/create": {}}"""

    @Test
    fun j39_clockAWorkReport() {
        // Two submission types, zt and zccf.
        val backend = JobUi.backend(reportData("""[{"dictCode": "zt", "dictValue": "状态"}, {"dictCode": "zccf", "dictValue": "转场出发"}]"""))
        AppRun.login()
        JobUi.user()
        JobUi.locationAt("武汉市江汉路1号")
        val list = AppRun.open(AppRun.host(), WorkReportFragment::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.list)
        // The row joins its ordinal with the dictionary values of submissionType zt and
        // submissionTheme m1.
        JobUi.wait { AppRun.texts(JobUi.row(rows, 0)).contains("第 1 次状态 市场走访") }
        // The list query is filtered by the userName that JobUi.user set.
        assertEquals("zhangsan", backend.calls("workSubmission/findByConditions").single().param("userName"))
        list.press(R.id.iconAdd)
        // The add screen is started for a result; the test builds it from that intent itself
        // because Robolectric does not launch it.
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(WorkReportAddFragment::class.java, started.intent.getSerializableExtra("KEY_FRAGMENT"))
        val add = org.robolectric.Robolectric.buildActivity(FragmentParentActivity::class.java, started.intent).setup().get()
        // findTodayNum answers 2, and the add screen counts the new report as the third of the
        // day.
        JobUi.wait { add.findViewById<TextView>(R.id.reportIndex).text == "您第3次在：" }
        val address = add.findViewById<TextView>(R.id.address)
        // The address field fills only after a fix has arrived and been geocoded.
        JobUi.fix { address.text.toString() == "武汉市江汉路1号" }
        // With no previous type passed in, only zt of the two types is offered.
        assertEquals(listOf("状态"), AppRun.texts(add.findViewById(R.id.reportTypeList)))
        add.press(R.id.textSelectedTheme)
        // Selects the first theme, m1.
        JobUi.pick(0)
        add.findViewById<EditText>(R.id.edit).setText("拜访新店")
        val photos = add.findViewById<RecyclerView>(R.id.uploadImageList)
        // Row 0 of the photo grid is the add cell while no photo has been taken.
        JobUi.takePhoto(add, JobUi.row(photos, 0).findViewById(R.id.addLayout))
        // One photo plus the add cell makes two rows.
        JobUi.wait { photos.adapter!!.itemCount == 2 }
        // The upload carries a watermark part whose value begins the way the watermark answer
        // does.
        assertTrue(backend.calls("fileUpload/default").single().parts.any { it.text.startsWith("markimage|markValue=张三 ") })
        add.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("workSubmission/create").isNotEmpty() }
        // Gson maps JSON numbers to Double, which is why latitude is compared with 30.5 and not
        // with a string.
        val sent = Gson().fromJson(backend.calls("workSubmission/create").single().body, Map::class.java)
        assertEquals(listOf("zt", "m1", "拜访新店", "武汉市江汉路1号", 30.5),
            listOf("submissionType", "submissionTheme", "submissionContent", "submissionPlace", "latitude").map { sent[it] })
        // Exactly the one uploaded photo is sent.
        assertEquals(1, (sent["pictureList"] as List<*>).size)
        // The screen finishes on success; only then are the toast and RESULT_OK checked.
        JobUi.wait { add.isFinishing }
        assertEquals("提交成功!", JobUi.toast())
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun aReportFollowsTheTransferRuleAndNeedsThemeContentAndPhoto() {
        // Adds the third type, zcdd, the one the transfer rule governs.
        val backend = JobUi.backend(reportData("""[{"dictCode": "zt", "dictValue": "状态"}, {"dictCode": "zccf", "dictValue": "转场出发"},
            {"dictCode": "zcdd", "dictValue": "转场到达"}]"""))
        // Logs in as an account and role other than the default login.
        AppRun.login("""{"account": "lisi", "jwt": "jwt-2", "roles": ["JS000002"]}""")
        JobUi.user()
        JobUi.locationAt("武汉市江汉路1号")
        // KEY_DATA carries the type code of the previous report, and each opened screen waits for
        // a fix before any submit.
        fun open(last: String) = AppRun.open(AppRun.host(), WorkReportAddFragment::class.java) { putExtra("KEY_DATA", last) }
            .also { a -> JobUi.fix { a.findViewById<TextView>(R.id.address).text.isNotEmpty() } }
        // Submits, then asserts the toast that refused the submission.
        fun submit(a: Activity, toast: String) = a.press(R.id.btnSubmit).also { assertEquals(toast, JobUi.toast()) }
        // An empty previous type, so no zccf precedes this report.
        val first = open("")
        // With nothing chosen yet, the theme check fails first.
        submit(first, "请选择主题")
        // Row 2 is zcdd, the third type.
        JobUi.row(first.findViewById(R.id.reportTypeList), 2).press()
        // Choosing zcdd with no zccf before it is refused by the type rule, which is checked ahead
        // of the theme.
        submit(first, "上一次不是转场出发，本次不能打转场到达")
        // After a zccf, the default selection is refused, because only zcdd may follow.
        val after = open("zccf")
        submit(after, "上一次是转场出发，下一次只能是转场到达")
        // Choosing zcdd satisfies the rule; the next refusal is for missing content rather than
        // theme, and then for the missing photo.
        JobUi.row(after.findViewById(R.id.reportTypeList), 2).press()
        submit(after, "请输入工作内容")
        after.findViewById<EditText>(R.id.edit).setText("到达")
        submit(after, "请上传图片")
        // None of the refused submissions reached create.
        assertTrue(backend.calls("workSubmission/create").isEmpty())
    }
}
