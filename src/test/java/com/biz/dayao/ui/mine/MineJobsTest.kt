/*
 * Drives the 我的 tab and its settings screens end to end under Robolectric, against a scripted
 * backend. The backend is built from a JSON map whose keys are "METHOD path" and whose values are
 * the canned replies. Each test installs that map with AppRun.backend before logging in, so every
 * request the screens make is answered and recorded. Assertions then pick out recorded calls by a
 * path fragment and check their query parameters, JSON bodies or jwt. The helpers open either the
 * main screen on the 我的 tab or the settings screen directly. Each screen pushed after that is
 * picked up with AppRun.next. The logout and password tests also check that the login state in
 * Global and MMKV was cleared.
 */
package com.biz.dayao.ui.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.Constant
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.ui.HomeUi
import com.biz.dayao.ui.MainActivity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.login.LoginActivity
import com.biz.dayao.ui.login.X5WebViewActivity
import com.biz.dayao.util.AESUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineJobsTest : AppTest() {

    /**
     * The logged-in user's details. With userClass 0 the profile page hides layout9. Its
     * positionCode P0001 is the position the switch tests treat as current.
     */
    private val user = """{"userName": "zhangsan", "userCode": "U0001", "fullName": "张三", "userPhone": "13800000000",
        "positionCode": "P0001", "positionName": "城区业务员", "positionLevelName": "业务员", "parentFullName": "李四",
        "orgName": "城区销售部", "userClass": 0}"""
    /**
     * This is a key and value with no surrounding braces. It can be spliced into home's map after
     * a comma, or wrapped as "{$positions}" to stand alone. The two positions give the switch list
     * its two rows.
     */
    private val positions = """"GET /crm-mdm/v1/adminWeb/userRelation/findByLoginUserDetails": [
        {"positionCode": "P0001", "positionName": "城区业务员", "orgName": "城区销售部", "userName": "zhangsan"},
        {"positionCode": "P0002", "positionName": "郊区主管", "orgName": "郊区销售部", "userName": "zhangsan"}]"""

    /** What the main screen asks for at its start, with [userJson] as the logged-in user's details. */
    private fun home(userJson: String = user, more: String = "") = """{
        "GET /crm-mdm/v1/competences/competences/cache/findByViewItemAndCurrentUser": [],
        "GET /crm-sfa/v1/workbench/workbench/findBubbleCount": {},
        "GET /crm-sfa/v1/notice/noticeVo/findLatestByCurrentUser": null,
        "GET /crm-mdm/v1/adminWeb/userDetail/findDetailByLoginUser": $userJson $more}"""

    /** The main screen after login, on the 我的 tab once the user's details have arrived. */
    private fun minePage(): MainActivity {
        AppRun.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_mine).performClick()
        // The profile labels fill only after the details request is answered, so callers wait
        // until Global holds the user before reading them.
        AppRun.waitFor { Global.instance().userInfo != null }
        return main
    }

    private fun settings(): FragmentParentActivity {
        AppRun.login()
        return AppRun.open(AppRun.host(), SettingFragment::class.java)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun fillPasswords(page: Activity, old: String, new: String, again: String) {
        page.findViewById<EditText>(R.id.etOldPwd).setText(old)
        page.findViewById<EditText>(R.id.etNewPwd).setText(new)
        page.findViewById<EditText>(R.id.etSurePwd).setText(again)
    }

    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming starts follow-up work. A waitFor whose condition is always true serves as a
        // settling step before the next assertions.
        AppRun.waitFor { true }
    }

    @Test
    fun j5_viewMyProfile() {
        val backend = AppRun.backend(home())
        val main = minePage()
        assertEquals("张三", text(main, R.id.tv_user_name))
        // The level name is shown with a " - " prefix, and the org label is prefixed as well.
        assertEquals(" - 业务员", text(main, R.id.tv_level_name))
        assertEquals("所属组织:城区销售部", text(main, R.id.tv_user_org))
        // The details request sends the logged-in account as the userNames parameter.
        assertEquals("zhangsan", backend.calls("findDetailByLoginUser").single().param("userNames"))

        main.findViewById<View>(R.id.layoutInfo).performClick()
        val page = AppRun.next(main, FragmentParentActivity::class.java)
        assertTrue(AppRun.texts(page.window.decorView).containsAll(
            listOf("个人信息", "U0001", "张三", "13800000000", "城区业务员", "业务员", "李四", "城区销售部", "北辰用户")))
        // For a userClass 0 user, layout9 stays hidden; the dealer test below checks that layout10
        // shows instead.
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout9).visibility)
    }

    @Test
    fun aDealerUserSeesItsCustomerAndAnEmptyOrganisationShowsNone() {
        // This user has userClass 1, an empty orgName and no positionLevelName. The level label
        // becomes empty rather than " - …", the org label falls back to 无, and the profile shows
        // the b2b customer's name and code.
        AppRun.backend(home("""{"userName": "wangwu", "fullName": "王五", "orgName": "", "userClass": 1,
            "b2bCustomerCode": "C001", "b2bCustomerName": "王五商行"}"""))
        val main = minePage()
        assertEquals("", text(main, R.id.tv_level_name))
        assertEquals("无", text(main, R.id.tv_user_org))
        main.findViewById<View>(R.id.layoutInfo).performClick()
        val page = AppRun.next(main, FragmentParentActivity::class.java)
        assertEquals("经销商用户", text(page, R.id.tvContent8))
        assertEquals("王五商行", text(page, R.id.tvContent9))
        assertEquals("C001", text(page, R.id.tvContent10))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layout10).visibility)
    }

    @Test
    fun j6_switchMyPosition() {
        // more begins with a comma so these entries join home's map. The reply to the position
        // update carries a new jwt that later requests must use.
        val backend = AppRun.backend(home(more = """, $positions,
            "POST /crm-mdm/v1/mdmAdminWeb/mdmJwt/updateCurrentFlagPosition": {"account": "zhangsan", "jwt": "jwt-2"}"""))
        val main = minePage()
        main.findViewById<View>(R.id.layoutSystem).performClick()
        val setting = AppRun.next(main, FragmentParentActivity::class.java)
        setting.findViewById<View>(R.id.layoutChangPosition).performClick()
        val page = AppRun.next(setting, FragmentParentActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rvPosition)
        // Positions load asynchronously; an adapter count of 2 means both rows from the reply are
        // bound.
        AppRun.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("zhangsan", backend.calls("findByLoginUserDetails").single().param("userName"))
        // Row 1 is P0002, which differs from the current P0001, so committing sends an update.
        HomeUi.tapItem(list, 1)
        assertTrue(AppRun.texts(list).containsAll(listOf("郊区主管", "郊区销售部")))
        page.findViewById<View>(R.id.tvCommit).performClick()
        AppRun.waitFor { page.isFinishing }

        val sent = JsonParser.parseString(backend.calls("updateCurrentFlagPosition").single().body).asJsonObject
        assertEquals("P0002", sent["positionCode"].asString)
        assertEquals("职位切换成功", HomeUi.toast())
        // A successful switch finishes both the position page and the settings page beneath it.
        assertTrue(setting.isFinishing)
        // 我的 reloads the user's details under the new position's jwt
        AppRun.waitFor { backend.calls("findDetailByLoginUser").size >= 2 }
        // Checking only the last call skips the first load, which ran under the original login's
        // token.
        assertEquals("jwt-2", backend.calls("findDetailByLoginUser").last().jwt)
    }

    @Test
    fun keepingTheCurrentPositionSendsNothing() {
        // Only the positions are scripted, because the main screen is never opened here.
        val backend = AppRun.backend("{$positions}")
        AppRun.login()
        // userInfo is set by hand because no details request is made here. Its positionCode P0001
        // matches row 0, the position that is already current.
        Global.instance().userInfo = Gson().fromJson(user, UserInfoEntity::class.java)
        val page = AppRun.open(AppRun.host(), ChangePositionFragment::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rvPosition)
        AppRun.waitFor { list.adapter!!.itemCount == 2 }
        HomeUi.tapItem(list, 0)
        page.findViewById<View>(R.id.tvCommit).performClick()
        // Committing the unchanged position finishes the page at once and sends no request, so no
        // wait is needed before these checks.
        assertTrue(page.isFinishing)
        assertTrue(backend.calls("updateCurrentFlagPosition").isEmpty())
    }

    @Test
    fun j7_changeMyPassword() {
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/user/user/updatePasswordByUserName/updateTurnPatch": null}""")
        val setting = settings()
        setting.findViewById<View>(R.id.layoutChangePwd).performClick()
        val page = AppRun.next(setting, FragmentParentActivity::class.java)
        fillPasswords(page, "old1", "new1", "new1")
        page.findViewById<View>(R.id.tvChange).performClick()
        // The reply and the dialog arrive asynchronously, so the dialog is awaited before the
        // request is read.
        AppRun.waitFor { AppRun.dialogMessage() == "密码修改成功,请重新登录" }

        val sent = JsonParser.parseString(backend.calls("updateTurnPatch").single().body).asJsonObject
        assertEquals("zhangsan", sent["userName"].asString)
        // Both passwords travel encrypted with AESUtils.encryptAES rather than as typed, so the
        // expected values are computed the same way.
        assertEquals(AESUtils.encryptAES("old1"), sent["oldPassword"].asString)
        assertEquals(AESUtils.encryptAES("new1"), sent["newPassword"].asString)
        confirmDialog()
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertNull(Global.instance().jwt)
    }

    @Test
    fun aPasswordChangeNeedsAllFieldsAndMatchingPasswordsAndShowsARefusal() {
        // ${'$'} writes a literal dollar sign inside a raw string, producing the keys $code and
        // $message. With code 500 the reply is a failure, and its message appears in a dialog.
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/user/user/updatePasswordByUserName/updateTurnPatch":
            {"${'$'}code": 500, "${'$'}message": "原密码错误"}}""")
        AppRun.login()
        val page = AppRun.open(AppRun.host(), ChangePwdFragment::class.java)
        val change = page.findViewById<View>(R.id.tvChange)
        fillPasswords(page, "old1", "new1", "")
        // The button is enabled only once all three fields are filled, so an empty confirmation
        // leaves nothing to tap.
        assertFalse(change.isEnabled)
        fillPasswords(page, "old1", "new1", "new2")
        change.performClick()
        // A mismatch between the new and confirmed passwords is caught before any request: only a
        // toast is shown.
        assertEquals("验证密码不一致，请重新输入", HomeUi.toast())
        AppRun.waitFor { true }
        assertTrue(backend.requests.isEmpty())

        Thread.sleep(510) // the button drops a second tap within 500 ms
        page.findViewById<EditText>(R.id.etSurePwd).setText("new1")
        change.performClick()
        AppRun.waitFor { AppRun.dialogMessage() == "原密码错误" }
        // A refused change leaves the jwt in place, unlike the success path, which clears it.
        assertNotNull(Global.instance().jwt)
    }

    @Test
    fun j8_logOut() {
        val backend = AppRun.backend("""{"POST /crm-mdm/v1/rbac/logout": null}""")
        val setting = settings()
        setting.findViewById<View>(R.id.tvLogout).performClick()
        // The login screen starts only after the logout reply, so the test waits for a started
        // intent.
        AppRun.waitFor { shadowOf(setting).peekNextStartedActivity() != null }

        assertEquals(1, backend.calls("rbac/logout").size)
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Masking with the two flags checks that both are set while allowing any other flags on
        // the intent.
        assertEquals(flags, intent.flags and flags)
        assertTrue(setting.isFinishing)
        assertNull(Global.instance().mLoginEntity)
        // Besides the in-memory login entity, the saved login under KEY_LOGIN is removed from
        // MMKV.
        assertNull(MMKV.defaultMMKV().decodeString(Constant.KEY_LOGIN))
    }

    @Test
    fun aFailedLogoutShowsTheMessageAndKeepsTheLogin() {
        AppRun.backend("""{"POST /crm-mdm/v1/rbac/logout": {"${'$'}code": 500, "${'$'}message": "退出失败"}}""")
        val setting = settings()
        setting.findViewById<View>(R.id.tvLogout).performClick()
        AppRun.waitFor { AppRun.dialogMessage() == "退出失败" }
        assertNotNull(Global.instance().mLoginEntity)
        // A failed logout starts no activity; peek reads the queue without consuming it.
        assertNull(shadowOf(setting).peekNextStartedActivity())
    }

    @Test
    fun j9_hotlineVersionAndAboutUs() {
        AppRun.backend("{}")
        val setting = settings()
        val version = AppUtils.getAppVersionName()
        assertEquals("当前版本v$version", text(setting, R.id.tv_version))
        setting.findViewById<View>(R.id.ll_contact).performClick()
        val dial = shadowOf(setting).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The hotline opens the dialer with ACTION_DIAL instead of placing the call.
        assertEquals("tel:4000000000", dial.dataString)

        setting.findViewById<View>(R.id.ll_version_update).performClick()
        // The update check ends with a toast when there is no newer version.
        AppRun.waitFor { HomeUi.toast() == "当前已是最新版本" }

        setting.findViewById<View>(R.id.ll_about_us).performClick()
        val about = AppRun.next(setting, AboutUsActivity::class.java)
        assertEquals(about.getString(R.string.app_name) + " v" + version, text(about, R.id.tv))
        setting.findViewById<View>(R.id.layoutAgree).performClick()
        // AppRun.next checks the class of the started screen, so opening the agreement is verified
        // by this call alone.
        AppRun.next(setting, X5WebViewActivity::class.java)
    }
}
