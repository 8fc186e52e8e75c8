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
import com.biz.dayao.AppRun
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale

/** A tap as the user makes it: some time after the last one (View.onClick drops taps within 500 ms). */
internal fun View.press() {
    AppRun.pass(600)
    performClick()
    AppRun.waitFor { true }
}

/** What the job tests of the visit steps, the day, customers and terminals share. */
internal object JobUi {
    /** The intent [from] started last. */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")

    /** The row view at [i], once the list has laid it out. */
    fun row(list: RecyclerView, i: Int): View {
        AppRun.waitFor { list.adapter!!.itemCount > i }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The text of the latest toast (ToastUtils puts it on the toast view's message). */
    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        val v = t.view?.findViewById<TextView>(android.R.id.message)
        return v?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** The first view under [root] showing exactly [text]. */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** The view [id] in the form row under [root] that shows [text]. */
    fun <T : View> near(root: View, text: String, id: Int): T? {
        var v: View = find(root, text) ?: return null
        while (v.findViewById<View>(id) == null) v = v.parent as? View ?: return null
        return v.findViewById(id)
    }

    /** Picks row [i] of the picker dialog on top (PickerDialog's wheels) and confirms. */
    fun pick(vararg i: Int) {
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val wheels = dialog.findViewById<ViewGroup>(R.id.pickerContainer).getChildAt(0) as ViewGroup
        i.forEachIndexed { level, p -> (wheels.getChildAt(level) as PickerView).setSelectedPosition(p) }
        dialog.findViewById<View>(R.id.btn_confirm).press()
        AppRun.waitFor { true }
    }

    /** The user's profile as the main screen loads it. */
    fun user(json: String = """{"userName": "zhangsan", "fullName": "张三"}""") {
        Global.instance().userInfo = Gson().fromJson(json, UserInfoEntity::class.java)
    }

    /** Location permission, an enabled GPS and the address the Geocoder answers. */
    fun locationAt(address: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        shadowOf(Geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply { setAddressLine(0, address) }))
    }

    /** GPS fixes arrive until [done] holds (the app asks for one once its screen is ready). */
    fun fix(lat: Double = 30.5, lng: Double = 114.3, done: () -> Boolean) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        runCatching { AppRun.waitFor {
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
            })
            done()
        } }.onFailure { error("no location shown; toast: ${toast()}") }
    }

    /** Taps [add], lets the camera app return a photo, and waits for its upload. */
    fun takePhoto(activity: FragmentActivity, add: View) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        add.press()
        AppRun.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val uri = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }
}

@RunWith(RobolectricTestRunner::class)
class DailyJobsTest {

    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"

    @Test
    fun j38_todaysTasksInTheSchedule() {
        val backend = AppRun.backend("""{"$dict": [{"dictCode": "t1", "dictValue": "陈列检查"}],
            "GET /crm-sfa/v1/workTask/workTaskReceve/findDayPlanProgres": {},
            "GET /crm-sfa/v1/workTask/workTaskReceve/findDayPlan": {"current": 1, "pages": 1, "total": 1, "size": 20,
              "records": [{"receveId": "r1", "taskTitle": "t1", "executeStatus": "0", "senderName": "王经理",
              "content": "检查冰柜", "endDate": "2024-06-01"}]}}""")
        AppRun.login()
        val activity = AppRun.open(AppRun.host(), DailyFragment::class.java) { putExtra(FragmentParentActivity.KEY_TOOLBAR, false) }
        EventBus.getDefault().post(DailyMenuEvent(listOf(MenuEntity("任务", "CRM20210105000000421", emptyList()))))
        AppRun.pass(600)
        assertEquals("任务", activity.findViewById<TextView>(R.id.tabText1).text.toString())
        val list = activity.findViewById<View>(R.id.contentLayout).findViewById<RecyclerView>(R.id.list)
        AppRun.waitFor { AppRun.texts(JobUi.row(list, 0)).contains("陈列检查") }
        assertTrue(AppRun.texts(JobUi.row(list, 0)).containsAll(listOf("待执行", "王经理", "检查冰柜", "2024-06-01")))
        val today = Calendar.getInstance()
        val call = backend.calls("findDayPlan").single()
        assertEquals("zhangsan", call.param("receverCode"))
        assertEquals("${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.DAY_OF_MONTH)}", call.param("queryDate"))

        JobUi.row(list, 0).press()
        val detail = JobUi.started(activity)
        assertEquals(TaskSelfDetailFragment::class.java, detail.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("r1", detail.getStringExtra("KEY_ID"))
        activity.findViewById<View>(R.id.btnTaskList).press()
        assertEquals(TaskListFragment::class.java, JobUi.started(activity).getSerializableExtra("KEY_FRAGMENT"))
        activity.findViewById<View>(R.id.btnWork).press()
        assertEquals(WorkReportFragment::class.java, JobUi.started(activity).getSerializableExtra("KEY_FRAGMENT"))
    }

    private fun reportData(types: String) = """{
        "$dict?dictTypeCode=sfa_submission_type": $types,
        "$dict?dictTypeCode=submision_topic_type": [{"dictCode": "m1", "dictValue": "市场走访"}],
        "POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "张三 ${'$'}{createTime}",
        "GET /crm-sfa/v1/workSubmission/workSubmission/findTodayNum": {"num": 2},
        "GET /crm-sfa/v1/workSubmission/workSubmission/findByConditions": {"current": 1, "pages": 1, "total": 1, "size": 100,
          "records": [{"submissionType": "zt", "submissionTheme": "m1", "submissionTime": "09:00:00", "submissionContent": "晨会"}]},
        "POST /crm-sfa/v1/workSubmission/workSubmission/create": {}}"""

}
