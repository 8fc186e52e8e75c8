/*
 * Drives the visit screens end to end under Robolectric against a canned backend. Each test builds
 * a JSON map from request lines to answers, logs in, and opens either the daily tab or a visit
 * screen with its extras. It then feeds GPS fixes, camera output and picker choices, taps through,
 * and asserts on the recorded requests, their parameters and bodies, the started intents, toasts
 * and dialogs. VisitUi holds the shared helpers and keeps the last backend in bk so that waits can
 * list the requested paths when they time out. StreetGeocoder turns every geocoded fix into one
 * fixed street line, which the sign-in and sign-out screens show and submit. Each test installs
 * its backend before opening a screen, and calls locate before any fix.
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
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppTest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.entity.event.DailyMenuEvent
import com.biz.dayao.entity.rep.MenuEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.daily.visit.ErrorSubmitFragment
import com.biz.dayao.ui.daily.visit.SignInDetailFragment
import com.biz.dayao.ui.daily.visit.SignInFragment
import com.biz.dayao.ui.daily.visit.SignOutDetailFragment
import com.biz.dayao.ui.daily.visit.SignOutFragment
import com.biz.dayao.ui.daily.visit.VisitFastLogFragment
import com.biz.dayao.ui.daily.visit.VisitTaskStopConfirmDialog
import com.biz.dayao.ui.daily.visit.VisitPhotoNotSaveConfirmDialog
import com.biz.dayao.ui.daily.visit.VisitPhotoFragment
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.widget.timepicker.PickerDialog
import com.biz.dayao.ui.daily.visit.VisitStepListFragment
import com.google.gson.Gson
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** A device whose geocoder knows the street: QueryLocUtil reads the fix's address from it. */
@Implements(Geocoder::class)
class StreetGeocoder {
    /**
     * Shadowed as a static, so any presence check on Geocoder reports that a geocoder is
     * available.
     */
    companion object {
        @JvmStatic @Implementation fun isPresent() = true
    }
    @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { setAddressLine(0, "人民路1号门口") })
}

/** What the visit and visit-step job tests share. */
internal object VisitUi {
    /**
     * Request line of the dictionary lookup, used as a backend key; the dealer test appends a
     * query to it to answer one dictionary type on its own.
     */
    const val DICT = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    /**
     * One plan row: id p1, client T1 of type terminal, visit status 0, the same coordinates as the
     * default fix, and a dashed phone number. Tests derive other rows from it with string replace
     * (id p2, p7 or p8, status 1, 2 or empty), so the exact quoting here must stay as it is for
     * those replaces to match.
     */
    const val PLAN = """{"id":"p1","clientCode":"T1","clientName":"好又多超市","clientType":"terminal","visitStatus":"0","clientAddress":"人民路1号",
        "latitude":"30.1","longitude":"120.1","contactList":[{"contactPhone":"138-0000-0001"}]}"""
    /**
     * Form codes of the first and last steps; config puts them around the middle steps, and the
     * tests compare them with dynamicFormCode in the submitted bodies.
     */
    const val SIGN_IN = "dynamicFormOperationStrategyInstoreClockModule"
    const val SIGN_OUT = "dynamicFormOperationStrategyOutstoreClockModule"

    /** A step config: sign-in, the given middle steps ("formCode:name"), sign-out. */
    fun config(vararg steps: String) = """{"stepBusinessCode":"SB1","formMappings":[
        {"formCode":"$SIGN_IN","stepCode":"in","stepName":"进店打卡","visitType":"visit"},""" +
        steps.joinToString("") { val (c, n) = it.split(":"); """{"formCode":"$c","stepCode":"s-$c","stepName":"$n","visitType":"visit","doNot":true},""" } +
        """{"formCode":"$SIGN_OUT","stepCode":"out","stepName":"离店打卡","visitType":"visit"}]}"""

