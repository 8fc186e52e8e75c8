package com.biz.dayao.util

import android.content.res.Resources

object DensityUtil {

    /**
     * Uses the system display metrics, so no Context is needed.
     */
    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
