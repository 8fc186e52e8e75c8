package com.biz.dayao

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.biz.dayao.entity.rep.LoginEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.google.gson.Gson
import com.permissionx.guolindev.request.PermissionBuilder
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowDialog
import com.biz.dayao.api.ApiService
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** What a run or a test does as the app's host: the backend stand-in, the looper, the screen. */
object AppRun {

    /** Starts the backend stand-in with a data set and points the app at it, as EnvironmentActivity does. */
    fun backend(dataJson: String): Backend {
        Global.instance().clearUser() // the singleton outlives a test's application
        // PermissionX keeps "a request is running" in a static flag, which a test's unanswered request would leave set
        PermissionBuilder::class.java.getDeclaredField("inRequestFlow").apply { isAccessible = true }.setBoolean(null, false)
        // and EventBus's default bus would still hold the screens of earlier tests
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // FileProvider caches its roots statically: they would point at an earlier test's files directory
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val backend = Backend.start(dataJson)
        MMKV.defaultMMKV().encode(ApiService.NETWORK_ENVIRONMENT, backend.url)
        ApiService.reset()
        return backend
    }

    /** Logs a user in as the login screens do: the stored LoginEntity and Global's copy of it. */
    fun login(loginJson: String = SALESMAN): LoginEntity {
        val entity = Gson().fromJson(loginJson, LoginEntity::class.java)
        MMKV.defaultMMKV().encode(Constant.KEY_LOGIN, entity)
        Global.instance().mLoginEntity = entity
        return entity
    }

    const val SALESMAN = """{"account":"zhangsan","jwt":"jwt-1","roles":["JS000001"],"tenantCode":"T001"}"""

    /** Opens a screen the way the app does: IntentBuilder's startParentActivity from [from], then the host activity. */
    fun open(from: Activity, fragment: Class<*>, extras: IntentBuilder.() -> Unit = {}): FragmentParentActivity {
        IntentBuilder.Builder().apply(extras).startParentActivity(from, fragment)
        return next(from, FragmentParentActivity::class.java)
    }

    /** A plain activity to open screens from. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The message of the dialog on top (DialogUtil's error dialogs), or null. */
    fun dialogMessage(): String? {
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        if (!dialog.isShowing) return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Lets [ms] of the main looper's time pass (delays, animations). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Starts the activity that [from] started last, the way the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started from $from")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the visible text views, in reading order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window into a PNG. */
    fun screenshot(activity: Activity, file: File, w: Int = 720, h: Int = 1440) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