    /** The intent of the screen [fragment] that [from] started last. */
    fun started(from: Activity, fragment: Class<*>): Intent {
        // Polls until the activity has a pending started intent; on timeout the report gives the
        // backend paths requested so far, the screen's texts, any dialog message and the latest
        // toast.
        AppRun.waitFor(report = { "not started ${bk?.requests?.map { it.path }}: ${texts(from)} ${AppRun.dialogMessage()} ${toast()}" }) {
            shadowOf(from).peekNextStartedActivity() != null
        }
        // Takes the intent off the started queue, so the next call to started waits for a newer
        // launch instead of seeing this one again.
        val i = shadowOf(from).nextStartedActivity
        // Every visit screen runs inside FragmentParentActivity, so the KEY_FRAGMENT extra is what
        // tells which screen was opened.
        assertEquals(fragment, i.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT))
        return i
    }

    /** The screen [from] started last, opened in its host activity. */
    fun screen(from: Activity, fragment: Class<*>): FragmentParentActivity =
        Robolectric.buildActivity(FragmentParentActivity::class.java, started(from, fragment)).setup().get()

    /**
     * Set by backend(); started reads it only to describe requests in a failure report, and as a
     * field of an object it keeps its value from one test to the next.
     */
    var bk: backend.Backend? = null
    fun backend(json: String) = AppRun.backend(json).also { bk = it }

    /**
     * All texts under the window's root view as AppRun collects them; shows and the tests' fix
     * conditions check against this list.
     */
    fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    /**
     * Ends when every given text is on screen at the same time; their order and any other texts do
     * not matter.
     */
    fun shows(a: Activity, vararg text: String) =
        AppRun.waitFor(report = { "shown: ${texts(a)} ${AppRun.dialogMessage()}" }) { texts(a).containsAll(text.toList()) }

    /** The row view at [i], once the list has laid it out. */
    fun row(list: RecyclerView, i: Int): View {
        // Kept outside the lambda so the holder found by the last poll can be returned once the
        // wait ends.
        var h: RecyclerView.ViewHolder? = null
        AppRun.waitFor {
            // Each poll forces a measure and layout at 720 by 4000 px so the list binds holders
            // even if nothing else has laid it out; the wait ends only when the adapter has more
            // than i items and the holder found is bound to position i, which rules out a holder
            // still showing older data.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 4000)
            h = list.findViewHolderForAdapterPosition(i)
            (list.adapter as BaseQuickAdapter<*, *>).data.size > i && h?.bindingAdapterPosition == i
        }
        return h!!.itemView
    }

    /**
     * Reads the message view of a toast that carries its own view first, and falls back to the
     * text the shadow recorded for a plain-text toast.
     */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** Grants location and turns GPS on; the app's request is answered by [fix]. */
    fun locate() {
        // Granting both location permissions and enabling the GPS provider lets the app's location
        // request reach the shadow LocationManager, where fix later delivers the simulated
        // location.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** A location fix, given again until [done] holds (the screen may start listening only once its form is in). */
    fun fix(lat: Double = 30.1, lng: Double = 120.1, done: () -> Boolean = { true }) = AppRun.waitFor {
        // The empty waits before and after the simulated location give the screen a turn to
        // register its listener and then to handle the result; the outer wait repeats the whole
        // round until done() holds.
        AppRun.waitFor { true }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 5f })
        AppRun.waitFor { true }
        done()
    }

    /** Takes one photo with the camera app from the photo grid [list]; the app reads it back and uploads it. */
    fun photo(a: Activity, list: RecyclerView) {
        // Granted before the add cell is tapped, so the camera permission is already held when the
        // app launches the capture.
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA)
        // The grid's data ends with the add cell, so with no photos yet (size 1) the add cell is
        // row 0.
        val before = (list.adapter as BaseQuickAdapter<*, *>).data.size
        row(list, before - 1).findViewById<View>(R.id.addLayout).performClick()
        AppRun.waitFor { shadowOf(a).peekNextStartedActivityForResult() != null }
        // Pops the launch off the for-result queue; the next line drains the same launch from the
        // plain started queue so a later started call does not pick up the camera intent.
        val r = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.action)
        // An 8 by 8 bitmap compressed to JPEG at quality 90 gives the app real image bytes to
        // decode.
        val jpeg = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Registers those bytes under the EXTRA_OUTPUT uri the app handed to the camera, so the
        // app's read of that uri after RESULT_OK returns them.
        shadowOf(a.contentResolver).registerInputStream(r.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!, java.io.ByteArrayInputStream(jpeg.toByteArray()))
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null)
        // Done once the grid holds more items than before the tap; the failure report shows any
        // dialog or toast that held the photo back.
        AppRun.waitFor(report = { "no photo: ${AppRun.dialogMessage()} ${toast()}" }) { (list.adapter as BaseQuickAdapter<*, *>).data.size > before }
    }

    /** Opens [fragment] from a plain activity as the visit screens open each other: plan row, step mapping, step config. */
    fun open(fragment: Class<*>, plan: String = PLAN, mapping: String? = null, config: String = config(), type: String = "visit",
             extras: com.biz.dayao.ui.base.IntentBuilder.() -> Unit = {}) = controller(fragment, plan, mapping, config, type, extras).get()

    /** [open]'s screen as its controller, to recreate it as the system does on a turn. */
    fun controller(fragment: Class<*>, plan: String = PLAN, mapping: String? = null, config: String = config(), type: String = "visit",
                   extras: com.biz.dayao.ui.base.IntentBuilder.() -> Unit = {}): ActivityController<FragmentParentActivity> {
        // Starts fragment from a fresh host activity, parsing each JSON argument into its entity
        // class before putting it as an extra.
        return AppRun.screen(AppRun.host(), fragment) {
            putExtra("KEY_PARAM1", Gson().fromJson(plan, PlanVisitListItemEntity::class.java))
            // With no mapping, KEY_PARAM2 is left out of the intent entirely rather than put as
            // null.
            mapping?.let { putExtra("KEY_PARAM2", Gson().fromJson(it, VisitMappingEntity::class.java)) }
            putExtra("KEY_PARAM3", Gson().fromJson(config, VisitConfigEntity::class.java))
            putExtra("KEY_TYPE", type)
            // Caller extras run last, so they can add to or override the extras above.
            extras()
        }
    }

    /** The text view under [v] that shows [text]. */
    fun find(v: View, text: String): View? = when {
        // Depth-first: a text view whose text matches returns itself, a group returns its first
        // match among its children in order, and any other view yields null.
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps [v] after the app's double-tap guard has passed. */
    fun tap(v: View) { Thread.sleep(510); v.performClick(); AppRun.waitFor { true } }

    /**
     * Parses the body of the last call the backend recorded for path; last() throws if there was
     * no such call.
     */
    fun body(b: backend.Backend, path: String): JsonObject = JsonParser.parseString(b.calls(path).last().body).asJsonObject
}

