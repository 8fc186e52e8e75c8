/*
 * Logs the screen's size in pixels, its density, its dpi and its size in dp, for debugging. It
 * reads display information only and changes nothing.
 */
package com.biz.dayao.util

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

class DisplayUtil {

    companion object{
        fun printDisplayLog(context: Context) {
            //获取屏幕指标
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            // Width and height are read from the display itself, while density comes from the
            // filled metrics.
            windowManager.defaultDisplay.getMetrics(metrics)
            //width height(像素)
            val widthPixels = windowManager.defaultDisplay.width
            val heightPixels = windowManager.defaultDisplay.height
            //密度(dpi后缀): 120 / 160 / 240 / 320 DisplayMetrics.DENSITY_DEFAULT: 160
            val density = metrics.density
            //密度(dpi)
            val densityDpi = metrics.densityDpi
            //宽高dp
            val widthDp = widthPixels / density
            // dp equals px divided by density: 1080 px at density 3.0 gives 360 dp.
            val heightDp = heightPixels / density
            // Every value is logged at error level under its own tag.
            Log.e("width", widthPixels.toString() + "")
            Log.e("height", heightPixels.toString() + "")
            Log.e("density", density.toString() + "")
            Log.e("densityDp", densityDpi.toString() + "")
            Log.e("widthDp", widthDp.toString() + "")
            Log.e("heightDp", heightDp.toString() + "")
        }
    }

}
