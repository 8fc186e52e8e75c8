package com.biz.dayao.ui.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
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

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}

@RunWith(RobolectricTestRunner::class)
class OrderFlowJobsTest {
}
