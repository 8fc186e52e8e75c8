/*
 * Drives the password tab of LoginActivity against a stubbed backend: the happy path to
 * MainActivity, button enabling, the agreement gate, a refused login, the agreement dialog after a
 * recreate, and the customer choice per account. Rather than comparing against fresh ciphertext,
 * the tests decrypt what was sent with the same AES key and ECB mode the app uses, so they check
 * the plain values directly.
 */
package com.biz.dayao.ui.login

import android.util.Base64
import android.view.View
import android.widget.EditText
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.MainActivity
import com.biz.dayao.ui.dialog.UserAgreeDialog
import com.biz.dayao.util.AESUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : AppTest() {

    /**
     * Canned login response returned by the stubbed rbac/login endpoint.
     */
    private val login = """{"account":"zhangsan","jwt":"jwt-1","roles":["JS000001"],"tenantCode":"T001"}"""

    /**
     * Reverses AESUtils encryption: Base64 text without line breaks, decrypted with
     * AES/ECB/PKCS5Padding using the bytes of AESUtils.KEY.
     */
    private fun decrypt(text: String?): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AESUtils.KEY.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)))
    }

    /**
     * Sets both login fields, then waits once so the screen can react to the new text before the
     * caller checks anything.
     */
    private fun fill(activity: LoginActivity, account: String, password: String) {
        activity.findViewById<EditText>(R.id.editPassAccount).setText(account)
        activity.findViewById<EditText>(R.id.editPwd).setText(password)
        AppRun.waitFor { true }
    }

    @Test
    fun j1_logInWithPhoneAndPassword() {
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/rbac/login": $login,
            "GET /crm-mdm/v1/userInfo/userInfo/needChooseTenant": {"needChoose": false, "options": []}}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fill(activity, "13800000000", "secret1")
        activity.findViewById<View>(R.id.rl_check).performClick()
        activity.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val call = backend.calls("rbac/login").single()
        assertEquals("13800000000", decrypt(call.form["phone"]))
        assertEquals("secret1", decrypt(call.form["password"]))
        // The password login posts type "4".
        assertEquals("4", call.form["type"])
    }

    @Test
    fun loginNeedsElevenDigitsAndAPassword() {
        AppRun.backend("{}")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.btnLogin)
        // Ten digits keep the button disabled even with a password.
        fill(activity, "1380000000", "secret1")
        assertFalse(button.isEnabled)
        // An eleven-digit phone with an empty password is still not enough.
        fill(activity, "13800000000", "")
        assertFalse(button.isEnabled)
        fill(activity, "13800000000", "secret1")
        assertTrue(button.isEnabled)
    }

    @Test
    fun loginWithoutTheAgreementAsksForItAndSendsNothing() {
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/rbac/login": $login}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fill(activity, "13800000000", "secret1")
        // rl_check is not tapped, so the agreement is missing.
        activity.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor { true }
        // No login request is made and no activity is started.
        assertTrue(backend.calls("rbac/login").isEmpty())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aRefusedLoginShowsTheServersMessage() {
        // ${'$'} writes a literal dollar sign inside the raw string, so the stub's keys are
        // "$code" and "$message", which make this answer a failure with status 500.
        AppRun.backend("""{"POST /crm-mdm/v1/rbac/login": {"${'$'}code": 500, "${'$'}message": "密码错误"},
            "GET /crm-mdm/v1/userInfo/userInfo/needChooseTenant": {"needChoose": false, "options": []}}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fill(activity, "13800000000", "wrong")
        activity.findViewById<View>(R.id.rl_check).performClick()
        activity.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor { AppRun.dialogMessage() != null }
        // The dialog shows the server's message text unchanged.
        assertEquals("密码错误", AppRun.dialogMessage())
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun theAgreementTakesEffectAfterTheScreenTurns() {
        AppRun.backend("{}")
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // After recreate, get returns the new activity instance, and the agreement dialog must
        // come back as a fragment of it.
        screen.recreate()
        val activity = screen.get()
        AppRun.waitFor { true }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<UserAgreeDialog>().single()
        dialog.requireView().findViewById<View>(R.id.tvCommit).performClick()
        AppRun.waitFor { true }
        // Confirming the restored dialog must update the new activity, not the one that was
        // destroyed.
        assertTrue(activity.isAgree && activity.cb_agree.isChecked)
    }

    @Test
    fun anotherAccountWithoutACustomerChoiceSendsNoCustomer() {
        val tenant = "GET /crm-mdm/v1/userInfo/userInfo/needChooseTenant"
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/rbac/login": $login,
            "$tenant?phone=13800000000": {"needChoose": true, "options": [{"code": "T002", "name": "二号经销商"}]},
            "$tenant?phone=13900000000": {"needChoose": false, "options": []}}""")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        fill(activity, "13800000000", "secret1")
        // Visible right after fill, because fill has already waited for the lookup for the first
        // number.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutCustomer).visibility)
        fill(activity, "13900000000", "secret1")
        activity.findViewById<View>(R.id.rl_check).performClick()
        activity.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor { backend.calls("rbac/login").isNotEmpty() }
        // The second account needs no choice, so the customer offered for the first one must not
        // be sent.
        assertNull(backend.calls("rbac/login").single().form["chooseTenant"])
    }
}
