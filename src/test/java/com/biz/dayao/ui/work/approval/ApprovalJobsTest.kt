package com.biz.dayao.ui.work.approval

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.freezer.FreezerApprovalErrorFragment
import com.biz.dayao.ui.b2b.freezer.FreezerApprovalFragment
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
class ApprovalJobsTest {

    private val list = "GET /crm-sfa/v1/work/process/manage/findByConditions"
    private val dict = """"${WorkUi.DICT}": [{"dictCode":"am","dictValue":"上午"}]"""

    /** Opens 业务审批 and taps its first row. */
    private fun business(row: String): android.app.Activity {
        val tab = AppRun.open(AppRun.host(), BusinessApprovalTabFragment::class.java)
        WorkUi.shows(tab, "待审批", "已审批")
        WorkUi.shows(tab, row)
        WorkUi.click(tab, row)
        return WorkUi.next(tab)
    }

    @Test
    fun anApproverSeesNoButtonsOnTheirOwnApplicationOrAfterTheirLevel() {
        AppRun.backend("""{$dict,
            "GET /crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode?code=A1": {"applyCode":"A1","processStatus":"1","createAccount":"zhangsan"},
            "GET /crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode?code=A2": {"applyCode":"A2","processStatus":"2","firstProcessAccount":"zhangsan","createAccount":"lisi"}}""")
        AppRun.login()
        WorkUi.user()
        for (code in listOf("A1", "A2")) {
            val d = AppRun.open(AppRun.host(), ApprovalApplyFragment::class.java) { putExtra("KEY_ID", code) }
            AppRun.waitFor { AppRun.pass(20); d.findViewById<View>(R.id.configUserList).let { it is android.view.ViewGroup && it.childCount > 0 } }
            assertTrue(!d.findViewById<View>(R.id.btnSubmit).isShown)
            assertTrue(!d.findViewById<View>(R.id.btnCancel).isShown)
        }
    }

    @Test
    fun j53_approveAFreezerHandover() {
        val backend = AppRun.backend("""{"$list": {"records":[{"applyCode":"S1","applyType":"shiftFreezer","extends1":"99",
              "createName":"李四","processStatus":"1"}],"total":1},
            "GET /b2b-dealer/v1/psi/shift/detail/99": {"fromDealerName":"甲经销商","toDealerName":"乙经销商",
              "freezerDetailList":[{"freezerCode":"F001","assetModel":"SC-300"}]},
            "POST /b2b-dealer/v1/psi/shift/approval": null}""")
        AppRun.login()
        val d = business("冰柜交接")
        WorkUi.shows(d, "甲经销商", "乙经销商", "F001", "SC-300（1）")
        WorkUi.click(d, "同意")
        WorkUi.finished(d)
        val body = WorkUi.body(backend, "shift/approval")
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
        WorkUi.finished(d)
        assertEquals("4", WorkUi.body(backend, "shift/approval")["processStatus"].asString)
    }

    @Test
    fun j54_approveAFreezerPlacement() {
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
        assertEquals("launch", body["applyType"].asString)
    }

    @Test
    fun aProcessedFreezerApplicationHasNoButtons() {
        AppRun.backend("""{"GET /crm-dms/v1/freezerLaunch/findInfoById": {"freezerBrand":"海尔"}}""")
        AppRun.login()
        val d = AppRun.open(AppRun.host(), FreezerApprovalErrorFragment::class.java) {
            putExtra("KEY_PARAM1", "77"); putExtra("KEY_PARAM2", "freezerLost"); putExtra("KEY_BOOLEAN", false)
        }
        WorkUi.shows(d, "海尔", "遗失材料说明")
        assertTrue(!d.findViewById<View>(R.id.tvAgree).isShown)
    }
}
