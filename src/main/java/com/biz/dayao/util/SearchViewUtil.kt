/*
 * Reads SearchView's declared mSearchSrcTextView field by reflection and returns it if it is a
 * TextView. A missing field, a failed access or a value of another type all yield null.
 */
package com.biz.dayao.util

import android.widget.TextView
import androidx.appcompat.widget.SearchView

object SearchViewUtil {
    fun findTextView(searchView: SearchView): TextView? {
        try {
            val mSearchSrcTextViewField = SearchView::class.java.getDeclaredField("mSearchSrcTextView")
            // Without this, get can throw IllegalAccessException on a non-public field, which the
            // catch would swallow, giving null.
            mSearchSrcTextViewField.isAccessible = true
            val mSearchSrcTextView = mSearchSrcTextViewField.get(searchView)
            if (mSearchSrcTextView is TextView) {
                return mSearchSrcTextView
            }
        } catch (e: Exception) {
        }

        return null
    }
}
