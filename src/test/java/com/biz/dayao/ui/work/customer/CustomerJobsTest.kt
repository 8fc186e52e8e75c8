/*
 * Robolectric UI tests for the customer screens. Each test first stubs the backend with a JSON map
 * from a request key (HTTP method, path, optional query) to a reply, then logs in and opens one
 * fragment inside the host activity. It waits for the asynchronous load to finish and then checks
 * three things: the rendered text, the parameters the screen sent, and the intent started by a
 * tap. The list tests cover both tabs of CustomerListFragment and the search and status filter.
 * The detail tests cover CustomerDetailFragment and TerminalDetailFragment, including tag editing.
 * terminalData feeds both terminal tests, and the last test edits its JSON text with string
 * replacement, so the anchors it replaces must keep matching that text exactly.
 */
package com.biz.dayao.ui.work.customer

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.daily.JobUi
import com.biz.dayao.ui.daily.press
import com.biz.dayao.ui.daily.shown
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerJobsTest : AppTest() {

    /**
     * Dictionary lookup path. The bare key gives an empty list to dictionary requests that have no
     * key of their own with a dictTypeCode query.
     */
    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    /**
     * Client list endpoint. The first test stubs it once per clientType, so each tab of the list
     * screen gets its own one-record reply.
     */
    private val list = "GET /crm-sfa/v1/mobile/clientVo/findByConditions"

    @Test
    fun j40_browseTerminalsAndDealers() {
        // The terminal record keeps its address under clientAddress, and the dealer record keeps
        // it under address. Each tab must read its own field, which the address assertions check.
        val backend = JobUi.backend("""{"$dict": [],
            "$list?clientType=terminal": {"total": 1, "size": 20,
              "records": [{"id": "7", "clientCode": "T7", "clientName": "好运超市", "clientAddress": "东街1号"}]},
            "$list?clientType=dealer": {"total": 1, "size": 20,
              "records": [{"id": "8", "clientCode": "D8", "clientName": "大发商贸", "address": "西路2号"}]}}""")
        AppRun.login()
        val activity = AppRun.open(AppRun.host(), CustomerListFragment::class.java)
        val count = activity.findViewById<TextView>(R.id.countText)
        AppRun.pass(600)
        // The count label is built from the reply's total of 1 with the terminal prefix, which
        // shows the first tab loaded terminals.
        JobUi.wait { count.text == "终端数量：1" }
        val rows = activity.findViewById<RecyclerView>(R.id.list)
        assertTrue(AppRun.texts(JobUi.row(rows, 0)).containsAll(listOf("好运超市", "东街1号")))
        // A terminal row opens TerminalDetailFragment with the record's id ("7") as KEY_ID, not
        // its client code.
        JobUi.row(rows, 0).press()
        var intent = JobUi.started(activity)
        assertEquals(TerminalDetailFragment::class.java, intent.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("7", intent.getStringExtra("KEY_ID"))

        // Selecting tab index 1 switches to dealers. The same RecyclerView is reused, so row 0 now
        // holds the dealer record.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        JobUi.wait { count.text == "经销商数量：1" }
        assertTrue(AppRun.texts(JobUi.row(rows, 0)).contains("西路2号"))
        // A dealer row opens CustomerDetailFragment with clientCode ("D8") as KEY_ID, unlike
        // terminal rows, which pass the id.
        JobUi.row(rows, 0).press()
        intent = JobUi.started(activity)
        assertEquals(CustomerDetailFragment::class.java, intent.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("D8", intent.getStringExtra("KEY_ID"))
    }

    @Test
    fun aSearchSendsTheNameAndAFilterTheStatus() {
        // Only the approval-status dictionary has entries, so the filter drawer's type picker
        // offers one choice, with code "3".
        val backend = JobUi.backend("""{"$dict": [], "$dict?dictTypeCode=sfa_approval_status": [{"dictCode": "3", "dictValue": "已通过"}],
            "$list": {"total": 0, "records": []}}""")
        AppRun.login()
        val activity = AppRun.open(AppRun.host(), CustomerListFragment::class.java)
        val calls = { backend.calls("clientVo/findByConditions") }
        AppRun.pass(600)
        // Waits for the initial list request so that the later last() checks refer to requests
        // triggered by the search and the filter.
        JobUi.wait { calls().isNotEmpty() }
        // Passing true submits the query, which issues a new list request carrying the text as
        // clientName.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("好运", true)
        JobUi.wait { calls().last().param("clientName") == "好运" }
        activity.press(R.id.filter)
        val drawer = activity.findViewById<View>(R.id.filterDailyFrame)
        // editType opens a picker, and picking index 0 chooses the only status the dictionary
        // returned.
        drawer.press(R.id.editType)
        JobUi.pick(0)
        drawer.press(R.id.btnConfirm)
        // After confirming, the newest request carries processStatus "3" while clientType stays
        // "terminal", because the first tab is still selected.
        JobUi.wait { calls().last().param("processStatus") == "3" }
        assertEquals("terminal", calls().last().param("clientType"))
    }

    @Test
    fun j41_aDealersDetailsAndAddresses() {
        // Every dictionary lookup returns the c1 entry, so the channel code c1 is shown as its
        // dictValue, not as the raw code.
        val backend = JobUi.backend("""{"$dict": [{"dictCode": "c1", "dictValue": "餐饮渠道"}],
            "GET /crm-mdm/v1/customer/customer/findCustomerDetailByIdOrCode": {"customerCode": "D8",
              "customerName": "大发商贸", "channel": "c1", "address": "西路2号",
              "abutmentOne": {"id": "1", "peopleName": "李四", "peopleMobile": "13900000000"}},
            "GET /crm-mdm/v1/customerAddress/customerAddress/findByConditions": {"current": 1, "pages": 1,
              "total": 1, "records": [{"code": "A1", "addressType": "收货", "detailedAddress": "仓库路3号",
              "defaultAddress": true}]}}""")
        AppRun.login()
        // KEY_ID carries the dealer code. Both the detail request and the address request must
        // send it as customerCode, which is asserted once for each endpoint.
        val activity = AppRun.open(AppRun.host(), CustomerDetailFragment::class.java) { putExtra("KEY_ID", "D8") }
        val channel = activity.findViewById<TextView>(R.id.managerUser)
        // On this screen the managerUser view holds the channel line. Its mapped text appears only
        // after both the detail and the dictionary replies have been applied.
        JobUi.wait { channel.text == "授权渠道:餐饮渠道" }
        assertEquals("D8", backend.calls("findCustomerDetailByIdOrCode").single().param("customerCode"))
        assertEquals("D8", backend.calls("customerAddress/findByConditions").single().param("customerCode"))
        assertTrue(AppRun.texts(activity.findViewById(R.id.configList1)).containsAll(listOf("大发商贸", "餐饮渠道")))
        assertTrue(AppRun.texts(activity.findViewById(R.id.configList3)).containsAll(listOf("李四", "13900000000")))

        // Tab index 1 switches to addresses. The first detail card is hidden, and configList4
        // shows the column headers followed by the row values.
        JobUi.row(activity.findViewById(R.id.tabList), 1).press()
        JobUi.wait { true }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardDetail1).visibility)
        // The stub has no warehouse-type value, so the list holds five headers and only four
        // values. defaultAddress true is rendered as "是".
        assertEquals(listOf("地址编码", "地址类型", "仓库类型", "详细地址", "是否默认地址", "A1", "收货", "仓库路3号", "是"),
            AppRun.texts(activity.findViewById(R.id.configList4)))
    }

    /**
     * One terminal record serves both detail lookups, by id and by terminalCode. Its tagList
     * combines a freezer tag with the L1 label, and its single supplier fills the manager line.
     */
    private val terminal = """{"id": "7", "terminalCode": "T7", "terminalName": "好运超市", "terminalAddress": "东街1号",
        "tagList": [{"tagType": "freezer", "tagDescription": "有冰柜"}, {"tagType": "L1", "tagDescription": "烟酒店"}],
        "supplys": [{"fullName": "王五"}]}"""

    /**
     * Returned as text so that a test can patch it with replace before passing it to
     * JobUi.backend.
     */
    private fun terminalData() = """{
        "$dict?dictTypeCode=Terminal_label": [{"dictCode": "L1", "dictValue": "烟酒店"}, {"dictCode": "L2", "dictValue": "夫妻店"}],
        "$dict?dictTypeCode=freezer_status": [{"dictCode": "1", "dictValue": "正常"}],
        "$dict": [],
        "GET /crm-mdm/v1/terminal/terminal/findDetailById": $terminal,
        "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": $terminal,
        "GET /crm-sfa/v1/freezerInspect/freezerInspect/findTerminalFreezerList": [{"brand": "海尔", "deviceCode": "F01", "freezerStatus": "1"}],
        "POST /crm-sfa/v1/workbench/workbench/findTerminalInfo": {"visitRealName": "张三", "actCount": "2", "visitCount": "5"},
        "POST /b2b-dealer/v1/order/statisticalIndicators": {"orderCount": "3", "lastOrderDate": "2024-05-01"},
        "POST /crm-mdm/v1/terminal/terminal/updateTurnPatch": {}}"""

    @Test
    fun j42_aTerminalsDetailsFreezersReportsAndTags() {
        val backend = JobUi.backend(terminalData())
        AppRun.login()
        val activity = AppRun.open(AppRun.host(), TerminalDetailFragment::class.java) { putExtra("KEY_ID", "7") }
        val manager = activity.findViewById<TextView>(R.id.managerUser)
        // The manager line is the 业务员 prefix plus the first supplier's fullName. Waiting for it
        // means the detail reply has been rendered.
        JobUi.wait { manager.text == "业务员：王五" }
        assertEquals("7", backend.calls("findDetailById").single().param("id"))
        assertEquals("好运超市", activity.shown(R.id.userName))
        val tabs = activity.findViewById<RecyclerView>(R.id.tabList)
        // Tab index 1 loads the report figures: orderCount goes into report51 and visitRealName
        // into report31. findTerminalInfo is posted with the terminal's code, not its id.
        JobUi.row(tabs, 1).press()
        JobUi.wait { activity.findViewById<TextView>(R.id.report51).text == "3" }
        assertEquals("张三", activity.shown(R.id.report31))
        assertTrue(backend.calls("findTerminalInfo").single().body.contains("\"terminalCode\":\"T7\""))
        // Tab index 3 lists freezers. freezerStatus "1" is shown as its freezer_status dictValue.
        JobUi.row(tabs, 3).press()
        JobUi.wait { AppRun.texts(activity.findViewById(R.id.configListFreezer)).contains("F01") }
        assertTrue(AppRun.texts(activity.findViewById(R.id.configListFreezer)).containsAll(listOf("海尔", "正常")))

        // Tab index 2 lists tags: the freezer tag first, then one row per Terminal_label entry (L1
        // and L2), giving three rows in that order.
        JobUi.row(tabs, 2).press()
        val tags = activity.findViewById<RecyclerView>(R.id.configListTag)
        JobUi.wait { tags.adapter!!.itemCount == 3 }
        assertEquals(listOf("有冰柜", "烟酒店", "夫妻店"), (0..2).flatMap { AppRun.texts(JobUi.row(tags, it)) })
        // Tapping the L2 row, which the terminal does not have yet, sends a patch that keeps the
        // freezer tag, adds L2 and drops L1. So choosing a label replaces the previous one.
        JobUi.row(tags, 2).press()
        JobUi.wait { backend.calls("updateTurnPatch").isNotEmpty() }
        val sent = backend.calls("updateTurnPatch").single().body
        assertTrue(sent, sent.contains("\"tagType\":\"freezer\"") && sent.contains("\"tagType\":\"L2\"") && !sent.contains("\"L1\""))
        JobUi.wait { JobUi.toast() == "修改成功" }

        // Row 0 is the freezer tag. Tapping it only shows the 不可编辑 toast and sends no patch.
        JobUi.row(tags, 0).press()
        JobUi.wait { JobUi.toast() == "不可编辑" }
        // Edit opens TerminalDetailEditFragment with terminalCode ("T7") as KEY_ID, not the id
        // used to open this screen.
        activity.press(R.id.btnEdit)
        val edit = JobUi.started(activity)
        assertEquals(TerminalDetailEditFragment::class.java, edit.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("T7", edit.getStringExtra("KEY_ID"))
    }

    @Test
    fun aTerminalsDetailsShowWhetherItIsInTheMarket() {
        // Inserts the level and yes_or_no dictionaries after the empty fallback entry, and gives
        // the terminal terminalLevel "1" and openMarket "0". If either anchor text is missing from
        // terminalData, replace leaves the JSON unchanged.
        JobUi.backend(terminalData().replace(""""$dict": [],""", """"$dict": [], "$dict?dictTypeCode=mdm_terminal_level": [{"dictCode": "1", "dictValue": "A级"}],
            "$dict?dictTypeCode=yes_or_no": [{"dictCode": "1", "dictValue": "是"}, {"dictCode": "0", "dictValue": "否"}],""")
            .replace(""""terminalAddress": "东街1号",""", """"terminalAddress": "东街1号", "terminalLevel": "1", "openMarket": "0","""))
        AppRun.login()
        val activity = AppRun.open(AppRun.host(), TerminalDetailFragment::class.java) { putExtra("KEY_ID", "7") }
        // JobUi.near finds the childValue view next to a label. Both fields are looked up in their
        // dictionaries, so code "0" is shown as the yes_or_no value for "0".
        JobUi.wait { JobUi.near<TextView>(activity.window.decorView, "终端等级", R.id.childValue)!!.text == "A级" }
        assertEquals("否", JobUi.near<TextView>(activity.window.decorView, "是否铺市", R.id.childValue)!!.text.toString())
    }
}
