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
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.entity.event.DailyMenuEvent
import com.biz.dayao.entity.rep.MenuEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.daily.visit.SignInFragment
import com.biz.dayao.ui.daily.visit.VisitStepListFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** A device whose geocoder knows the street: QueryLocUtil reads the fix's address from it. */
@Implements(Geocoder::class)
class StreetGeocoder {
    companion object {
        @JvmStatic @Implementation fun isPresent() = true
    }
    @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setAddressLine(0, "人民路1号门口") })
}

/** What the visit and visit-step job tests share. */
internal object VisitUi {
    const val DICT = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    const val PLAN = """{"id":"p1","clientCode":"T1","clientName":"好又多超市","clientType":"terminal","visitStatus":"0","clientAddress":"人民路1号",
        "latitude":"30.1","longitude":"120.1","contactList":[{"contactPhone":"138-0000-0001"}]}"""
    const val SIGN_IN = "dynamicFormOperationStrategyInstoreClockModule"
    const val SIGN_OUT = "dynamicFormOperationStrategyOutstoreClockModule"

    /** A step config: sign-in, the given middle steps ("formCode:name"), sign-out. */
    fun config(vararg steps: String) = """{"stepBusinessCode":"SB1","formMappings":[
        {"formCode":"$SIGN_IN","stepCode":"in","stepName":"进店打卡","visitType":"visit"},""" +
        steps.joinToString("") { val (c, n) = it.split(":"); """{"formCode":"$c","stepCode":"s-$c","stepName":"$n","visitType":"visit","doNot":true},""" } +
        """{"formCode":"$SIGN_OUT","stepCode":"out","stepName":"离店打卡","visitType":"visit"}]}"""

    /** The screen [from] started last, opened in its host activity. */
    fun screen(from: Activity, fragment: Class<*>): FragmentParentActivity {
        try { AppRun.waitFor { shadowOf(from).peekNextStartedActivity() != null } }
        catch (e: IllegalStateException) { throw AssertionError("not started ${bk?.requests?.map { it.path }}: ${texts(from)} ${AppRun.dialogMessage()} ${toast()}") }
        val i = shadowOf(from).nextStartedActivity
        assertEquals(fragment, i.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT))
        return Robolectric.buildActivity(FragmentParentActivity::class.java, i).setup().get()
    }

    var bk: backend.Backend? = null
    fun backend(json: String) = AppRun.backend(json).also { bk = it }

    fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    fun shows(a: Activity, vararg text: String) = try {
        AppRun.waitFor { texts(a).containsAll(text.toList()) }
    } catch (e: IllegalStateException) { throw AssertionError("shown: ${texts(a)} ${AppRun.dialogMessage()}") }

    /** The row view at [i], once the list has laid it out. */
    fun row(list: RecyclerView, i: Int): View {
        var h: RecyclerView.ViewHolder? = null
        AppRun.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 4000)
            h = list.findViewHolderForAdapterPosition(i)
            h?.bindingAdapterPosition == i
        }
        return h!!.itemView
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** Grants location and turns GPS on; the app's request is answered by [fix]. */
    fun locate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    fun fix(lat: Double = 30.1, lng: Double = 120.1) {
        AppRun.waitFor { true }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 5f })
        AppRun.waitFor { true }
    }

    /** Takes one photo with the camera app from the photo grid [list]. */
    fun photo(a: Activity, list: RecyclerView) {
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA)
        val before = list.adapter!!.itemCount
        row(list, before - 1).findViewById<View>(R.id.addLayout).performClick()
        AppRun.waitFor { shadowOf(a).peekNextStartedActivityForResult() != null }
        val r = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.action)
        val uri = r.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val file = java.io.File(java.io.File(a.externalCacheDir ?: a.cacheDir, "camera"), uri.lastPathSegment!!)
        java.io.FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        println("DBG frags before=${(a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments} file=${file.length()} rc=${r.requestCode}")
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null)
        AppRun.waitFor { true }
        println("DBG frags after=${(a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments}")
    }

    fun body(b: backend.Backend, path: String): JsonObject = JsonParser.parseString(b.calls(path).last().body).asJsonObject
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class VisitJobsTest {

    private val dict = """"${VisitUi.DICT}": [{"dictCode":"1","dictValue":"A级"}]"""
    private val list = """"GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findByConditions": {"records":[${VisitUi.PLAN}],"total":1},
            "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetail/findScheduleByCurrentUserAndVisitDate": {"completed":1,"total":2,"weekCompleted":3,"weekTotal":9}"""
    private val signIn = """$dict, $list,
        "GET /crm-sfa/v1/step/stepVo/findByUserNameAndClientTypeAndVisitType": [${VisitUi.config()}],
        "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": [],
        "GET /crm-sfa/v1/dynamicform/dynamicForms/findByDynamicFormCodeAndMappingCode": {"dynamicFields":[
            {"fieldCode":"store","controllKey":{"widgetCode":"simpleStoreWidget"}},
            {"fieldCode":"clock","controllKey":{"widgetCode":"simpleLocationWidget"}},
            {"fieldCode":"parentCode","controllKey":{"widgetCode":"simpleNotShowWidget"}},
            {"fieldCode":"doorPicture","fieldName":"门头照","required":true,"controllKey":{"widgetCode":"simpleClockUploadWidget"}}]},
        "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"supplys":[{"fullName":"李四"}]},
        "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetail/getVisitNumberOfCurrentUser": 3,
        "POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "好又多超市 ${'$'}{createTime}",
        "POST /crm-sfa/v1/template/dynamicTemplate/handleCreateForm": {}"""

    /** The Daily tab with the schedule menu [codes], as WorkFragment posts it; the first tab searches today. */
    private fun daily(vararg codes: String): Activity {
        val a = AppRun.open(AppRun.host(), DailyFragment::class.java)
        EventBus.getDefault().post(DailyMenuEvent(codes.map { MenuEntity("", it, emptyList()) }))
        AppRun.pass(600)
        return a
    }

    /** Taps the first planned visit; the sign-in screen opens, located at the store. */
    private fun openSignIn(): FragmentParentActivity {
        AppRun.login()
        VisitUi.locate()
        val a = daily("CRM20210105000000420")
        val rv = a.findViewById<RecyclerView>(R.id.list)
        val rw = VisitUi.row(rv, 0)
        println("DBG click=${rw.hasOnClickListeners()} pos=${rv.getChildAdapterPosition(rw)} res=${rw.performClick()}")
        val f = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        println("DBG frs=$f sel=" + f.filterIsInstance<PlanVisitListFragment>().map { x -> PlanVisitListFragment::class.java.getDeclaredField("selectedItem").apply { isAccessible = true }.get(x) })
        val s = VisitUi.screen(a, SignInFragment::class.java)
        VisitUi.shows(s, "进店打卡", "好又多超市", "门头照")
        VisitUi.fix()
        return s
    }

    @Test
    fun j14_seeTodaysPlannedVisitsAndCallAClient() {
        val backend = VisitUi.backend("{$dict, $list}")
        AppRun.login()
        val a = daily("CRM20210105000000420")
        VisitUi.shows(a, "计划拜访", "好又多超市", "待拜访", "人民路1号", "1", "/2", "3", "/9")
        val call = backend.calls("visitPlanDetailVo/findByConditions").single()
        assertEquals("visit", call.param("visitType"))
        assertEquals("plan", call.param("visitPlanType"))
        assertEquals("zhangsan", call.param("visitUserName"))
        VisitUi.row(a.findViewById(R.id.list), 0).findViewById<View>(R.id.phone).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.data.toString())
    }

}
