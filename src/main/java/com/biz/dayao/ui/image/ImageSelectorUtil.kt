package com.biz.dayao.ui.image

import android.content.Intent

/**
 * Reads the result of the image selector screen.
 */
object ImageSelectorUtil {
    /**
     * Extra under which the selector returns the picked image paths.
     */
    const val SELECT_RESULT = "select_result"

    /**
     * The picked image paths, or null when the result carries none.
     */
    fun onActivityResult(data: Intent?): List<String>? {
        return data?.getStringArrayListExtra(SELECT_RESULT)
    }
}
