package com.biz.dayao

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import com.biz.dayao.entity.rep.LoginEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.google.gson.Gson
import com.permissionx.guolindev.request.PermissionBuilder
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.biz.dayao.api.ApiService
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** The base of the app's tests: each ends with the app settled (AppRun.settle), so nothing of it reaches the next. */
abstract class AppTest {
    @Before
    fun track() = AppRun.track()

    @After
    fun settle() = AppRun.settle()
}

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
        server = backend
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
    fun open(from: Activity, fragment: Class<*>, extras: IntentBuilder.() -> Unit = {}): FragmentParentActivity =
        screen(from, fragment, extras).get()

    /** [open]'s screen as its controller, so that a test can recreate it as the system does on a turn. */
    fun screen(from: Activity, fragment: Class<*>, extras: IntentBuilder.() -> Unit = {}): ActivityController<FragmentParentActivity> {
        IntentBuilder.Builder().apply(extras).startParentActivity(from, fragment)
        return nextScreen(from, FragmentParentActivity::class.java)
    }

    /** A plain activity to open screens from. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The message of the dialog on top (DialogUtil's error dialogs), or null. */
    fun dialogMessage(): String? {
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        if (!dialog.isShowing) return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Runs the main looper until [done] holds (the app's requests answer on other threads), then until the app is calm
     * ([calm]), so that what the test reads next is the screen as a user would see it. A [done] that throws counts as
     * not yet. The looper's clock moves [step] ms a round (delays, animations) when given. The wait gives up only after
     * [QUIET_MS] in which the app had nothing open, or after [LIMIT_MS] in all, telling what [report] says.
     */
    fun waitFor(step: Long = 0, report: () -> String = { "" }, done: () -> Boolean) {
        val start = System.currentTimeMillis()
        var quiet = start
        var last: Throwable? = null
        while (true) {
            if (step > 0) pass(step) else shadowOf(Looper.getMainLooper()).idle()
            try {
                if (done()) return calm(step)
            } catch (e: Exception) {
                last = e
            } catch (e: AssertionError) {
                last = e
            }
            val now = System.currentTimeMillis()
            if (busy()) quiet = now
            if (now - quiet > QUIET_MS || now - start > LIMIT_MS) throw IllegalStateException("timed out; ${report()}", last)
            Thread.sleep(10)
        }
    }

    const val QUIET_MS = 20_000L
    const val LIMIT_MS = 180_000L

    /**
     * Runs the looper until the app is calm for a few rounds in a row: no request open, no worker thread of its own at
     * work, and every refresh layout of the open screens at rest (their animations run on the looper's clock). Gives
     * up quietly after [QUIET_MS]: the caller's condition already holds.
     */
    fun calm(step: Long = 0) {
        val end = System.currentTimeMillis() + QUIET_MS
        var rounds = 0
        while (rounds < 3 && System.currentTimeMillis() < end) {
            val rest = atRest()
            if (step > 0 || !rest) pass(maxOf(step, 50)) else shadowOf(Looper.getMainLooper()).idle()
            if (busy() || !rest) rounds = 0 else rounds++
            Thread.sleep(5)
        }
    }

    /**
     * Whether the app is still at work: a request open in its HTTP clients or received and not yet answered by the
     * stand-in, or a coroutine or image-loading thread running.
     */
    fun busy(): Boolean {
        if ((server?.open?.get() ?: 0) > 0) return true
        if (clients().any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 }) return true
        var group = Thread.currentThread().threadGroup
        while (group.parent != null) group = group.parent
        val threads = arrayOfNulls<Thread>(group.activeCount() + 50)
        return threads.take(group.enumerate(threads)).any {
            it!!.state == Thread.State.RUNNABLE && (it.name.startsWith("DefaultDispatcher-worker") || it.name.startsWith("glide-"))
        }
    }

    // The OkHttp clients behind ApiService's two Retrofit instances (the main one exists once it was asked for).
    private fun clients(): List<okhttp3.OkHttpClient> {
        val holder = ApiService.Companion::class.java
        val proxy = holder.getDeclaredField("apiService").apply { isAccessible = true }.get(null)
        val main = proxy?.let { java.lang.reflect.Proxy.getInvocationHandler(it) }
            ?.let { h -> h.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(h) as retrofit2.Retrofit }
        val download = holder.getDeclaredField("downloadRetrofit").apply { isAccessible = true }.get(null) as retrofit2.Retrofit
        return listOfNotNull(main, download).map { it.callFactory() as okhttp3.OkHttpClient }
    }

    // Every refresh layout of the open screens is idle or refreshing (waiting on the app), not moving between states.
    private fun atRest(): Boolean = screens.all { a ->
        fun rest(v: View): Boolean = when {
            v is com.scwang.smart.refresh.layout.SmartRefreshLayout && v.state != RefreshState.None && !v.state.isOpening -> false
            v is ViewGroup -> (0 until v.childCount).all { rest(v.getChildAt(it)) }
            else -> true
        }
        a.window?.peekDecorView()?.let { rest(it) } ?: true
    }

    private var server: Backend? = null
    private val screens = mutableListOf<Activity>()

    /** Keeps the screens the test opens, to close them when it ends. */
    fun track() {
        screens.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) { screens.add(a) }
            override fun onActivityDestroyed(a: Activity) { screens.remove(a) }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
        })
    }

    /**
     * Ends a test so that nothing of it reaches the next: waits until every request is answered and the looper is
     * idle, closes the test's screens as the system would (their view models stop, their observers go) and stops the
     * stand-in.
     */
    fun settle() {
        try {
            waitFor(report = { "requests still open: ${server?.requests?.takeLast(3)}" }) { !busy() }
        } finally {
            val instrumentation = InstrumentationRegistry.getInstrumentation()
            for (a in screens.reversed()) {
                val state = (a as? ComponentActivity)?.lifecycle?.currentState ?: continue
                if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(a)
                if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(a)
                if (state.isAtLeast(Lifecycle.State.CREATED)) instrumentation.callActivityOnDestroy(a)
            }
            screens.clear()
            shadowOf(Looper.getMainLooper()).idle()
            server?.shutdown()
            server = null
        }
    }

    /** Lets [ms] of the main looper's time pass (delays, animations). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Starts the activity that [from] started last, the way the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T = nextScreen(from, type).get()

    /** [next]'s activity as its controller. */
    fun <T : Activity> nextScreen(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started from $from")
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup()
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
