/*
 * Tests the approval screens end to end under Robolectric against a scripted backend. Each test
 * maps "METHOD path" keys to canned JSON with AppRun.backend, logs in, opens a list or detail
 * fragment, checks the visible text, taps buttons and dialogs, and then inspects the recorded
 * requests. The stubs are set up before the screen opens because the assertions cover requests
 * made while it loads. Approval flows end with WorkUi.finished and a check of the posted body: the
 * approve paths expect processStatus "3" and the reject paths expect "4".
 */
package com.biz.dayao.ui.work.approval

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.b2b.freezer.FreezerApprovalErrorFragment
import com.biz.dayao.ui.dialog.RejectedReasonDialog
import com.biz.dayao.ui.work.task.WorkUi
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ApprovalJobsTest : AppTest() {

    /**
     * Serves two roles: it is the stub key for the list endpoint, and its
     * "manage/findByConditions" suffix is used to filter the recorded calls.
     */
    private val list = "GET /crm-sfa/v1/work/process/manage/findByConditions"
    /**
     * A JSON fragment spliced into backend maps. It maps dictCode "am" to its dictValue, so the
     * report detail's timeInterval "am" appears as that value after the date in j51.
     */
    private val dict = """"${WorkUi.DICT}": [{"dictCode":"am","dictValue":"上午"}]"""

    /** Opens 业务审批 and taps its first row. */
    private fun business(row: String): android.app.Activity {
        // Waits for both tab labels before looking for the row, so the row is searched only once
        // the tab fragment has drawn. The activity returned is the one started by the row tap.
        val tab = AppRun.open(AppRun.host(), BusinessApprovalTabFragment::class.java)
        WorkUi.shows(tab, "待审批", "已审批")
        WorkUi.shows(tab, row)
        WorkUi.click(tab, row)
        return WorkUi.next(tab)
    }

    @Test
    fun j51_approveAReportApplication() {
        // The list record and the detail share applyCode A1. The detail's own id "a1" is what
        // later appears in the posted body.
        val backend = AppRun.backend("""{$dict,
            "$list": {"records":[{"applyCode":"A1","viewUrl":"/crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode",
              "userName":"李四","positionLevelName":"业代","extends2":"12-14 上午","extends3":"外出拜访","processStatus":"1"}],"total":1},
            "GET /crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode": {"id":"a1","applyCode":"A1","reportDate":"2026-12-14",
              "timeInterval":"am","reportContent":"外出拜访","processStatus":"1","firstProcessName":"我","createAccount":"lisi"},
            "POST /crm-sfa/v1/reportPrepared/reportPrepared/processHandle": {}}""")
        AppRun.login()
        WorkUi.user()
        val a = AppRun.open(AppRun.host(), ApprovalListFragment::class.java)
        // Lets the first list load settle before its row text is checked.
        AppRun.pass(600)
        WorkUi.shows(a, "李四-业代", "外出拜访", "待审批")
        WorkUi.openFilter(a)
        // Selecting the second tab in the filter must produce a list request with viewType WAIT
        // and businessType attendance. The wait fails the test if no such call is ever recorded.
        a.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        AppRun.waitFor { backend.calls("manage/findByConditions").any { it.param("viewType") == "WAIT" && it.param("businessType") == "attendance" } }
        // Row 0 is the only record the stub returns.
        WorkUi.row(a.findViewById<RecyclerView>(R.id.list), 0).performClick()
        val d = WorkUi.next(a)
        WorkUi.shows(d, "2026-12-14  上午", "外出拜访", "驳回", "通过")
        // single() fails if the detail was fetched zero times or more than once.
        assertEquals("A1", backend.calls("findDetailByCode").single().param("code"))
        WorkUi.click(d, "通过")
        // In this flow, approving goes through a confirmation dialog whose btn2 sends the request.
        WorkUi.dialog(d, ApprovalConfirmDialog::class.java).binding.btn2.performClick()
        WorkUi.finished(d)
        val body = WorkUi.body(backend, "reportPrepared/processHandle")
        // Status 3 is what the approve path posts. The id is the detail's "a1", not the list's
        // applyCode.
        assertEquals("3", body["processStatus"].asString)
        assertEquals("a1", body["id"].asString)
        WorkUi.toastIs("提交成功！")
    }

    @Test
    fun rejectingATravelPlanAsksForAReason() {
        val backend = AppRun.backend("""{
            "GET /crm-sfa/v1/travel/travelPlanApply/findDetailByApplyCode": {"applyCode":"TP1","userRealName":"李四","processStatus":"1",
              "firstLevelApprover":"zhangsan","firstLevelApproverName":"我","createAccount":"lisi","applyItems":[{"startDate":"2026-12-20","endDate":"2026-12-21","depCity":"南京","planCity":"上海","importantMatter":"开会"}]},
            "POST /crm-sfa/v1/travel/travelPlanApply/processHandle": {}}""")
        AppRun.login()
        WorkUi.user()
        val d = AppRun.open(AppRun.host(), ApprovalTravelPlanFragment::class.java) { putExtra("KEY_ID", "TP1") }
        WorkUi.shows(d, "南京", "上海", "开会", "待审批", "驳回", "通过")
        assertEquals("TP1", backend.calls("findDetailByApplyCode").single().param("applyCode"))
        // Rejecting a travel plan shows the confirmation dialog first and then the reason dialog.
        WorkUi.click(d, "驳回")
        WorkUi.dialog(d, ApprovalConfirmDialog::class.java).binding.btn2.performClick()
        val reason = WorkUi.dialog(d, RejectedReasonDialog::class.java).requireView()
        // Committing an empty reason must only show a toast. The next assertion checks that no
        // processHandle request went out.
        WorkUi.tap(reason.findViewById(R.id.tvCommit))
        WorkUi.toastIs("请输入驳回原因")
        assertTrue(backend.calls("travelPlanApply/processHandle").isEmpty())
        reason.findViewById<EditText>(R.id.etRemark).setText("时间冲突")
        WorkUi.tap(reason.findViewById(R.id.tvCommit))
        WorkUi.finished(d)
        val body = WorkUi.body(backend, "travelPlanApply/processHandle")
        // The typed reason travels as processRemark alongside status 4.
        assertEquals("4", body["processStatus"].asString)
        assertEquals("时间冲突", body["processRemark"].asString)
    }

    @Test
    fun anApproverSeesNoButtonsOnTheirOwnApplicationOrAfterTheirLevel() {
        // The query-qualified keys give each code its own detail response.
        AppRun.backend("""{$dict,
            "GET /crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode?code=A1": {"applyCode":"A1","processStatus":"1","createAccount":"zhangsan"},
            "GET /crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode?code=A2": {"applyCode":"A2","processStatus":"2","firstProcessAccount":"zhangsan","createAccount":"lisi"}}""")
        AppRun.login()
        WorkUi.user()
        // A1 was created by zhangsan and is at status 1. A2 is at status 2 with zhangsan as first
        // processor. Both must show neither button.
        for (code in listOf("A1", "A2")) {
            val d = AppRun.open(AppRun.host(), ApprovalApplyFragment::class.java) { putExtra("KEY_ID", code) }
            // Waits until configUserList has children, so the buttons are judged on a rendered
            // detail rather than one still loading.
            AppRun.waitFor(step = 20) { d.findViewById<View>(R.id.configUserList).let { it is android.view.ViewGroup && it.childCount > 0 } }
            assertTrue(!d.findViewById<View>(R.id.btnSubmit).isShown)
            assertTrue(!d.findViewById<View>(R.id.btnCancel).isShown)
        }
    }

    @Test
    fun j52_approveANewTerminal() {
        val backend = AppRun.backend("""{"$list": {"records":[{"applyCode":"T100","applyType":"terminal","processType":"create",
              "createName":"李四","processStatus":"1","firstProcessAccount":"zhangsan"}],"total":1},
            "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode":"T100","terminalName":"新开便利店","terminalAddress":"南京路2号"},
            "POST /crm-mdm/v1/terminal/terminal/terminalProcessHandle": {}}""")
        AppRun.login()
        WorkUi.user()
        val d = business("终端新增")
        // The tab fragment's first list request must ask for businessType business.
        assertEquals("business", backend.calls("manage/findByConditions").first().param("businessType"))
        WorkUi.shows(d, "新开便利店", "南京路2号", "通过")
        // last() checks only the latest detail request and does not limit how many were made.
        assertEquals("T100", backend.calls("findDetailByTerminalCode").last().param("terminalCode"))
        // Unlike the report flow, approving a terminal here posts with no confirmation dialog.
        WorkUi.click(d, "通过")
        WorkUi.finished(d)
        val body = WorkUi.body(backend, "terminalProcessHandle")
        assertEquals("3", body["processStatus"].asString)
        assertEquals("T100", body["terminalCode"].asString)
    }

    @Test
    fun aClosedTerminalIsRejectedWithAReasonWhichThenShows() {
        val backend = AppRun.backend("""{"${WorkUi.DICT}": [], "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode":"T9","terminalName":"老街小卖部"},
            "POST /crm-mdm/v1/terminal/terminal/terminalProcessHandle": {}}""")
        AppRun.login()
        WorkUi.user()
        // Status, first processor and remark arrive as extras, so the same terminal can be opened
        // as pending ("1") or as rejected ("4").
        fun open(status: String) = AppRun.open(AppRun.host(), ApprovalTerminalDetailFragment::class.java) {
            putExtra("KEY_ID", "T9"); putExtra("processStatus", status); putExtra("firstProcessAccount", "zhangsan"); putExtra("remark", "已停业") }
        val d = open("1")
        WorkUi.shows(d, "老街小卖部", "驳回", "通过")
        // Here, rejecting opens the reason dialog directly, and an empty reason is refused the
        // same way as for travel plans.
        WorkUi.click(d, "驳回")
        val reason = WorkUi.dialog(d, RejectedReasonDialog::class.java).requireView()
        WorkUi.tap(reason.findViewById(R.id.tvCommit))
        WorkUi.toastIs("请输入驳回原因")
        assertTrue(backend.calls("terminalProcessHandle").isEmpty())
        reason.findViewById<EditText>(R.id.etRemark).setText("已停业")
        WorkUi.tap(reason.findViewById(R.id.tvCommit))
        WorkUi.finished(d)
        val body = WorkUi.body(backend, "terminalProcessHandle")
        // Checks status, reason and terminal code in one assertion, mapped from the same body.
        assertEquals(listOf("4", "已停业", "T9"), listOf("processStatus", "processRemark", "terminalCode").map { body[it].asString })
        // Reopening with status 4 and the remark extra must show the reason row and hide both
        // action buttons.
        val rejected = open("4")
        WorkUi.shows(rejected, "驳回原因", "已停业")
        assertTrue(!rejected.findViewById<View>(R.id.btnSubmit).isShown && !rejected.findViewById<View>(R.id.btnCancel).isShown)
    }

    @Test
    fun j53_approveAFreezerHandover() {
        // extends1 "99" is the id that appears both in the detail path and as the posted
        // applyCode. The approval stub returns JSON null.
        val backend = AppRun.backend("""{"$list": {"records":[{"applyCode":"S1","applyType":"shiftFreezer","extends1":"99",
              "createName":"李四","processStatus":"1"}],"total":1},
            "GET /b2b-dealer/v1/psi/shift/detail/99": {"fromDealerName":"甲经销商","toDealerName":"乙经销商",
              "freezerDetailList":[{"freezerCode":"F001","assetModel":"SC-300"}]},
            "POST /b2b-dealer/v1/psi/shift/approval": null}""")
        AppRun.login()
        val d = business("冰柜交接")
        // One freezer of model SC-300 is expected to show as that model followed by a count of 1.
        WorkUi.shows(d, "甲经销商", "乙经销商", "F001", "SC-300（1）")
        WorkUi.click(d, "同意")
        WorkUi.finished(d)
        val body = WorkUi.body(backend, "shift/approval")
        // The posted applyCode is the record's extends1, not its applyCode S1.
        assertEquals("99", body["applyCode"].asString)
        assertEquals("3", body["processStatus"].asString)
        WorkUi.toastIs("操作成功")
    }

    @Test
    fun rejectingAProductTransfer() {
        val backend = AppRun.backend("""{
            "GET /b2b-dealer/v1/psi/shift/detail/98": {"shiftNo":"SN98","fromDealerName":"甲经销商","toDealerName":"乙经销商","shiftNum":"6",
              "productDetailList":[{"productName":"矿泉水","productSpec":"550ml","quantity":6}]},
            "POST /b2b-dealer/v1/psi/shift/approval": null}""")
        AppRun.login()
        val d = AppRun.open(AppRun.host(), ProductTransferApprovalFragment::class.java) { putExtra("KEY_PARAM1", "98"); putExtra("KEY_BOOLEAN", true) }
        WorkUi.shows(d, "SN98", "矿泉水", "550ml", "数量：6")
        WorkUi.click(d, "驳回")
        // Rejecting a product transfer posts at once, without any reason dialog.
        WorkUi.finished(d)
        assertEquals("4", WorkUi.body(backend, "shift/approval")["processStatus"].asString)
    }

    @Test
    fun j54_approveAFreezerPlacement() {
        // Here extends1 "77" becomes both the id query parameter of the detail call and the id in
        // the posted body.
        val backend = AppRun.backend("""{"$list": {"records":[{"applyCode":"L1","applyType":"launch","extends1":"77",
              "createName":"李四","processStatus":"2"}],"total":1},
            "GET /crm-dms/v1/freezerLaunch/findInfoById": {"freezerBrand":"海尔","assetModel":"SC-300","freezerNo":"F001","terminalName":"便利店"},
            "POST /crm-dms/v1/freezerLaunch/launchProcess": null}""")
        AppRun.login()
        val d = business("冰柜投放")
        WorkUi.shows(d, "海尔", "F001", "便利店", "提示：当前投放终端超过两台")
        assertEquals("77", backend.calls("findInfoById").single().param("id"))
        WorkUi.click(d, "同意")
        WorkUi.finished(d)
        val body = WorkUi.body(backend, "launchProcess")
        assertEquals("77", body["id"].asString)
        assertEquals("3", body["processStatus"].asString)
        // The list record's applyType is carried through into the posted body.
        assertEquals("launch", body["applyType"].asString)
    }

    @Test
    fun aProcessedFreezerApplicationHasNoButtons() {
        AppRun.backend("""{"GET /crm-dms/v1/freezerLaunch/findInfoById": {"freezerBrand":"海尔"}}""")
        AppRun.login()
        // Opened with KEY_BOOLEAN false, the screen must keep the agree button hidden while still
        // showing the detail.
        val d = AppRun.open(AppRun.host(), FreezerApprovalErrorFragment::class.java) {
            putExtra("KEY_PARAM1", "77"); putExtra("KEY_PARAM2", "freezerLost"); putExtra("KEY_BOOLEAN", false)
        }
        WorkUi.shows(d, "海尔", "遗失材料说明")
        assertTrue(!d.findViewById<View>(R.id.tvAgree).isShown)
    }

    @Test
    fun aNewTerminalShowsWhetherItIsInTheMarket() {
        // Dictionary stubs are keyed by dictTypeCode, so terminalLevel "1" and openMarket "0" each
        // resolve through their own list.
        AppRun.backend("""{"${WorkUi.DICT}": [], "${WorkUi.DICT}?dictTypeCode=mdm_terminal_level": [{"dictCode":"1","dictValue":"A级"}],
            "${WorkUi.DICT}?dictTypeCode=yes_or_no": [{"dictCode":"1","dictValue":"是"},{"dictCode":"0","dictValue":"否"}],
            "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode":"T9","terminalName":"老街小卖部","terminalLevel":"1","openMarket":"0"}}""")
        AppRun.login()
        WorkUi.user()
        val d = AppRun.open(AppRun.host(), ApprovalTerminalDetailFragment::class.java) { putExtra("KEY_ID", "T9"); putExtra("processStatus", "1") }
        WorkUi.shows(d, "老街小卖部", "A级")
        // Finds the label view, steps up to its row and reads the value beside it. "0" must show
        // the value mapped to dictCode "0".
        val market = WorkUi.find(d.window.decorView, "是否铺市")!!.parent as View
        assertEquals("否", market.findViewById<android.widget.TextView>(R.id.childValue).text.toString())
    }

    @Test
    fun anApprovalConfirmationClosesWhenTheScreenIsRecreated() {
        AppRun.backend("""{"GET /crm-sfa/v1/travel/travelPlanApply/findDetailByApplyCode": {"applyCode":"TP1","userRealName":"李四","processStatus":"1",
              "firstLevelApprover":"zhangsan","createAccount":"lisi","applyItems":[{"startDate":"2026-12-20","importantMatter":"开会"}]}}""")
        AppRun.login()
        WorkUi.user()
        // WorkUi.screen returns a handle that B2b.closesWhenRecreated can recreate after the
        // approve tap has opened the confirmation dialog.
        val screen = WorkUi.screen(ApprovalTravelPlanFragment::class.java) { putExtra("KEY_ID", "TP1") }
        WorkUi.click(screen.get(), "通过")
        B2b.closesWhenRecreated(screen, ApprovalConfirmDialog::class.java)
    }
}
