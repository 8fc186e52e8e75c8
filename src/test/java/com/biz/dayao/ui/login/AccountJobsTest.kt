/*
 * Drives the login screen's SMS-code tab, the forgot-password page, the user-agreement link and
 * the first-launch agreement dialog the way a user would, against a stubbed backend. Each test
 * first sets the backend's canned answers, keyed by HTTP method and path, then builds a
 * LoginActivity, types into fields and taps views, waits for toasts, dialogs or started
 * activities, and finally reads back the recorded requests to check which form fields were sent
 * and how they were encoded.
 */
package com.biz.dayao.ui.login

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.HomeUi
import com.biz.dayao.ui.MainActivity
import com.biz.dayao.ui.base.FragmentParentActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    /**
     * Canned answer saying no customer has to be chosen, so the customer row stays hidden and no
     * chooseTenant field is expected.
     */
    private val oneTenant = """"GET /crm-mdm/v1/userInfo/userInfo/needChooseTenant": {"needChoose": false, "options": []}"""
    private val sendLoginCode = """"POST /crm-mdm/v1/smsVerificationCode/smsVerificationCode/sendPhoneLoginVerificationCode": null"""

    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** The SMS tab, reached as the user does by tapping its title. */
    private fun smsTab(activity: LoginActivity): View {
        HomeUi.tap(activity.window.decorView, "验证码登录")
        AppRun.waitFor { true }
        // The tab's view is taken from its fragment rather than the activity, so field ids that
        // also exist on the password tab resolve to the SMS tab's copies.
        return activity.supportFragmentManager.fragments.first { it is PhoneLoginFragment }.requireView()
    }

    @Test
    fun j2_logInWithAnSmsCode() {
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/rbac/login": ${AppRun.SALESMAN}, $oneTenant, $sendLoginCode}""")
        val activity = loginScreen()
        val tab = smsTab(activity)
        tab.findViewById<EditText>(R.id.editPassAccount).setText("13800000000")
        val send = tab.findViewById<TextView>(R.id.tv_send_code)
        send.performClick()
        AppRun.waitFor { HomeUi.toast() == "验证码已发送" }
        // Sending disables the send link, so the code cannot be requested twice while the
        // countdown runs.
        assertFalse(send.isEnabled) // the countdown runs
        // The phone is read here with param rather than from the form, and it is compared in plain
        // text, unlike the encrypted phone in the login form below.
        assertEquals("13800000000", backend.calls("sendPhoneLoginVerificationCode").single().param("phone"))

        tab.findViewById<EditText>(R.id.editPwd).setText("246810")
        // Ticking the agreement first is required; without it the login request is never sent, as
        // LoginJobsTest shows.
        activity.findViewById<View>(R.id.rl_check).performClick()
        tab.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val call = backend.calls("rbac/login").single()
        // Comparing against a fresh encryptAES result works only because the encryption gives the
        // same output for the same input each time (ECB mode, as the decrypt helper in
        // LoginJobsTest uses).
        assertEquals(AESUtils.encryptAES("13800000000"), call.form["phone"])
        assertEquals(AESUtils.encryptAES("246810"), call.form["smsVerificationCode"])
        // The SMS login posts type "5", where the password login posts "4".
        assertEquals("5", call.form["type"])
    }

    @Test
    fun smsCodeNeedsAPhoneNumberAndTheChosenCustomerIsSent() {
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/rbac/login": ${AppRun.SALESMAN}, $sendLoginCode,
            "GET /crm-mdm/v1/userInfo/userInfo/needChooseTenant": {"needChoose": true,
              "options": [{"code": "T001", "name": "一号经销商"}, {"code": "T002", "name": "二号经销商"}]}}""")
        val activity = loginScreen()
        val tab = smsTab(activity)
        // Tapping send with an empty phone field must stop at a toast and make no request.
        tab.findViewById<View>(R.id.tv_send_code).performClick()
        assertEquals("请先输入手机号", HomeUi.toast())
        assertTrue(backend.calls("sendPhoneLoginVerificationCode").isEmpty())

        tab.findViewById<EditText>(R.id.editPassAccount).setText("13800000000")
        // Typing the phone triggers the needChooseTenant lookup; the customer row becomes visible
        // only once its answer arrives, with the first option already shown.
        AppRun.waitFor { tab.findViewById<View>(R.id.layoutCustomer).visibility == View.VISIBLE }
        assertEquals("一号经销商", tab.findViewById<TextView>(R.id.tvCustomer).text.toString())
        AppRun.pass(300)
        val popup = shadowOf(activity.application).latestPopupWindow
        // Item index 1 is the second option, so the shown name changes from the first customer to
        // the second.
        HomeUi.tapItem(popup.contentView.findViewById<RecyclerView>(R.id.list), 1)
        assertEquals("二号经销商", tab.findViewById<TextView>(R.id.tvCustomer).text.toString())

        tab.findViewById<EditText>(R.id.editPwd).setText("246810")
        activity.findViewById<View>(R.id.rl_check).performClick()
        tab.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor { backend.calls("rbac/login").isNotEmpty() }
        // The code of the picked option, not of the preselected one, ends up in the login form.
        assertEquals("T002", backend.calls("rbac/login").single().form["chooseTenant"])
    }

    @Test
    fun anotherPhoneWithoutACustomerChoiceSendsNoCustomer() {
        val tenant = "GET /crm-mdm/v1/userInfo/userInfo/needChooseTenant"
        // Answers are keyed per phone through the query string, so the two numbers get different
        // customer choices.
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/rbac/login": ${AppRun.SALESMAN},
            "$tenant?phone=13800000000": {"needChoose": true, "options": [{"code": "T002", "name": "二号经销商"}]},
            "$tenant?phone=13900000000": {"needChoose": false, "options": []}}""")
        val activity = loginScreen()
        val tab = smsTab(activity)
        tab.findViewById<EditText>(R.id.editPassAccount).setText("13800000000")
        AppRun.waitFor { tab.findViewById<View>(R.id.layoutCustomer).visibility == View.VISIBLE }
        tab.findViewById<EditText>(R.id.editPassAccount).setText("13900000000")
        // Switching to a number that needs no choice hides the row again, and the customer picked
        // for the first number must not leak into the login.
        AppRun.waitFor { tab.findViewById<View>(R.id.layoutCustomer).visibility == View.GONE }
        tab.findViewById<EditText>(R.id.editPwd).setText("246810")
        activity.findViewById<View>(R.id.rl_check).performClick()
        tab.findViewById<View>(R.id.btnLogin).performClick()
        AppRun.waitFor { backend.calls("rbac/login").isNotEmpty() }
        assertNull(backend.calls("rbac/login").single().form["chooseTenant"])
    }

    @Test
    fun j3_resetAForgottenPasswordBySms() {
        val backend = AppRun.backend("""{
            "POST /crm-mdm/v1/smsVerificationCode/smsVerificationCode/sendRetrievePasswordVerificationCode": null,
            "POST /crm-mdm/v1/resetPassword/resetPassword/updatePasswordByPhoneAndVerificationCode": null}""")
        val login = loginScreen()
        login.findViewById<View>(R.id.tvForgetPass).performClick()
        // Tapping "forget password" opens a FragmentParentActivity hosting the reset page.
        val page = AppRun.next(login, FragmentParentActivity::class.java)
        page.findViewById<EditText>(R.id.editPassAccount).setText("13800000000")
        page.findViewById<View>(R.id.tv_send_code).performClick()
        AppRun.waitFor { HomeUi.toast() == "验证码已发送" }
        page.findViewById<EditText>(R.id.editCode).setText("1357")
        page.findViewById<EditText>(R.id.editNewPwd).setText("newpass1")
        page.findViewById<EditText>(R.id.editSurePwd).setText("newpass1")
        page.findViewById<View>(R.id.btnCommit).performClick()
        AppRun.waitFor { AppRun.dialogMessage() == "密码修改成功,请重新登录" }

        val send = backend.calls("sendRetrievePasswordVerificationCode").single()
        assertEquals("13800000000", send.form["phone"])
        // The code request sends the phone in plain text with appType "4".
        assertEquals("4", send.form["appType"])
        val change = backend.calls("updatePasswordByPhoneAndVerificationCode").single()
        assertEquals("13800000000", change.form["phone"])
        // Only the new password is encrypted; phone and code go as typed.
        assertEquals(AESUtils.encryptAES("newpass1"), change.form["password"])
        assertEquals("1357", change.form["verificationCode"])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.waitFor { true }
        // Confirming the success dialog sends the user back to the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun resetNeedsAllFieldsAndMatchingPasswords() {
        // An empty stub map, so any request at all would show up in backend.requests.
        val backend = AppRun.backend("{}")
        val page = AppRun.open(AppRun.host(), ForgetPwdFragment::class.java)
        val commit = page.findViewById<View>(R.id.btnCommit)
        page.findViewById<EditText>(R.id.editPassAccount).setText("13800000000")
        page.findViewById<EditText>(R.id.editCode).setText("1357")
        page.findViewById<EditText>(R.id.editNewPwd).setText("newpass1")
        // With the confirmation field still empty the commit button stays disabled.
        assertFalse(commit.isEnabled)
        page.findViewById<EditText>(R.id.editSurePwd).setText("newpass2")
        // Enabling depends only on all four fields being filled; mismatched passwords still enable
        // it.
        assertTrue(commit.isEnabled)
        commit.performClick()
        // The mismatch is caught on click, with a toast and no request sent.
        assertEquals("验证密码不一致，请重新输入", HomeUi.toast())
        AppRun.waitFor { true }
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun j4_readTheUserAgreement() {
        AppRun.backend("{}")
        val login = loginScreen()
        login.findViewById<View>(R.id.tvAgree).performClick()
        val page = AppRun.next(login, X5WebViewActivity::class.java)
        val web = HomeUi.all(page.window.decorView).filterIsInstance<WebView>().single()
        // Only the end of the URL is checked, since the part before it depends on where the page
        // is hosted.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/user_agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"))
    }

    @Test
    fun theFirstLaunchAsksForAgreementOnce() {
        AppRun.backend("{}")
        val login = loginScreen()
        // The agreement dialog appears on the first login screen without any tap.
        AppRun.waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvCommit).performClick()
        // Confirming sets both the activity flag and the checkbox, so login can proceed without
        // ticking rl_check.
        assertTrue(login.isAgree)
        assertTrue(login.cb_agree.isChecked)
        loginScreen()
        // Reference identity shows that the second login screen opened no new dialog, so the
        // agreement is remembered across activity instances.
        assertTrue(ShadowDialog.getLatestDialog() === dialog) // no second dialog
    }
}
