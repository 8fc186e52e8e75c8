/*
 * Checks the environment switch: picking one on EnvironmentActivity changes the base URL returned
 * by ApiService and empties the account field of a login screen that is already open, and with no
 * environment saved in MMKV the release address is used.
 */
package com.biz.dayao.ui.login

import android.widget.EditText
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.api.ApiService
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvironmentTest : AppTest() {

    @Test
    fun choosingAnEnvironmentPointsTheAppAtItAndClearsTheLoginAccount() {
        AppRun.backend("""{"GET /crm-mdm/v1/userInfo/userInfo/needChooseTenant": {"needChoose": false, "options": []}}""")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val account = login.findViewById<EditText>(R.id.editPassAccount)
        account.setText("13800000000")
        val environment = Robolectric.buildActivity(EnvironmentActivity::class.java).setup().get()
        // tv_2 is the entry whose choice makes getBaseUrl return UAT_URL.
        environment.findViewById<android.view.View>(R.id.tv_2).performClick()

        assertEquals(ApiService.UAT_URL, ApiService.getBaseUrl())
        // The login screen built earlier is cleared even though it is a separate activity, so the
        // switch reaches screens that are already open.
        assertEquals("", account.text.toString())
        assertTrue(environment.isFinishing)
    }

    @Test
    fun withNoSavedEnvironmentTheAppUsesTheReleaseAddress() {
        AppRun.backend("{}")
        // Removing the saved key makes getBaseUrl fall back to RELEASE_URL.
        MMKV.defaultMMKV().remove(ApiService.NETWORK_ENVIRONMENT)
        assertEquals(ApiService.RELEASE_URL, ApiService.getBaseUrl())
    }
}
