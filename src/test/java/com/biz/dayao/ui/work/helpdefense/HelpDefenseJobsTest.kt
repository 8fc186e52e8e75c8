/*
 * Robolectric tests for co-visit plans. The calendar lists the plans. A row can be deleted after a
 * confirm dialog. Adding a plan runs from the user picker to the terminal picker to a batch
 * create, and a row's add button reopens the terminal picker to edit that plan. The shared
 * fragments (plans, terminals, dict) are bare key-value pairs that the tests splice into one JSON
 * object, so each must stay valid without braces. The assertions read the recorded query
 * parameters and JSON bodies, and today must match the yyyy-MM-dd date the screens send.
 */
package com.biz.dayao.ui.work.helpdefense

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.work.task.WorkUi
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class HelpDefenseJobsTest : AppTest() {

    /**
     * Formatted from the current clock. The calendar query and the create body are compared
     * against it.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * One plan, whose id "h1" the delete and edit tests expect to see sent back.
     */
    private val plans = """"GET /crm-sfa/v1/helpDefense/helpDefenseVo/findByConditions":
        {"records":[{"id":"h1","coverHelpRealName":"王五","coverHelpUserName":"wangwu"}],"total":1}"""
    /**
     * Two terminals, listed in this order, so row 0 is T1 and row 1 is T2.
     */
    private val terminals = """"GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailClientVo/findByUserNameAndVisitDateAndClientType": [
        {"clientCode":"T1","clientName":"便利店","clientType":"terminal","planDetailId":"p1"},
        {"clientCode":"T2","clientName":"超市","clientType":"terminal","planDetailId":"p2"}]"""
    private val dict = """"${WorkUi.DICT}": []"""

    private fun list(a: android.app.Activity): RecyclerView = a.findViewById(R.id.list)

    @Test
    fun j59_seeAndDeleteACoVisitPlan() {
        // The DELETE reply is null. The test only needs the request to be recorded.
        val backend = AppRun.backend("""{$plans, "DELETE /crm-sfa/v1/helpDefense/helpDefense": null}""")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), HelpDefenseCalendarFragment::class.java)
        WorkUi.shows(a, "协访计划", "王五")
        val call = backend.calls("helpDefenseVo/findByConditions").first()
        // The first plan query filters on today and on the logged-in account as helpUserName.
        assertEquals(today, call.param("helpDefenseDate"))
        assertEquals("zhangsan", call.param("helpUserName"))
        // Deleting takes two taps: the row's btnDel opens HelpDefenseDeleteConfirmDialog, and its
        // btn2 confirms.
        WorkUi.row(list(a), 0).findViewById<View>(R.id.btnDel).performClick()
        WorkUi.dialog(a, HelpDefenseDeleteConfirmDialog::class.java).binding.btn2.performClick()
        AppRun.waitFor { backend.calls("helpDefense/helpDefense").isNotEmpty() }
        // The plan id is sent as the ids query list.
        assertEquals(listOf("h1"), backend.calls("helpDefense/helpDefense").single().query["ids"])
        WorkUi.toastIs("删除成功")
    }

    @Test
    fun j60_createACoVisitPlanForAColleagueAndTerminals() {
        // The user list includes the logged-in account itself. The colleague picker must hide it,
        // which the assertion that 我 is absent checks.
        val backend = AppRun.backend("""{$plans, $terminals, $dict,
            "GET /crm-mdm/v1/adminWeb/userCombine/findByConditions": {"records":[
              {"userName":"zhangsan","fullName":"我"},{"userName":"lisi","fullName":"李四","positionCode":"P9","orgName":"华东"}],"total":2},
            "POST /crm-sfa/v1/helpDefense/helpDefense/createBatch": null}""")
        AppRun.login()
        WorkUi.user()
        val cal = AppRun.open(AppRun.host(), HelpDefenseCalendarFragment::class.java)
        WorkUi.shows(cal, "王五")
        cal.findViewById<View>(R.id.iconAdd).performClick()
        val users = WorkUi.next(cal)
        AppRun.pass(600)
        WorkUi.shows(users, "李四")
        assertTrue(!AppRun.texts(users.window.decorView).contains("我"))
        // Picking the colleague opens the terminal picker for that colleague on today. The
        // terminal request sends the colleague's userName.
        WorkUi.row(list(users), 0).performClick()
        val a = WorkUi.next(users)
        WorkUi.shows(a, "协访人员：李四", "选择日期：$today")
        WorkUi.shows(a, "便利店", "超市")
        assertEquals("lisi", backend.calls("findByUserNameAndVisitDateAndClientType").single().param("userName"))
        // Only row 1 is selected, so the batch carries a single client, T2.
        WorkUi.row(list(a), 1).performClick()
        a.findViewById<View>(R.id.btnSubmit).performClick()
        WorkUi.finished(a)
        // createBatch takes a JSON array of plans. The picked colleague is coverHelpUserName, and
        // the logged-in user is helpUserName.
        val body = JsonParser.parseString(backend.calls("createBatch").single().body).asJsonArray[0].asJsonObject
        assertEquals("lisi", body["coverHelpUserName"].asString)
        assertEquals("zhangsan", body["helpUserName"].asString)
        assertEquals(today, body["helpDefenseDate"].asString)
        val clients = body["clientInfos"].asJsonArray
        assertEquals(1, clients.size())
        assertEquals("T2", clients[0].asJsonObject["clientCode"].asString)
        WorkUi.toastIs("提交成功")
        // Waits until the calendar has queried plans again after the submit.
        AppRun.waitFor { backend.calls("helpDefenseVo/findByConditions").size >= 3 }
    }

    @Test
    fun aPlanNeedsATerminal() {
        val backend = AppRun.backend("""{$terminals, $dict}""")
        AppRun.login()
        // KEY_PARAM1 passes the date as epoch milliseconds. Nothing is selected before submitting.
        val a = AppRun.open(AppRun.host(), HelpDefenseTerminalFragment::class.java) { putExtra("KEY_PARAM1", System.currentTimeMillis()) }
        AppRun.pass(600)
        WorkUi.shows(a, "便利店")
        a.findViewById<View>(R.id.btnSubmit).performClick()
        WorkUi.toastIs("请选择终端")
        // The empty selection is rejected with a toast before any createBatch request.
        assertTrue(backend.calls("createBatch").isEmpty())
    }

    @Test
    fun j61_editTheTerminalsOfAPlan() {
        // The plan detail already contains T1, so the picker opens with a cart count of 1.
        val backend = AppRun.backend("""{$plans, $terminals, $dict,
            "GET /crm-sfa/v1/helpDefense/helpDefenseVo/h1": {"id":"h1","helpPlanCode":"HP1","coverHelpUserName":"wangwu","coverHelpRealName":"王五",
              "helpDefenseDate":"$today","helpUserName":"zhangsan","clientInfoVos":[{"clientCode":"T1"}]},
            "POST /crm-sfa/v1/helpDefense/helpDefense/updateTurnPatch": null}""")
        AppRun.login()
        val cal = AppRun.open(AppRun.host(), HelpDefenseCalendarFragment::class.java)
        WorkUi.shows(cal, "王五")
        WorkUi.row(list(cal), 0).findViewById<View>(R.id.btnAdd).performClick()
        val a = WorkUi.next(cal)
        WorkUi.shows(a, "协访人员：王五")
        AppRun.pass(600)
        WorkUi.shows(a, "便利店", "超市")
        assertEquals("1", a.findViewById<android.widget.TextView>(R.id.cartCount).text.toString())
        // Tapping row 0 deselects T1 and tapping row 1 selects T2, so the patch carries only T2.
        WorkUi.row(list(a), 0).performClick()
        WorkUi.row(list(a), 1).performClick()
        a.findViewById<View>(R.id.btnSubmit).performClick()
        WorkUi.finished(a)
        // updateTurnPatch nests the plan under helpDefenses, and each client carries the plan's
        // helpPlanCode.
        val body = WorkUi.body(backend, "updateTurnPatch")
        assertEquals("h1", body["id"].asString)
        val plan = body["helpDefenses"].asJsonArray[0].asJsonObject
        assertEquals("wangwu", plan["coverHelpUserName"].asString)
        val clients = plan["clientInfos"].asJsonArray
        assertEquals(listOf("T2"), clients.map { it.asJsonObject["clientCode"].asString })
        assertEquals("HP1", clients[0].asJsonObject["helpPlanCode"].asString)
    }

    @Test
    fun aDeleteConfirmationClosesWhenTheScreenIsRecreated() {
        AppRun.backend("{$plans}")
        AppRun.login()
        // WorkUi.screen returns a controller so the activity can be recreated.
        // B2b.closesWhenRecreated then checks that the open delete dialog does not come back.
        val screen = WorkUi.screen(HelpDefenseCalendarFragment::class.java)
        WorkUi.shows(screen.get(), "王五")
        WorkUi.row(list(screen.get()), 0).findViewById<View>(R.id.btnDel).performClick()
        B2b.closesWhenRecreated(screen, HelpDefenseDeleteConfirmDialog::class.java)
    }
}
