package com.biz.dayao.ui.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.Global
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.widget.timepicker.PickerDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.jaaksi.pickerview.picker.OptionPicker
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Screen helpers shared by the B2B job tests. */
object B2b {
    fun page(records: String) = """{"current": 1, "pages": 1, "total": 1, "size": 20, "records": [$records]}"""
    fun b2bPage(content: String) = """{"content": [$content], "last": true, "totalElements": 1}"""

    /** Runs the looper, its clock moving too (refresh animations, delays), until [done] holds. */
    fun until(done: () -> Boolean) = AppRun.waitFor { AppRun.pass(50); done() }

    /** Row [i] of a list, laid out first so it exists. */
    fun row(rv: RecyclerView, i: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun rows(rv: RecyclerView, i: Int = 0) = AppRun.texts(row(rv, i))

    /** The shown fragment of [type] anywhere in the activity. */
    fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? {
        fun walk(list: List<Fragment>): T? {
            for (f in list) {
                if (type.isInstance(f) && f.isAdded) return type.cast(f)
                walk(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        AppRun.pass(50)
        return walk(activity.supportFragmentManager.fragments)
    }

    fun <T : Fragment> await(activity: FragmentActivity, type: Class<T>): T {
        until { find(activity, type) != null }
        return find(activity, type)!!
    }

    /** The intent [from] started last. */
    fun started(from: Activity): Intent {
        until { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** The JSON body of a recorded request. */
    fun body(call: backend.BackendRequest): JsonObject = JsonParser.parseString(call.body).asJsonObject

    /** The signed-in user's profile with a position level (ZW006/ZW007 drivers, ZW008/ZW009 salesmen). */
    fun user(level: String?) {
        Global.instance().userInfo = Gson().fromJson("""{"fullName": "王司机", "positionLevelCode": "$level", "userClass": 0}""", UserInfoEntity::class.java)
    }

    /** Confirms the open picker sheet, on [value] when given. */
    fun pick(value: String? = null) {
        val sheet = ShadowDialog.getLatestDialog() as PickerDialog
        if (value != null) (sheet.picker as OptionPicker).setSelectedWithValues(value)
        sheet.binding.btnConfirm.performClick()
        AppRun.pass(50)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}

@RunWith(RobolectricTestRunner::class)
class OrderFlowJobsTest {
}
