package com.biz.dayao

import android.app.Activity
import android.widget.EditText
import backend.Backend
import com.biz.dayao.ui.MainActivity
import com.biz.dayao.ui.login.LoginActivity
import com.biz.dayao.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the host's part of running the app. Starts the backend stand-in with the sample data set,
 * launches the launcher activity and shows each screen it reaches; logs in when -Daccount and -Dpassword are given.
 * The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val backend = AppRun.backend(Backend.load(System.getProperty("data", "stubs/backend/sample-data.json")))
        println("backend stand-in at ${backend.url}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        AppRun.pass(1500)
        val login = AppRun.next(splash, LoginActivity::class.java)
        show(login)
        val account = System.getProperty("account") ?: return
        login.findViewById<EditText>(R.id.editPassAccount).setText(account)
        login.findViewById<EditText>(R.id.editPwd).setText(System.getProperty("password", ""))
        login.findViewById<android.view.View>(R.id.rl_check).performClick()
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        AppRun.waitFor { org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null }
        show(AppRun.next(login, MainActivity::class.java))
    }

    private fun show(activity: Activity) {
        AppRun.pass(100)
        val name = activity.javaClass.simpleName
        println("== $name")
        AppRun.texts(activity.window.decorView).forEach { println("  $it") }
        val png = File("target/start/$name.png")
        AppRun.screenshot(activity, png)
        println("  (window saved to $png)")
    }
}
