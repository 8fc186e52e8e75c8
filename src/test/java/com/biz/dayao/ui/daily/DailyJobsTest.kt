package com.biz.dayao.ui.daily

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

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
}