/**
 * StreetGeocoder is applied to every test in this class, so each geocoded fix reads as the same
 * street.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StreetGeocoder::class])
class VisitJobsTest : AppTest() {

    /**
     * Form code of the shorthand step that stepList puts between sign-in and sign-out by default.
     */
    private val short = "dynamicFormOperationStrategyVisitShorthandModule"
    /**
     * A one-entry dictionary answer written as a JSON member, ready to be spliced into a backend
     * map; the quote after the raw-string delimiter opens the key.
     */
    private val dict = """"${VisitUi.DICT}": [{"dictCode":"1","dictValue":"A级"}]"""
    /**
     * The plan list with p1 as its only record, plus the day and week schedule counts that j14
     * expects to see as 1, /2, 3 and /9.
     */
    private val list = """"GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findByConditions": {"records":[${VisitUi.PLAN}],"total":1},
            "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetail/findScheduleByCurrentUserAndVisitDate": {"completed":1,"total":2,"weekCompleted":3,"weekTotal":9}"""
    /**
     * The step config answer: the default config holding only sign-in and sign-out.
     */
    private val stepConfig = """"GET /crm-sfa/v1/step/stepVo/findByUserNameAndClientTypeAndVisitType": [${VisitUi.config()}]"""
    /**
     * Terminal detail supplying the salesman line, and a visit count of 3; the selfie test lowers
     * the count to 1.
     */
    private val terminal = """"GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"supplys":[{"fullName":"李四"}]},
        "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetail/getVisitNumberOfCurrentUser": 3"""
    /**
     * Only the key of the form-create request; each test appends its own answer, an empty object
     * or an error.
     */
    private val create = """"POST /crm-sfa/v1/template/dynamicTemplate/handleCreateForm""""
    /**
     * The watermark lookup answers with the store name, which j15 then expects in the uploaded
     * photo.
     */
    private val watermark = """"POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "好又多超市""""
    /**
     * Dynamic form answer: four fixed fields for store, location and two hidden codes, followed by
     * any extra fields, each prefixed with a comma; the tests check the submitted bodies for these
     * same field codes.
     */
    private fun form(vararg fields: String) = """"GET /crm-sfa/v1/dynamicform/dynamicForms/findByDynamicFormCodeAndMappingCode": {"dynamicFields":[
            {"fieldCode":"store","controllKey":{"widgetCode":"simpleStoreWidget"}},
            {"fieldCode":"locInfo","controllKey":{"widgetCode":"simpleLocationWidget"}},
            {"fieldCode":"parentCode","controllKey":{"widgetCode":"simpleNotShowWidget"}},
            {"fieldCode":"dynamicFormCode","controllKey":{"widgetCode":"simpleNotShowWidget"}}${fields.joinToString("") { ",$it" }}]}"""
    /**
     * A required door-photo upload field; j15 expects exactly one picture under doorPicture after
     * taking one photo.
     */
    private val doorPhoto = """{"fieldCode":"doorPicture","fieldName":"门头照","required":true,"controllKey":{"widgetCode":"simpleClockUploadWidget"}}"""
    /**
     * Everything the daily list and the sign-in screen request, with an empty step-status list for
     * the plan.
     */
    private val signIn = """$dict, $list, $stepConfig, $terminal, $watermark, ${form(doorPhoto)},
        "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": []"""
    /** What the step list loads, with the step statuses [status]. */
    private fun steps(status: String = """{"formCode":"${VisitUi.SIGN_IN}"},{"formCode":"$short"}""") = """$dict, $terminal, $watermark,
        "POST /crm-sfa/v1/workbench/workbench/findTerminalInfo": {"actCount":"5"}, "POST /b2b-dealer/v1/order/statisticalIndicators": {"orderCount":"7"},
        "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findLastVisit": {"visitEndDate":"2026-12-01"},
        "GET /crm-sfa/v1/workTask/workTaskReceve/findByConditions": {"records":[{"taskTitle":"补货任务","senderName":"王经理"}]},
        "GET /crm-sfa/v1/visitShorthand/visitShorthand/findLastShort": [],
        "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": [$status],
        "GET /crm-sfa/v1/helpDefense/detailPerformance/findDetailAndWatermarkById": [$status]"""
    /**
     * The sign-in mapping that tests pass as KEY_PARAM2 when they open the sign-in screen directly
     * instead of from the list.
     */
    private val signInMapping = """{"formCode":"${VisitUi.SIGN_IN}","stepCode":"in","stepName":"进店打卡","visitType":"visit"}"""

    /** The Daily tab with the schedule menu [codes], as WorkFragment posts it; the first tab searches today. */
    private fun daily(vararg codes: String): Activity {
        // The menu only arrives by EventBus after the tab is open; pass(600) then gives the first
        // tab time to start its search.
        val a = AppRun.open(AppRun.host(), DailyFragment::class.java)
        EventBus.getDefault().post(DailyMenuEvent(codes.map { MenuEntity("", it, emptyList()) }))
        AppRun.pass(600)
        return a
    }

    /** Taps the first planned visit; the sign-in screen opens, located at the store. */
    private fun openSignIn(): FragmentParentActivity {
        // Location is granted before the tab opens, so the sign-in screen can start locating as
        // soon as it shows.
        AppRun.login()
        VisitUi.locate()
        val a = daily("CRM20210105000000420")
        // Tapping row 0 starts the sign-in screen; screen reopens that intent in its host so the
        // test can work inside it.
        VisitUi.row(a.findViewById(R.id.list), 0).performClick()
        val s = VisitUi.screen(a, SignInFragment::class.java)
        VisitUi.shows(s, "进店打卡", "好又多超市", "门头照")
        // Keeps offering the default fix until the StreetGeocoder street appears on the sign-in
        // screen.
        VisitUi.fix { VisitUi.texts(s).contains("人民路1号门口") }
        return s
    }

    /** The step list of the plan row [plan], once its statuses have been laid out. */
    private fun stepList(plan: String = VisitUi.PLAN, config: String = VisitUi.config("$short:拜访速记"), type: String = "visit"): FragmentParentActivity {
        AppRun.login()
        // Opens the step list directly with the plan and config, without going through the daily
        // tab.
        val steps = VisitUi.open(VisitStepListFragment::class.java, plan, config = config, type = type)
        VisitUi.shows(steps, "好又多超市")
        // Waits for step rows, because the header texts checked just above can be on screen before
        // the step statuses are laid out.
        AppRun.waitFor { (steps.findViewById<RecyclerView>(R.id.stepList).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        return steps
    }

    /** Confirms the bottom picker on its first option. */
    private fun pick() {
        // Waits until the latest dialog is a showing PickerDialog, then confirms whatever option
        // it starts on.
        AppRun.waitFor { (ShadowDialog.getLatestDialog() as? PickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as PickerDialog).binding.btnConfirm.performClick()
        AppRun.waitFor { true }
    }

    /**
     * The plan list shows the row and the schedule counts and asks for planned visits of the
     * logged-in user; the row's phone icon dials the contact with the dashes stripped, so
     * 138-0000-0001 becomes tel:13800000001.
     */
    @Test
    fun j14_seeTodaysPlannedVisitsAndCallAClient() {
        val backend = VisitUi.backend("{$dict, $list}")
        AppRun.login()
        val a = daily("CRM20210105000000420")
        VisitUi.shows(a, "计划拜访", "好又多超市", "待拜访", "人民路1号", "1", "/2", "3", "/9")
        // single() also proves that the plan list was requested exactly once.
        val call = backend.calls("visitPlanDetailVo/findByConditions").single()
        assertEquals("visit", call.param("visitType"))
        assertEquals("plan", call.param("visitPlanType"))
        assertEquals("zhangsan", call.param("visitUserName"))
        VisitUi.row(a.findViewById(R.id.list), 0).findViewById<View>(R.id.phone).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.data.toString())
    }

    /**
     * Full sign-in: one photo is uploaded with the store name in its special part, and the sign
     * tap submits plan p1, the sign-in form code, the geocoded street, store T1 and one door
     * picture; the step list then starts for p1 and the sign-in screen finishes.
     */
    @Test
    fun j15_signInAtTheStore() {
        val backend = VisitUi.backend("{$signIn, $create: {}}")
        val s = openSignIn()
        VisitUi.shows(s, "人民路1号门口", "偏移0米", "业务员：李四")
        // The step-status lookup for p1 runs exactly once while the sign-in screen opens.
        assertEquals("p1", backend.calls("findDetailAndWatermarkById").single().param("id"))
        // the photo takes the watermark once its answer is in
        AppRun.waitFor { backend.calls("findDetailAllStepAndWatermarkById").isNotEmpty() }
        VisitUi.photo(s, s.findViewById<View>(R.id.configList).findViewById(R.id.photoList))
        // The multipart part named special carries the watermark text, so it must contain the
        // store name from the watermark answer.
        assertTrue(backend.calls("fileUpload/default").single().parts.any { it.name == "special" && it.text.contains("好又多超市") })
        // Goes through tap, so the sign tap is not swallowed as a double tap right after the
        // photo's clicks.
        VisitUi.tap(s.findViewById(R.id.iconSign))
        AppRun.waitFor { backend.calls("handleCreateForm").isNotEmpty() }
        val body = VisitUi.body(backend, "handleCreateForm")
        assertEquals("p1", body["parentCode"].asString)
        assertEquals(VisitUi.SIGN_IN, body["dynamicFormCode"].asString)
        assertEquals("人民路1号门口", body["locInfo"].asJsonObject["clockPlace"].asString)
        assertEquals("T1", body["store"].asJsonObject["storeCode"].asString)
        assertEquals(1, body["doorPicture"].asJsonArray.size())
        val steps = VisitUi.started(s, VisitStepListFragment::class.java)
        assertEquals("进店成功！", VisitUi.toast())
        assertEquals("p1", steps.getParcelableExtra<PlanVisitListItemEntity>("KEY_PARAM1")!!.id)
        assertTrue(s.isFinishing)
    }

    /**
     * From the step list, the shorthand row opens the fast log in edit mode, submit opens
     * sign-out, and signing out posts the sign-out form for p1 before both screens finish.
     */
    @Test
    fun j16_goThroughTheStepsAndSignOut() {
        val backend = VisitUi.backend("{${steps()}, ${form()}, $create: {}}")
        VisitUi.locate()
        val steps = stepList()
        VisitUi.shows(steps, "终端拜访", "拜访速记", "业务员：李四", "2026-12-01", "5", "7", "补货任务", "发起人：王经理")
        assertEquals("T1", backend.calls("workTaskReceve/findByConditions").single().param("workTaskObjectCode"))
        VisitUi.row(steps.findViewById(R.id.stepList), 0).performClick()
        val log = VisitUi.started(steps, VisitFastLogFragment::class.java)
        assertTrue(log.getBooleanExtra("KEY_EDIT", false))
        // steps() marks both sign-in and shorthand as done, so submit is allowed to open sign-out.
        VisitUi.tap(steps.findViewById(R.id.btnSubmit))
        val out = VisitUi.screen(steps, SignOutFragment::class.java)
        VisitUi.shows(out, "离店打卡", "好又多超市")
        VisitUi.fix { VisitUi.texts(out).contains("人民路1号门口") }
        VisitUi.tap(out.findViewById(R.id.iconSign))
        AppRun.waitFor { backend.calls("handleCreateForm").isNotEmpty() }
        val body = VisitUi.body(backend, "handleCreateForm")
        assertEquals("p1", body["parentCode"].asString)
        assertEquals(VisitUi.SIGN_OUT, body["dynamicFormCode"].asString)
        assertEquals("人民路1号门口", body["locInfo"].asJsonObject["clockPlace"].asString)
        // Signing out also finishes the step list behind the sign-out screen.
        AppRun.waitFor { out.isFinishing && steps.isFinishing }
        assertEquals("离店成功！", VisitUi.toast())
    }

    /**
     * Stopping asks for confirmation first; the dialog's second button posts the interrupt with
     * the config's step business code SB1, plan p1 and type visit, then the list closes with a
     * toast.
     */
    @Test
    fun j17_stopAVisitInProgress() {
        val backend = VisitUi.backend("""{${steps()}, "POST /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/handleVisitInterrupt": {}}""")
        val steps = stepList()
        VisitUi.tap(steps.findViewById(R.id.btnError))
        // The dialog is looked up by tag and used only once its view exists, since its binding is
        // read right after.
        AppRun.waitFor { (steps.supportFragmentManager.findFragmentByTag("VisitTaskStopConfirmDialog") as? VisitTaskStopConfirmDialog)?.view != null }
        val dialog = steps.supportFragmentManager.findFragmentByTag("VisitTaskStopConfirmDialog") as VisitTaskStopConfirmDialog
        assertEquals("确认是否结束当前任务？", dialog.binding.message.text.toString())
        dialog.binding.btn2.performClick()
        AppRun.waitFor { backend.calls("handleVisitInterrupt").isNotEmpty() }
        val body = VisitUi.body(backend, "handleVisitInterrupt")
        assertEquals("SB1", body["stepBusinessCode"].asString)
        assertEquals("p1", body["visitPlanDetailId"].asString)
        assertEquals("visit", body["visitType"].asString)
        AppRun.waitFor { steps.isFinishing }
        assertEquals("拜访终止提交成功！", VisitUi.toast())
    }

    /**
     * Opens the exception report with terminal T1 as KEY_ID and plan p1 as KEY_DATA; type decides
     * which plan endpoint the report is filed under.
     */
    private fun errorSubmit(type: String = "visit"): FragmentParentActivity {
        AppRun.login()
        val a = AppRun.open(AppRun.host(), ErrorSubmitFragment::class.java) {
            putExtra("KEY_ID", "T1"); putExtra("KEY_DATA", "p1"); putExtra("KEY_TYPE", type)
        }
        VisitUi.shows(a, "异常提报")
        return a
    }

    /**
     * A closed-shop report posts twice: once against the visit plan with type 5, the text and one
     * picture, and once against the terminal with the same code as its status.
     */
    @Test
    fun j18_reportAClosedShop() {
        val backend = VisitUi.backend("""{"${VisitUi.DICT}": [{"dictCode":"5","dictValue":"门店关闭"}],
            "POST /crm-sfa/v1/visitPlan/visitPlanDetailException": {}, "POST /crm-mdm/v1/terminal/terminal/createException": {}}""")
        val a = errorSubmit()
        a.findViewById<View>(R.id.editType).performClick()
        pick()
        // The type picker's options come from the dictionary named SFA_ABNORMAL_PRESENTATION_TYPE.
        assertEquals("SFA_ABNORMAL_PRESENTATION_TYPE", backend.calls("findContainExtendByConditions").last().param("dictTypeCode"))
        a.findViewById<EditText>(R.id.editDesc).setText("已关门")
        VisitUi.photo(a, a.findViewById<View>(R.id.configList).findViewById(R.id.photoList))
        VisitUi.tap(a.findViewById(R.id.btnSubmit))
        AppRun.waitFor { backend.calls("createException").isNotEmpty() }
        val plan = VisitUi.body(backend, "visitPlanDetailException")
        assertEquals("5", plan["exceptionType"].asString)
        assertEquals("已关门", plan["remark"].asString)
        assertEquals("p1", plan["visitPlanDetailId"].asString)
        assertEquals(1, plan["pictureList"].asJsonArray.size())
        val shop = VisitUi.body(backend, "createException")
        assertEquals("5", shop["terminalStatus"].asString)
        assertEquals("T1", shop["terminalCode"].asString)
        assertEquals("已关门", shop["exceptionDescription"].asString)
        AppRun.waitFor { a.isFinishing }
        assertEquals("提交成功！", VisitUi.toast())
    }

    /**
     * With type helpDefense, the report goes to the co-visit exception endpoint under
     * helpPlanDetailId; no visit plan id is sent, and no terminal exception is created.
     */
    @Test
    fun aCoVisitExceptionIsFiledUnderTheCoVisitPlanOnly() {
        val backend = VisitUi.backend("""{"${VisitUi.DICT}": [{"dictCode":"1","dictValue":"无人"}], "POST /crm-sfa/v1/helpDefense/helpDefensePlanDetailException": {}}""")
        val a = errorSubmit("helpDefense")
        a.findViewById<View>(R.id.editType).performClick()
        pick()
        a.findViewById<EditText>(R.id.editDesc).setText("没人")
        VisitUi.photo(a, a.findViewById<View>(R.id.configList).findViewById(R.id.photoList))
        VisitUi.tap(a.findViewById(R.id.btnSubmit))
        AppRun.waitFor { a.isFinishing }
        val plan = VisitUi.body(backend, "helpDefensePlanDetailException")
        assertEquals("p1", plan["helpPlanDetailId"].asString)
        assertEquals("1", plan["exceptionType"].asString)
        assertTrue(!plan.has("visitPlanDetailId"))
        assertTrue(backend.calls("createException").isEmpty())
    }

    /**
     * For a finished visit (status 2) the submit bar is hidden; the sign-in row opens a record
     * showing the stored street and offset 12 with no sign button, and the sign-out row opens its
     * own record.
     */
    @Test
    fun j19_viewTheSignInRecordOfAFinishedVisit() {
        val record = """{"formCode":"${VisitUi.SIGN_IN}","abstractDynamicTemplateModel":{"offsetDistance":12,"locInfo":{"clockPlace":"人民路1号门口"}}}"""
        val out = """{"formCode":"${VisitUi.SIGN_OUT}","abstractDynamicTemplateModel":{"locInfo":{"clockPlace":"人民路2号"}}}"""
        val backend = VisitUi.backend("{${steps("$record,$out")}, ${form()}}")
        val steps = stepList(VisitUi.PLAN.replace("\"visitStatus\":\"0\"", "\"visitStatus\":\"2\""))
        VisitUi.shows(steps, "进店打卡", "离店打卡")
        assertEquals(View.GONE, steps.findViewById<View>(R.id.submitLayout).visibility)
        VisitUi.row(steps.findViewById(R.id.stepList), 0).performClick()
        val rec = VisitUi.screen(steps, SignInDetailFragment::class.java)
        VisitUi.shows(rec, "进店打卡", "好又多超市", "人民路1号门口", "12")
        assertEquals(View.GONE, rec.findViewById<View>(R.id.iconSign).visibility)
        assertEquals(VisitUi.SIGN_IN, backend.calls("findByDynamicFormCodeAndMappingCode").last().param("dynamicFormCode"))
        // Goes through tap so the second row's click comes after the double-tap guard set off by
        // the first row.
        VisitUi.tap(VisitUi.row(steps.findViewById(R.id.stepList), 1))
        VisitUi.shows(VisitUi.screen(steps, SignOutDetailFragment::class.java), "离店打卡", "人民路2号")
    }

    /**
     * Unplanned visit: the nearby search uses the simulated fix 30.2, 120.2 with type
     * near-customer. Tapping the client first creates a temporary plan for T1, and the returned id
     * p9 replaces p1 both in the status lookup and in the plan handed to sign-in.
     */
    @Test
    fun j20_visitANearbyClientWithoutAPlan() {
        val backend = VisitUi.backend("""{$dict, $stepConfig, "GET /crm-mdm/v1/terminalChannel/lazyTree/findByConditions": [],
            "GET /crm-sfa/v1/mobile/nearbyClientVo/findNearbyByTerminal": {"records":[${VisitUi.PLAN.replace("\"visitStatus\":\"0\"", "\"visitStatus\":\"\"")}],"total":1},
            "POST /crm-sfa/v1/visitPlan/visitPlan": {"visitPlanDetailId":"p9"},
            "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": []}""")
        AppRun.login()
        VisitUi.locate()
        val a = daily("CRM20210223000001035")
        VisitUi.fix(30.2, 120.2)
        VisitUi.shows(a, "计划外拜访", "好又多超市")
        // first() rather than single(), because each further fix can repeat the nearby search.
        val q = backend.calls("findNearbyByTerminal").first()
        assertEquals("30.2", q.param("latitude"))
        assertEquals("120.2", q.param("longitude"))
        assertEquals("near-customer", q.param("visitType"))
        VisitUi.row(a.findViewById(R.id.list), 0).performClick()
        val sign = VisitUi.started(a, SignInFragment::class.java)
        val plan = VisitUi.body(backend, "visitPlan/visitPlan")
        assertEquals("temporary", plan["visitPlan"].asJsonObject["visitPlanType"].asString)
        assertEquals("T1", plan["outlets"].asJsonObject["clientInfos"].asJsonArray[0].asJsonObject["clientCode"].asString)
        assertEquals("p9", backend.calls("findDetailAndWatermarkById").single().param("id"))
        assertEquals("p9", sign.getParcelableExtra<PlanVisitListItemEntity>("KEY_PARAM1")!!.id)
        assertEquals("near-customer", sign.getStringExtra("KEY_TYPE"))
    }

    /**
     * The co-visit tab lists help-defense plans for the user as helpUserName; starting one reads
     * its steps and statuses with type helpDefense and passes that type on to sign-in.
     */
    @Test
    fun j21_seeTheDaysCoVisitsAndStartOne() {
        val backend = VisitUi.backend("""{$dict, $stepConfig,
            "GET /crm-sfa/v1/helpDefense/helpDefensePlanDetailVo/findByConditions": {"records":[${VisitUi.PLAN}],"total":1},
            "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetail/findScheduleByCurrentUserAndVisitDate": {"completed":1,"total":2},
            "GET /crm-sfa/v1/helpDefense/detailPerformance/findDetailAndWatermarkById": []}""")
        AppRun.login()
        val a = daily("helpDefense")
        VisitUi.shows(a, "协访", "好又多超市")
        assertEquals("zhangsan", backend.calls("helpDefensePlanDetailVo/findByConditions").single().param("helpUserName"))
        VisitUi.row(a.findViewById(R.id.list), 0).performClick()
        val sign = VisitUi.started(a, SignInFragment::class.java)
        assertEquals("helpDefense", backend.calls("stepVo/findByUserNameAndClientTypeAndVisitType").single().param("visitType"))
        assertEquals("p1", backend.calls("helpDefense/detailPerformance/findDetailAndWatermarkById").single().param("id"))
        assertEquals("helpDefense", sign.getStringExtra("KEY_TYPE"))
    }

    /**
     * Logged in with another salesman code, the tab searches terminals with type audit; the dealer
     * tab then searches nearby customers at the default fix and lists one dealer.
     */
    @Test
    fun aReviewManagerAuditsNearbyTerminalsAndDealers() {
        // The dealer row is PLAN with a new store name and every occurrence of terminal replaced
        // by dealer.
        val dealer = VisitUi.PLAN.replace("好又多超市", "仁和医药").replace("terminal", "dealer")
        val backend = VisitUi.backend("""{$dict, "GET /crm-mdm/v1/terminalChannel/lazyTree/findByConditions": [],
            "GET /crm-sfa/v1/mobile/nearbyClientVo/findNearbyByTerminal": {"records":[],"total":0},
            "GET /crm-sfa/v1/mobile/nearbyClientVo/findNearCustomer": {"records":[$dealer],"total":1}}""")
        AppRun.login(AppRun.SALESMAN.replace("JS000001", "JS000041"))
        VisitUi.locate()
        val a = daily("CRM2021010500000032729")
        VisitUi.fix()
        AppRun.waitFor { backend.calls("findNearbyByTerminal").isNotEmpty() }
        VisitUi.shows(a, "终端督查")
        assertEquals("audit", backend.calls("findNearbyByTerminal").single().param("visitType"))
        (VisitUi.find(a.window.decorView, "经销商")!!.parent as View).performClick()
        VisitUi.fix()
        VisitUi.shows(a, "经销商数量：1", "仁和医药")
        assertEquals("audit", backend.calls("findNearCustomer").single().param("visitType"))
        assertEquals("30.1", backend.calls("findNearCustomer").single().param("latitude"))
    }

    /**
     * The map screen searches at the simulated fix, draws two markers (one with no title, one
     * titled with the client) and centres the camera on latitude 30.2.
     */
    @Test
    fun nearbyTerminalsAreMarkedOnTheMap() {
        val backend = VisitUi.backend("""{"GET /crm-sfa/v1/mobile/nearbyClientVo/findNearbyByTerminal": {"records":[${VisitUi.PLAN}],"total":1}}""")
        AppRun.login()
        VisitUi.locate()
        val m = AppRun.open(AppRun.host(), PlanOtherTerminalMapFragment::class.java)
        AppRun.pass(600)
        VisitUi.fix(30.2, 120.2)
        AppRun.waitFor { backend.calls("findNearbyByTerminal").isNotEmpty() }
        assertEquals("30.2", backend.calls("findNearbyByTerminal").single().param("latitude"))
        val map = m.findViewById<com.amap.api.maps.MapView>(R.id.map).map
        AppRun.waitFor { map.mapScreenMarkers.size == 2 }
        assertEquals(listOf(null, "好又多超市"), map.mapScreenMarkers.map { it.title })
        assertEquals(30.2, map.cameraPosition.target.latitude, 0.0)
    }

    /**
     * With type helpDefense the step list shows the co-visit labels and reads statuses only from
     * the help-defense endpoint.
     */
    @Test
    fun coVisitStepListReadsCoVisitStatusesAndEndsAsCoVisit() {
        val backend = VisitUi.backend("{${steps()}}")
        val steps = stepList(type = "helpDefense")
        VisitUi.shows(steps, "终端协访", "协访结束", "协访终止")
        assertTrue(backend.calls("visitPlanDetail/detailPerformance/findDetailAndWatermarkById").isEmpty())
        assertEquals("p1", backend.calls("helpDefense/detailPerformance/findDetailAndWatermarkById").last().param("id"))
    }

    /**
     * While p2 (status 1) is in progress, tapping row 0 is refused with a toast before any step
     * config is fetched; tapping row 1 reopens its step list for p2.
     */
    @Test
    fun onlyOneVisitMayBeInProgressAndASignedInVisitReopensItsSteps() {
        // p2 is PLAN with a new id, store name and status 1, built by string replace.
        val going = VisitUi.PLAN.replace("\"p1\"", "\"p2\"").replace("好又多超市", "老王小卖部").replace("\"visitStatus\":\"0\"", "\"visitStatus\":\"1\"")
        val backend = VisitUi.backend("""{$dict, $stepConfig,
            "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findByConditions": {"records":[${VisitUi.PLAN},$going],"total":2},
            "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetail/findScheduleByCurrentUserAndVisitDate": {},
            "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": [{"formCode":"${VisitUi.SIGN_IN}"}]}""")
        AppRun.login()
        val a = daily("CRM20210105000000420")
        assertTrue(AppRun.texts(VisitUi.row(a.findViewById(R.id.list), 1)).contains("老王小卖部"))
        VisitUi.row(a.findViewById(R.id.list), 0).performClick()
        AppRun.waitFor { true }
        assertEquals("已存在拜访中的数据，请先完成该拜访", VisitUi.toast())
        assertTrue(backend.calls("stepVo/findByUserNameAndClientTypeAndVisitType").isEmpty())
        VisitUi.tap(VisitUi.row(a.findViewById(R.id.list), 1))
        val steps = VisitUi.started(a, VisitStepListFragment::class.java)
        assertEquals("p2", steps.getParcelableExtra<PlanVisitListItemEntity>("KEY_PARAM1")!!.id)
    }

    /**
     * An empty step config stops the visit with a dialog; no status lookup runs and no screen
     * starts.
     */
    @Test
    fun aVisitWithoutStepsConfiguredShowsAnError() {
        val backend = VisitUi.backend("""{$dict, $list, "GET /crm-sfa/v1/step/stepVo/findByUserNameAndClientTypeAndVisitType": []}""")
        AppRun.login()
        val a = daily("CRM20210105000000420")
        VisitUi.row(a.findViewById(R.id.list), 0).performClick()
        AppRun.waitFor { AppRun.dialogMessage() != null }
        assertEquals("未获取到步骤数据", AppRun.dialogMessage())
        assertTrue(backend.calls("findDetailAndWatermarkById").isEmpty())
        assertEquals(null, shadowOf(a).peekNextStartedActivity())
    }

    /**
     * A dealer row with channel 20 signs in with a sign-in photo field and shows the channel name
     * from the channel dictionary plus the ERP code fetched for T1; warning and address editing
     * stay hidden, and the user row opens customer details for T1.
     */
    @Test
    fun aDealerSignsInWithItsChannelAndASignInPhoto() {
        // Turns every terminal into dealer, the client type included, and inserts channel 20 just
        // before clientAddress.
        val dealer = VisitUi.PLAN.replace("terminal", "dealer").replace("\"clientAddress\"", "\"channel\":\"20\",\"clientAddress\"")
        val backend = VisitUi.backend("""{$dict, "${VisitUi.DICT}?dictTypeCode=customer_channel_erp": [{"dictCode":"20","dictValue":"OTC渠道"}],
            $watermark, ${form(doorPhoto)}, "GET /crm-mdm/v1/customer/customer/findCustomerDetailByIdOrCode": {"erpCode":"ERP9"}}""")
        AppRun.login()
        VisitUi.locate()
        val s = VisitUi.open(SignInFragment::class.java, dealer, signInMapping)
        VisitUi.shows(s, "签到照", "拜访", "授权渠道：OTC渠道")
        assertEquals("T1", backend.calls("findCustomerDetailByIdOrCode").single().param("customerCode"))
        AppRun.waitFor { s.findViewById<android.widget.TextView>(R.id.tagText).text.contains("ERP9") }
        assertEquals(View.GONE, s.findViewById<View>(R.id.warningLayout).visibility)
        assertEquals(View.GONE, s.findViewById<View>(R.id.btnEditAddress).visibility)
        VisitUi.tap(s.findViewById(R.id.userLayout))
        assertEquals("T1", VisitUi.started(s, com.biz.dayao.ui.work.customer.CustomerDetailFragment::class.java).getStringExtra("KEY_ID"))
    }

    /**
     * A sign tap before any fix gives a refresh toast and sends nothing; after a fix, the server's
     * error message is shown in a dialog, the screen stays open, and the warning opens the
     * exception report for T1 and p1.
     */
    @Test
    fun signInNeedsAFixAndShowsTheServersRefusal() {
        // The escaped dollar sign writes a literal $ inside the string template, so the answer
        // carries the keys $code with 500 and $message.
        val backend = VisitUi.backend("""{$dict, $terminal, $watermark, ${form()}, $create: {"${'$'}code": 500, "${'$'}message": "不在门店范围内"}}""")
        AppRun.login()
        VisitUi.locate()
        val s = VisitUi.open(SignInFragment::class.java, mapping = signInMapping)
        VisitUi.shows(s, "进店打卡", "好又多超市")
        // The address card is visible before any fix arrives, so the first sign tap is made
        // without a location.
        AppRun.waitFor { s.findViewById<View>(R.id.cardAddress).visibility == View.VISIBLE }
        VisitUi.tap(s.findViewById(R.id.iconSign))
        assertEquals("请刷新定位信息", VisitUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
        VisitUi.fix()
        VisitUi.shows(s, "人民路1号门口")
        VisitUi.tap(s.findViewById(R.id.iconSign))
        AppRun.waitFor { AppRun.dialogMessage() != null }
        assertEquals("不在门店范围内", AppRun.dialogMessage())
        assertEquals(null, shadowOf(s).peekNextStartedActivity())
        assertTrue(!s.isFinishing)
        VisitUi.tap(s.findViewById(R.id.warningLayout))
        val report = VisitUi.started(s, ErrorSubmitFragment::class.java)
        assertEquals("T1", report.getStringExtra("KEY_ID"))
        assertEquals("p1", report.getStringExtra("KEY_DATA"))
    }

    /**
     * With only sign-in done, submit names the missing shorthand step in a toast and starts
     * nothing.
     */
    @Test
    fun signOutWaitsForEveryRequiredStep() {
        // Only sign-in is listed as done, which leaves the shorthand step from stepList's default
        // config unvisited.
        VisitUi.backend("{${steps("""{"formCode":"${VisitUi.SIGN_IN}"}""")}}")
        val steps = stepList()
        VisitUi.tap(steps.findViewById(R.id.btnSubmit))
        assertEquals("[拜访速记]还未拜访，请拜访后在离店", VisitUi.toast())
        assertEquals(null, shadowOf(steps).peekNextStartedActivity())
    }

    /**
     * A photo step with 1 of 3 tasks complete blocks sign-out: submit shows a MessageConfirmDialog
     * naming the step, and no screen starts.
     */
    @Test
    fun signOutWaitsForThePhotoTasks() {
        val backend = VisitUi.backend("""{${steps()}, "POST /crm-sfa/v1/workbench/workbench/findActExecuteInfo": {"total":3,"complete":1}}""")
        // a plan of its own: unsaved step photos are kept per plan id
        val steps = stepList(VisitUi.PLAN.replace("\"p1\"", "\"p7\""), VisitUi.config("dynamicFormOperationStrategyTerminalExecutionPhotoModule:终端执行拍照"))
        AppRun.waitFor { backend.calls("findActExecuteInfo").isNotEmpty() }
        // The photo task count is requested with terminal T1 in the body.
        assertEquals("T1", VisitUi.body(backend, "findActExecuteInfo")["terminalCode"].asString)
        VisitUi.shows(steps, "终端执行拍照")
        VisitUi.tap(steps.findViewById(R.id.btnSubmit))
        AppRun.waitFor { steps.supportFragmentManager.findFragmentByTag("MessageConfirmDialog")?.view != null }
        val dialog = steps.supportFragmentManager.findFragmentByTag("MessageConfirmDialog") as com.biz.dayao.ui.dialog.MessageConfirmDialog
        assertEquals("终端执行拍照，还有拍照任务没有完成，请检查", dialog.binding.message.text.toString())
        assertEquals(null, shadowOf(steps).peekNextStartedActivity())
    }

    /**
     * p8 is marked as having unsaved photos; for each button in turn, the test taps it and hands
     * the controller and the expected dialog class to B2b.closesWhenRecreated.
     */
    @Test
    fun aStopAndAnUnsavedPhotosDialogCloseWhenTheStepListIsRecreated() {
        VisitUi.backend("""{${steps()}, "POST /crm-sfa/v1/workbench/workbench/findActExecuteInfo": {"total":3,"complete":1}}""")
        VisitPhotoFragment.saveNotSave("p8", true) // as the photo step leaves it when its photos were not submitted
        AppRun.login()
        // A controller rather than open, so the screen can be recreated; the id p8 keeps this
        // test's unsaved-photo mark apart from the plans of other tests.
        val screen = VisitUi.controller(VisitStepListFragment::class.java, VisitUi.PLAN.replace("\"p1\"", "\"p8\""),
            config = VisitUi.config("dynamicFormOperationStrategyTerminalExecutionPhotoModule:终端执行拍照"))
        // The stop button is expected to raise VisitTaskStopConfirmDialog, and submit, given the
        // unsaved photos, VisitPhotoNotSaveConfirmDialog.
        for ((button, dialog) in listOf(R.id.btnError to VisitTaskStopConfirmDialog::class.java, R.id.btnSubmit to VisitPhotoNotSaveConfirmDialog::class.java)) {
            VisitUi.shows(screen.get(), "终端执行拍照")
            VisitUi.tap(screen.get().findViewById(button))
            B2b.closesWhenRecreated(screen, dialog)
        }
    }

    /**
     * Checks run in order: type, then description, then photo; each failure shows its own toast,
     * and no report is posted.
     */
    @Test
    fun anExceptionReportNeedsTypeDescriptionAndPhoto() {
        val backend = VisitUi.backend("""{"${VisitUi.DICT}": [{"dictCode":"1","dictValue":"无人"}]}""")
        val a = errorSubmit()
        VisitUi.tap(a.findViewById(R.id.btnSubmit))
        assertEquals("请选择异常类型", VisitUi.toast())
        a.findViewById<View>(R.id.editType).performClick()
        pick()
        // Two spaces are rejected in the same way as an empty description.
        a.findViewById<EditText>(R.id.editDesc).setText("  ")
        VisitUi.tap(a.findViewById(R.id.btnSubmit))
        assertEquals("请输入异常描述", VisitUi.toast())
        a.findViewById<EditText>(R.id.editDesc).setText("没人")
        VisitUi.tap(a.findViewById(R.id.btnSubmit))
        assertEquals("请上传图片", VisitUi.toast())
        assertTrue(backend.calls("visitPlanDetailException").isEmpty())
    }

    /**
     * With a visit count of 1 the selfie field has to be filled: signing without it gives a toast
     * asking for the selfie and posts nothing.
     */
    @Test
    fun aTerminalsFirstVisitNeedsASelfie() {
        val selfie = """{"fieldCode":"selfiePicture","fieldName":"自拍照","controllKey":{"widgetCode":"simpleClockUploadWidget"}}"""
        // Only the visit count changes, from 3 to 1; the rest of the terminal answer stays the
        // same.
        val backend = VisitUi.backend("""{$dict, ${terminal.replace("getVisitNumberOfCurrentUser\": 3", "getVisitNumberOfCurrentUser\": 1")},
            $watermark, ${form(selfie)}, $create: {}}""")
        AppRun.login()
        VisitUi.locate()
        val s = VisitUi.open(SignInFragment::class.java, mapping = signInMapping)
        VisitUi.shows(s, "进店打卡", "自拍照")
        AppRun.waitFor { backend.calls("getVisitNumberOfCurrentUser").isNotEmpty() }
        VisitUi.fix { VisitUi.texts(s).contains("人民路1号门口") }
        VisitUi.tap(s.findViewById(R.id.iconSign))
        assertEquals("请拍照自拍照", VisitUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
    }
}
