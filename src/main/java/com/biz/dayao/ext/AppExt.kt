/*
 * Null-safe helpers turn a missing value into a fixed default such as "" or "0", and format a
 * BigDecimal to two decimals. Other helpers wrap ContextCompat lookups, read the app version and
 * throttle clicks. The plain functions at the end forward to the extensions.
 */
package com.biz.dayao.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import java.math.BigDecimal
import java.math.RoundingMode

fun Any?.toString(): String {
    if (this == null) return ""
    // After the null check, this is smart-cast to non-null, so the member toString runs rather
    // than this extension again.
    return this.toString()
}

fun Any?.getNonNullString(): String {
    if (this == null) return ""
    return this.toString()
}

/**
 * Overloads resolve statically: a null typed as Int? gives "0", but the same null typed as Any?
 * gives "".
 */
fun Int?.getNonNullString(): String {
    if (this == null) return "0"
    return this.toString()
}

fun Int?.getNonNullInt(defaultValue:Int = 0): Int {
    if (this == null) return defaultValue
    return this.toInt()
}

fun Double?.getNonNullDouble(): Double {
    if (this == null) return 0.0
    return this.toDouble()
}

fun Boolean?.getNonNullBoolean(): Boolean {
    if (this == null) return false
    return this
}

fun Long?.getNonNullValue(): Long {
    if (this == null) return 0L
    return this.toLong()
}

fun BigDecimal?.getNonNullString(): String {
    if (this == null) return "0"
    // Rounds half up to two places, so 1.005 gives "1.01" and 3 gives "3.00"; a null gives "0",
    // not "0.00".
    return this.setScale(2,RoundingMode.HALF_UP).toString()
}

fun Context.getCompatColor(
    @ColorRes id: Int
): Int {
    return ContextCompat.getColor(this,id)
}

fun Context.getCompatDrawable(
    @DrawableRes id: Int
): Drawable? {
    return ContextCompat.getDrawable(this,id)
}

fun getVersion(context: Context): String {
    try {
        val manager = context.packageManager
        val info = manager.getPackageInfo(context.packageName, 0)
        return info.versionName
    } catch (e: Exception) {
        // Any failure, such as the package not being found, falls back to this fixed version
        // string.
        return "1.0.0"
    }

}

fun View.onClick(listener: (View) -> Unit) {
    // Each onClick call keeps its own lastTime. Taps at 1000, 1300 and 1600 ms run, drop (a 300 ms
    // gap) and run, because a dropped tap does not update lastTime.
    var lastTime: Long = 0
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime > 500) {
            lastTime = currentTime
            listener(this)
        } else {
            LogUtils.d("点击过快，取消触发")
        }
    }
}

// Static forms of the extensions above, called as getNonNullString(x), getCompatColor(ctx, id),
// getCompatDrawable(ctx, id) and onClick(view) { }.
@JvmName("nonNullString")
fun getNonNullString(value: Any?): String = value.getNonNullString()

/**
 * Renaming on the JVM stops these functions clashing with the extensions, which compile to static
 * methods with the same signatures.
 */
@JvmName("nonNullString")
fun getNonNullString(value: Int?): String = value.getNonNullString()

@JvmName("nonNullString")
fun getNonNullString(value: BigDecimal?): String = value.getNonNullString()

@JvmName("compatColor")
fun getCompatColor(context: Context, @ColorRes id: Int): Int = context.getCompatColor(id)

@JvmName("compatDrawable")
fun getCompatDrawable(context: Context, @DrawableRes id: Int): Drawable? = context.getCompatDrawable(id)

@JvmName("onClickView")
fun onClick(view: View, listener: (View) -> Unit) = view.onClick(listener)
