/*
 * Drives the order approval, driver allocation, delivery and debt collection screens under
 * Robolectric against a backend built from a JSON map, and checks both what the screens show and
 * the JSON each action sends. Each test maps "METHOD path" keys to response bodies, logs in, opens
 * a screen, then taps through it with the B2b helpers. B2b.until pumps the looper until a
 * condition holds, and B2b.tap spaces taps so the app's double-tap guard does not drop them.
 * Recorded requests are read back through backend.calls and B2b.body. B2b keeps the last backend
 * in a field, so a timeout report lists that backend's requests.
 */
package com.biz.dayao.ui.b2b

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b.tap
import com.biz.dayao.entity.rep.DebtTerminalEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ui.b2b.allocation.AllocationListFragment
import com.biz.dayao.ui.b2b.allocation.AllocationReportFragment
import com.biz.dayao.ui.b2b.allocation.OrderAllocationTabFragment
import com.biz.dayao.ui.b2b.approve.OrderApproveListFragment
import com.biz.dayao.ui.b2b.approve.OrderApproveTabFragment
import com.biz.dayao.ui.b2b.billing.BillingOrderDetailActivity
import com.biz.dayao.ui.b2b.delivery.DeliveryListFragment
import com.biz.dayao.ui.b2b.delivery.OrderDeliveryMainFragment
import com.biz.dayao.ui.b2b.delivery.OrderDeliveryTabFragment
import com.biz.dayao.ui.b2b.dialog.ChooseDeliveryManDialog
import com.biz.dayao.ui.b2b.dialog.DebtPayDialog
import com.biz.dayao.ui.b2b.dialog.DeliveryPayDialog
import com.biz.dayao.ui.b2b.dialog.DriveListDialog
import com.biz.dayao.ui.b2b.dialog.OrderRejectDialog
import com.biz.dayao.ui.b2b.dialog.RuleAllocationDialog
import com.biz.dayao.ui.b2b.pay.DebtMainActivity
import com.biz.dayao.ui.b2b.pay.DebtTerminalActivity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.Global
import com.biz.dayao.entity.rep.UserInfoEntity
import com.biz.dayao.widget.timepicker.PickerDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.jaaksi.pickerview.picker.OptionPicker
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Screen helpers shared by the B2B job tests. */
object B2b {
    /**
     * Wraps record JSON in a paged envelope; [records] is spliced in raw, so callers pass
     * comma-separated objects without the brackets.
     */
    fun page(records: String) = """{"current": 1, "pages": 1, "total": 1, "size": 20, "records": [$records]}"""
    /**
     * Paged envelope with content, last and totalElements; last is true, so a list built on it
     * does not ask for a further page, and totalElements stays 1 whatever content holds.
     */
    fun b2bPage(content: String) = """{"content": [$content], "last": true, "totalElements": 1}"""

    /** Runs the looper, its clock moving too (refresh animations, delays), until [done] holds. */
    fun until(done: () -> Boolean) = AppRun.waitFor(step = 50, report = { "dialog ${AppRun.dialogMessage()}, toast ${toast()}, calls ${server?.requests}" }, done = done)

    /**
     * Set only by backend(); until's timeout report reads it, and prints calls null if no backend
     * was built.
     */
    private var server: backend.Backend? = null

    /** AppRun.backend, kept for the timeout report. */
    fun backend(dataJson: String) = AppRun.backend(dataJson).also { server = it }

    /**
     * Wall-clock time of each view's last tap, in ms; weak keys let views of finished screens be
     * collected.
     */
    private val taps = java.util.WeakHashMap<View, Long>()

    /** A user's tap: the app's onClick drops a second tap on a view within 500 ms (wall clock). */
    fun View.tap() {
        AppRun.pass(600)
        // Example: last tap at 10000 ms and now 10200 gives 10000 + 510 - 10200 = 310 ms of sleep,
        // putting the click just past the 500 ms window; a view never tapped reads 0 and never
        // waits.
        val wait = (taps[this] ?: 0L) + 510 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        performClick()
        // Stored after the click, so the next tap on this view measures from this one.
        taps[this] = System.currentTimeMillis()
    }

    /** Row [i] of a list, laid out first so it exists. */
    fun row(rv: RecyclerView, i: Int): View {
        // RecyclerView binds only rows it has laid out, so it is measured and laid out at a fixed
        // 1080×4000 px first; without this, findViewHolderForAdapterPosition returns null and the
        // !! throws. A row lying below 4000 px would still be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * All texts in row [i]; the tests compare them with containsAll, so extra labels in the row do
     * not matter.
     */
    fun rows(rv: RecyclerView, i: Int = 0) = AppRun.texts(row(rv, i))

    /** The shown fragment of [type] anywhere in the activity. */
    fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? {
        // Depth-first: each fragment is checked before its children, so the first added match in
        // that order wins; fragments not added are skipped.
        fun walk(list: List<Fragment>): T? {
            for (f in list) {
                if (type.isInstance(f) && f.isAdded) return type.cast(f)
                walk(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        AppRun.pass(50)
        return walk(activity.supportFragmentManager.fragments)
    }

    fun <T : Fragment> await(activity: FragmentActivity, type: Class<T>): T {
        // Waits, then looks again, so the second lookup needs the fragment still to be there.
        until { find(activity, type) != null }
        return find(activity, type)!!
    }

    /** Once [dialog] shows, recreates [screen] as the system does on a turn, and checks that the dialog is gone. */
    fun <T : Fragment> closesWhenRecreated(screen: ActivityController<out FragmentActivity>, dialog: Class<T>) {
        await(screen.get(), dialog)
        // After recreate the controller's get() returns the new activity, so the check below
        // searches the new fragment tree.
        screen.recreate()
        until { true }
        assertNull(find(screen.get(), dialog))
    }

    /** The shown fragments of [type] whose KEY_BOOLEAN argument is [flag] (the tab pages). */
    fun <T : Fragment> page(activity: FragmentActivity, type: Class<T>, flag: Boolean): T {
        // Flattens the whole fragment tree, each list followed by all children found under it.
        fun walk(list: List<Fragment>): List<Fragment> = list + list.flatMap { walk(it.childFragmentManager.fragments) }
        // Bundle.getBoolean gives false for a missing key, so with flag false a fragment lacking
        // KEY_BOOLEAN also matches; a fragment with no arguments never matches, since null is not
        // equal to false.
        until { walk(activity.supportFragmentManager.fragments).any { type.isInstance(it) && it.arguments?.getBoolean("KEY_BOOLEAN") == flag } }
        return type.cast(walk(activity.supportFragmentManager.fragments).first { type.isInstance(it) && it.arguments?.getBoolean("KEY_BOOLEAN") == flag })!!
    }

    /** Starts the activity [from] started last. */
    fun <T : Activity> open(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, started(from)).setup().get()

    /** The intent [from] started last. */
    fun started(from: Activity): Intent {
        // peek leaves the intent queued; nextStartedActivity then removes it, so a second call
        // waits for a later start rather than returning the same intent.
        until { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** The JSON body of a recorded request. */
    fun body(call: backend.BackendRequest): JsonObject = JsonParser.parseString(call.body).asJsonObject

    /** The signed-in user's profile with a position level (ZW006/ZW007 drivers, ZW008/ZW009 salesmen). */
    fun user(level: String?) {
        // level is written inside quotes, so a null level becomes the text null, not a JSON null.
        Global.instance().userInfo = Gson().fromJson("""{"fullName": "王司机", "positionLevelCode": "$level", "userClass": 0}""", UserInfoEntity::class.java)
    }

    /** Confirms the open picker sheet, on [value] when given. */
    fun pick(value: String? = null) {
        // Only the latest dialog is checked, so the picker must be the last dialog shown.
        until { (ShadowDialog.getLatestDialog() as? PickerDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as PickerDialog
        // Without [value] the picker's own default selection is confirmed; the rule test relies on
        // that default being today.
        if (value != null) (sheet.picker as OptionPicker).setSelectedWithValues(value)
        // Goes through tap() so the confirm click is spaced like any other tap.
        sheet.binding.btnConfirm.tap()
        AppRun.pass(50)
    }

    /**
     * Text of the most recent toast, or null when none has shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}

/**
 * Each test builds its own backend before login and before any screen opens, so the screens' first
 * requests already meet the mapped responses.
 */
@RunWith(RobolectricTestRunner::class)
class OrderFlowJobsTest : AppTest() {

    /**
     * Request keys as the backend map holds them: HTTP method, a space, then the path; both keys
     * are spliced into several backends.
     */
    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    private val list = "POST /b2b-dealer/v1/order/findByConditionsApp"
    /**
     * One list record; status defaults to approval, the code the approval test puts in the
     * dictionary, so the row can show its name. tenantCode D8 is what the driver lookup later
     * sends.
     */
    private fun row(id: String, status: String = "approval") = """{"id": "$id", "orderCode": "XS$id", "terminalName": "好运超市$id",
        "terminalAddress": "东街1号", "receivableTotalAmount": 100, "salesmanFullName": "张三", "driverFullName": "李司机",
        "orderStatusStr": "$status", "tenantCode": "D8", "billDate": "2024-05-01"}"""
    /**
     * A key and value pair, not an object, spliced into backend maps; the users come back in this
     * order, so row 0 is account lsj and row 1 is wsj.
     */
    private val drivers = """"GET /b2b-dealer/v1/user/users/findByConditions": ${B2b.b2bPage("""{"account": "lsj", "fullName": "李司机"},
        {"account": "wsj", "fullName": "王司机"}""")}"""
    /**
     * orderStatus is the only value written exactly as "1", so replacing "\"1\"" with "\"4\""
     * changes just the status; the id "O1" does not match.
     */
    private val order = """{"id": "O1", "orderCode": "XS001", "orderStatus": "1", "terminalName": "好运超市", "tenantCode": "D8",
        "receivableTotalAmount": 100, "products": []}"""

    /**
     * Opens the detail of O1 in the mode named by [type]; OPERATE_APPROVE and OPERATE_DELIVERY
     * show different bottom bars.
     */
    private fun detail(type: String) = Robolectric.buildActivity(BillingOrderDetailActivity::class.java,
        Intent(AppRun.host(), BillingOrderDetailActivity::class.java).putExtra("KEY_PARAM1", "O1").putExtra("KEY_TYPE", type)).setup().get()

    private fun view(f: Fragment, id: Int) = f.requireView().findViewById<View>(id)

    @Test
    fun j71_approveOrRejectOrders() {
        // The list answers the same two rows to every status query, whichever tab asks.
        val backend = B2b.backend("""{"$dict": [{"dictCode": "approval", "dictValue": "待审批"}],
            "$list": {"content": [${row("1")}, ${row("2")}], "last": true, "totalElements": 2},
            "POST /b2b-dealer/v1/order/approve": null}""")
        AppRun.login()
        // rows read the status names, so they must be in before the list (the dictionary cache)
        com.biz.dayao.util.DictCacheUtil.instance.addDict("B2b_order_state",
            Gson().fromJson("""[{"dictCode": "approval", "dictValue": "待审批"}]""", Array<com.biz.dayao.entity.rep.DictEntity>::class.java).toList())
        val tab = AppRun.open(AppRun.host(), OrderApproveTabFragment::class.java)
        // The page with KEY_BOOLEAN true holds the rows and the agree and reject buttons.
        val undo = B2b.page(tab, OrderApproveListFragment::class.java, true)
        val rv = undo.requireView().findViewById<RecyclerView>(R.id.rvOrders)
        B2b.until { rv.adapter!!.itemCount == 2 }
        assertTrue(B2b.rows(rv).containsAll(listOf("XS1", "好运超市1", "业务员：张三", "100.00", "待审批")))
        assertEquals("东街1号", B2b.row(rv, 0).findViewById<TextView>(R.id.tvTerminalAddress).text.toString())
        // Each tab page queries with its own status list, so both lists must be among the recorded
        // bodies; toString keeps the JSON quotes, giving ["1","5"].
        val statuses = backend.calls("findByConditionsApp").map { B2b.body(it)["orderStatusList"].toString() }
        assertTrue(statuses.toString(), statuses.containsAll(listOf("[\"1\",\"5\"]", "[\"3\",\"4\",\"6\",\"7\",\"8\"]")))
        // Only the second row is chosen, so the agree body carries id 2 alone.
        B2b.row(rv, 1).findViewById<View>(R.id.cbChoose).tap()
        view(undo, R.id.tvAgree).tap()
        B2b.until { B2b.toast() == "操作成功" }
        var body = B2b.body(backend.calls("order/approve").single())
        // Agree sends status 0; reject below sends 1.
        assertEquals(listOf("2", "0"), listOf(body["ids"].asJsonArray.single().asString, body["status"].asString))
        // cbAll selects both rows, so reject sends ids 1 and 2 in list order.
        view(undo, R.id.cbAll).tap()
        view(undo, R.id.tvReject).tap()
        B2b.until { backend.calls("order/approve").size == 2 }
        body = B2b.body(backend.calls("order/approve")[1])
        // Compared through toString, which keeps a JSON string's quotes, hence "\"1\"" for the
        // status.
        assertEquals(listOf("[\"1\",\"2\"]", "\"1\""), listOf(body["ids"].toString(), body["status"].toString()))

        // A click on the row itself, not its checkbox, opens the detail in approve mode with the
        // row's id.
        B2b.row(rv, 0).performClick()
        val intent = B2b.started(tab)
        assertEquals(listOf("1", "OPERATE_APPROVE"), listOf(intent.getStringExtra("KEY_PARAM1"), intent.getStringExtra("KEY_TYPE")))
    }

    @Test
    fun anOrderIsRejectedFromItsDetailWithAReason() {
        // The order is fetched once when the detail opens and again after the reject call, so a
        // second GET of O1 marks the end of the flow.
        val backend = B2b.backend("""{"$dict": [], "GET /b2b-dealer/v1/order/O1": $order, "POST /b2b-dealer/v1/order/approve": null}""")
        AppRun.login()
        val detail = detail("OPERATE_APPROVE")
        // In approve mode the detail shows layoutBottom1 and hides layoutBottom.
        B2b.until { detail.findViewById<View>(R.id.layoutBottom1).visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.layoutBottom).visibility)
        detail.findViewById<View>(R.id.tvReject).tap()
        val reject = B2b.await(detail, OrderRejectDialog::class.java).requireView()
        reject.findViewById<EditText>(R.id.etReason).setText("价格不对")
        reject.findViewById<View>(R.id.tvSure).tap()
        B2b.until { backend.calls("order/O1").size == 2 }
        val body = B2b.body(backend.calls("order/approve").single())
        // A reject from the detail sends status 1, as the list reject does, plus the typed reason.
        assertEquals(listOf("O1", "1", "价格不对"), listOf(body["ids"].asJsonArray.single().asString, body["status"].asString, body["rejectReason"].asString))
    }

    @Test
    fun j72_assignAndTransferDrivers() {
        // The totals endpoint fills the report; allot and redeploy both answer null.
        val backend = B2b.backend("""{"$dict": [], $drivers,
            "POST /b2b-dealer/v1/order/orderDistributionTotal": {"numberOfOrder": 3, "numberOfDistribution": 2,
              "details": [{"driverFullName": "李司机", "numberOfOrder": 3, "numberOfDistribution": 2}]},
            "$list": {"content": [${row("1")}], "last": true, "totalElements": 1},
            "POST /b2b-dealer/v1/order/allotDeliveryMan": null, "POST /b2b-dealer/v1/order/redeployDeliveryMan": null}""")
        AppRun.login()
        val tab = AppRun.open(AppRun.host(), OrderAllocationTabFragment::class.java)
        val report = B2b.await(tab, AllocationReportFragment::class.java)
        val drivers = report.requireView().findViewById<RecyclerView>(R.id.rvSalesForm)
        B2b.until { drivers.adapter!!.itemCount == 1 }
        // The single report row shows the driver and the counts 3 and 2 from details.
        assertTrue(B2b.rows(drivers).containsAll(listOf("李司机", "3", "2")))

        // Flag false is the unassigned page; flag true further down is the assigned one.
        val waiting = B2b.page(tab, AllocationListFragment::class.java, false)
        val rv = waiting.requireView().findViewById<RecyclerView>(R.id.rvOrders)
        B2b.until { rv.adapter!!.itemCount == 1 }
        assertEquals("分配", (view(waiting, R.id.tvAction) as TextView).text.toString())
        view(waiting, R.id.tvAction).tap()
        // Tapping the action with nothing chosen stops at a toast, with no dialog.
        assertEquals("请先选择订单", B2b.toast())
        B2b.row(rv, 0).findViewById<View>(R.id.cbChoose).tap()
        view(waiting, R.id.tvAction).tap()
        val choose = B2b.await(tab, ChooseDeliveryManDialog::class.java)
        view(choose, R.id.tvCommit).tap()
        // Committing before a driver is chosen also stops at a toast.
        assertEquals("请选择送货员", B2b.toast())
        view(choose, R.id.tvChoose).tap()
        val list = B2b.await(tab, DriveListDialog::class.java)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rows.adapter!!.itemCount == 2 }
        // The driver lookup sends roleCode ZW006 and the chosen order's tenantCode D8.
        assertEquals(listOf("ZW006", "D8"), listOf("roleCode", "tenantCode").map { backend.calls("users/findByConditions").single().param(it) })
        // Row 0 is lsj; the list's commit copies the chosen name into the choose dialog's field.
        B2b.row(rows, 0).performClick()
        view(list, R.id.tvCommit).tap()
        assertEquals("李司机", (view(choose, R.id.tvChoose) as TextView).text.toString())
        view(choose, R.id.tvCommit).tap()
        B2b.until { B2b.toast() == "分配成功" }
        val body = B2b.body(backend.calls("allotDeliveryMan").single())
        // allotDeliveryMan gets the chosen ids, the tenant, and the driver's account and name.
        assertEquals(listOf("1", "D8", "lsj", "李司机"), listOf(body["ids"].asJsonArray.single().asString, body["tenantCode"].asString,
            body["deliveryMan"].asString, body["deliveryManName"].asString))

        // The assigned page is the same fragment type with flag true, and its action button reads
        // differently.
        val assigned = B2b.page(tab, AllocationListFragment::class.java, true)
        assertEquals("转派", (view(assigned, R.id.tvAction) as TextView).text.toString())
        val rv2 = assigned.requireView().findViewById<RecyclerView>(R.id.rvOrders)
        B2b.until { rv2.adapter!!.itemCount == 1 }
        view(assigned, R.id.cbAll).tap()
        view(assigned, R.id.tvAction).tap()
        B2b.until { B2b.find(tab, ChooseDeliveryManDialog::class.java) != null }
        val transfer = B2b.find(tab, ChooseDeliveryManDialog::class.java)!!
        view(transfer, R.id.tvChoose).tap()
        // The list dialog is looked up in the transfer dialog's activity.
        val list2 = B2b.await(transfer.requireActivity(), DriveListDialog::class.java)
        val rows2 = list2.requireView().findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rows2.adapter!!.itemCount == 2 }
        // Row 1 picks wsj, so the redeploy body must name that account.
        B2b.row(rows2, 1).performClick()
        view(list2, R.id.tvCommit).tap()
        view(transfer, R.id.tvCommit).tap()
        B2b.until { B2b.toast() == "转派成功" }
        assertEquals("wsj", B2b.body(backend.calls("redeployDeliveryMan").single())["deliveryMan"].asString)
    }

    @Test
    fun j73_setViewAndDisableDriverRedispatchRules() {
        // The rule history answers with both dates set to today, so its row reads today ~ today.
        val today = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
        val backend = B2b.backend("""{"$dict": [], $drivers, "$list": {"content": [], "last": true, "totalElements": 0},
            "POST /b2b-dealer/v1/order/orderDistributionTotal": {"details": []},
            "POST /b2b-dealer/v1/orderDistributionRedeployRule": null, "POST /b2b-dealer/v1/orderDistributionRedeployRule/disable": null,
            "GET /b2b-dealer/v1/orderDistributionRedeployRule/findByConditions": ${B2b.b2bPage("""{"id": "9", "startDate": "$today",
              "endDate": "$today", "defaultDeliveryManName": "李司机", "deliveryManName": "王司机", "effectiveStatus": "1"}""")}}""")
        AppRun.login()
        val tab = AppRun.open(AppRun.host(), OrderAllocationTabFragment::class.java)
        val report = B2b.await(tab, AllocationReportFragment::class.java)
        view(report, R.id.tvRuleAllocation).tap()
        val rule = B2b.await(tab, RuleAllocationDialog::class.java)
        view(rule, R.id.tvCommit).tap()
        // Commit with no dates stops at a toast, before any driver check.
        assertEquals("请选择时间", B2b.toast())
        // Both pickers are confirmed on their defaults; the end text then equals today.
        view(rule, R.id.tvStartTime).tap(); B2b.pick()
        view(rule, R.id.tvEndTime).tap(); B2b.pick()
        assertEquals(today, (view(rule, R.id.tvEndTime) as TextView).text.toString())
        view(rule, R.id.tvCommit).tap()
        assertEquals("请选择默认送货员", B2b.toast())
        // tvOutDriver takes row 0 (lsj, the default driver) and tvInDriver row 1 (wsj); each pass
        // waits for the list dialog to close, so the next find gets a fresh one.
        for ((id, index) in listOf(R.id.tvOutDriver to 0, R.id.tvInDriver to 1)) {
            view(rule, id).tap()
            B2b.until { B2b.find(tab, DriveListDialog::class.java)?.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 2 }
            val drivers = B2b.find(tab, DriveListDialog::class.java)!!
            B2b.row(drivers.requireView().findViewById(R.id.rvList), index).performClick()
            view(drivers, R.id.tvCommit).tap()
            B2b.until { B2b.find(tab, DriveListDialog::class.java) == null }
        }
        // Unlike the order allocation, the rule's driver lookup sends no tenantCode.
        assertEquals(null, backend.calls("users/findByConditions")[0].param("tenantCode"))
        view(rule, R.id.tvCommit).tap()
        B2b.until { B2b.toast() == "转派创建成功" }
        val body = B2b.body(backend.calls("orderDistributionRedeployRule").single())
        // The create body carries both dates and the two drivers' accounts and names.
        assertEquals(listOf(today, today, "lsj", "李司机", "wsj", "王司机"), listOf("startDate", "endDate", "defaultDeliveryMan",
            "defaultDeliveryManName", "deliveryMan", "deliveryManName").map { body[it].asString })

        view(report, R.id.tvAllocationRecord).tap()
        val history = AppRun.next(tab, FragmentParentActivity::class.java)
        val rv = history.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv.adapter!!.itemCount == 1 }
        // History paging starts at page 0.
        assertEquals("0", backend.calls("orderDistributionRedeployRule/findByConditions").single().param("page"))
        assertTrue(B2b.rows(rv).containsAll(listOf("$today ~ $today", "李司机", "王司机", "生效中")))
        B2b.row(rv, 0).findViewById<View>(R.id.tvCancel).tap()
        // Disabling a rule reloads the history, so a second query marks the end; the disable body
        // names rule 9.
        B2b.until { backend.calls("orderDistributionRedeployRule/findByConditions").size == 2 }
        assertEquals("9", B2b.body(backend.calls("RedeployRule/disable").single())["id"].asString)
    }

    @Test
    fun j74_deliverOrdersAndConfirmWithCash() {
        // The list row is in distribution status, and the detail's order status becomes 4 through
        // the replace.
        val backend = B2b.backend("""{"$dict": [], "$list": {"content": [${row("O1", "distribution")}], "last": true, "totalElements": 1},
            "GET /b2b-dealer/v1/order/O1": ${order.replace("\"1\"", "\"4\"")}, "POST /b2b-dealer/v1/order/confirmDelivery": null}""")
        AppRun.login()
        B2b.user("ZW006")
        // The tab opens with a request naming a driver; the waiting page copies that name into its
        // status-4 query.
        val tab = AppRun.open(AppRun.host(), OrderDeliveryTabFragment::class.java) { putExtra("KEY_PARAM1", OrderListReq(driverFullName = "王司机")) }
        val waiting = B2b.page(tab, DeliveryListFragment::class.java, false)
        val rv = waiting.requireView().findViewById<RecyclerView>(R.id.list)
        B2b.until { rv.adapter!!.itemCount == 1 }
        assertTrue(B2b.rows(rv).containsAll(listOf("XSO1", "好运超市O1", "地址：东街1号", "下单时间：2024-05-01")))
        val sent = backend.calls("findByConditionsApp").map { B2b.body(it) }.first { it["orderStatusList"].toString() == "[\"4\"]" }
        assertEquals("王司机", sent["driverFullName"].asString)
        B2b.row(rv, 0).performClick()
        val detail = B2b.open(tab, BillingOrderDetailActivity::class.java)
        // In delivery mode the detail shows layoutBottom2.
        B2b.until { detail.findViewById<View>(R.id.layoutBottom2).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.layoutPay).tap()
        val pay = B2b.await(detail, DeliveryPayDialog::class.java).requireView()
        val amount = pay.findViewById<EditText>(R.id.tvPayAmount)
        // The pay amount starts at the 100 owed, shown with two decimals.
        assertEquals("100.00", amount.text.toString())
        pay.findViewById<View>(R.id.tvPayZero).tap()
        // tvPayZero pays nothing, leaving the whole 100.00 owed.
        assertEquals("100.00", pay.findViewById<TextView>(R.id.tvDebtAmount).text.toString())
        amount.setText("")
        "120".forEach { amount.append(it.toString()) }
        // Typed one character at a time, 120 ends as 12: the field does not take the third digit.
        assertEquals("12", amount.text.toString())
        amount.setText("80")
        // Owed = 100 - 80 = 20.00.
        assertEquals("20.00", pay.findViewById<TextView>(R.id.tvDebtAmount).text.toString())
        pay.findViewById<EditText>(R.id.etRemark).setText("欠20")
        pay.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { B2b.toast() == "订单送达收款成功" }
        // The detail fetches O1 again after the confirm, so a second GET marks the end.
        B2b.until { backend.calls("order/O1").size == 2 }
        val body = B2b.body(backend.calls("confirmDelivery").single())
        // receivePaymentName is the name set by B2b.user, and receivePayment is the typed 80.
        assertEquals(listOf("80", "zhangsan", "王司机", "O1", "欠20"), listOf(body["receivePayment"].asString, body["receivePaymentAccount"].asString,
            body["receivePaymentName"].asString, body["ids"].asJsonArray.single().asString, body["paymentRemark"].asString))
    }

    @Test
    fun theDeliveryCountsOpenEachDriversOrders() {
        // Only the totals endpoint is mapped: 7 orders, 4 delivered.
        B2b.backend("""{"POST /b2b-dealer/v1/order/orderDistributionTotal": {"numberOfOrder": 7, "numberOfDistribution": 4,
            "details": [{"driverFullName": "李司机", "numberOfOrder": 7, "numberOfDistribution": 4}]}}""")
        AppRun.login()
        val main = AppRun.open(AppRun.host(), OrderDeliveryMainFragment::class.java)
        // The undelivered count shows numberOfOrder, 7.
        B2b.until { main.findViewById<TextView>(R.id.tvUnDeliveryNum).text.toString() == "7" }
        B2b.row(main.findViewById(R.id.rvSalesForm), 0).performClick()
        // A report row opens that driver's orders, carrying the driver's name in the request.
        assertEquals("李司机", B2b.started(main).getParcelableExtra<OrderListReq>("KEY_PARAM1")!!.driverFullName)
        main.findViewById<View>(R.id.tvTodayDeliveryNum).tap()
        // started removed the first intent, so this one comes from the today count.
        val today = B2b.started(main)
        assertTrue(today.getBooleanExtra("KEY_TYPE", false))
        // The today view sets KEY_TYPE true and starts the delivery date at today's start.
        assertEquals(TimeUtil.getTodayStartTime("yyyy-MM-dd"), today.getParcelableExtra<OrderListReq>("KEY_PARAM1")!!.confirmDeliveryDateStart)
    }

    /**
     * Two receivables of terminal T7, 100 and 50, summing to the 150 owed; the dictionary names
     * the saleOrder type.
     */
    private val debts = """"GET /b2b-dealer/v1/receivableInfo/findMiniTerminalInfoPage": {"content": [
        {"terminalCode": "T7", "terminalName": "好运超市", "receivableCode": "R1", "receivableType": "saleOrder", "associatedCode": "XS001", "waitReceiveAmount": 100},
        {"terminalCode": "T7", "terminalName": "好运超市", "receivableCode": "R2", "receivableType": "saleOrder", "associatedCode": "XS002", "waitReceiveAmount": 50}],
        "last": true, "totalElements": 2}, "$dict": [{"dictCode": "saleOrder", "dictValue": "销售订单"}]"""

    /**
     * Opens the terminal screen straight for T7 with 150 owed, without going through the debtor
     * list.
     */
    private fun debtTerminal() = Robolectric.buildActivity(DebtTerminalActivity::class.java, Intent(AppRun.host(), DebtTerminalActivity::class.java)
        .putExtra("KEY_PARAM1", DebtTerminalEntity(null, null, null, null, null, "T7", "好运超市", null, null, null, null, null, null, BigDecimal(150)))).setup().get()

    @Test
    fun j75_collectADebtFromATerminal() {
        val backend = B2b.backend("""{$debts,
            "GET /b2b-dealer/v1/receivableInfo/findMiniByConditions": {"content": [{"terminalCode": "T7", "terminalName": "好运超市",
              "address": "东街1号", "waitReceiveAmount": 150}], "last": true, "totalElements": 1},
            "POST /b2b-dealer/v1/receivableInfo/getMiniAmountStatistics": {"receivableAmount": 150, "sellAmount": 1000, "monthAmount": 300},
            "POST /b2b-dealer/v1/receivableInfo/miniReceiptSave": 90}""")
        AppRun.login()
        val main = Robolectric.buildActivity(DebtMainActivity::class.java).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.list)
        // Waits for both the debtor row and the statistics total, which come from separate calls.
        B2b.until { rv.adapter!!.itemCount == 1 && main.findViewById<TextView>(R.id.tvDebtAmount).text.toString() == "150.00" }
        // Statistics amounts show two decimals: 1000 as 1000.00.
        assertEquals(listOf("1000.00", "300.00"), listOf(R.id.tvCreditAmount, R.id.tvMonthAmount).map { main.findViewById<TextView>(it).text.toString() })
        assertTrue(B2b.rows(rv).containsAll(listOf("好运超市", "东街1号", "欠款：150.00")))
        B2b.row(rv, 0).performClick()
        val terminal = B2b.open(main, DebtTerminalActivity::class.java)
        val orders = terminal.findViewById<RecyclerView>(R.id.list)
        B2b.until { orders.adapter!!.itemCount == 2 }
        // The terminal's receivables are queried by its code.
        assertEquals("T7", backend.calls("findMiniTerminalInfoPage").single().param("terminalCode"))
        // the document type shows once the dictionary is in, which may answer after the list: a pull-down rebinds the rows
        terminal.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        B2b.until { B2b.rows(orders).contains("单据类型：销售订单") }
        assertTrue(B2b.rows(orders).containsAll(listOf("应收单号：R1", "关联单据号：XS001", "欠款：100.00")))
        B2b.row(orders, 0).findViewById<View>(R.id.tvOrderPay).tap()
        val pay = B2b.await(terminal, DebtPayDialog::class.java).requireView()
        pay.findViewById<EditText>(R.id.tvPayAmount).setText("60")
        // Paying 60 of R1's 100 leaves 40.00 owed.
        assertEquals("40.00", pay.findViewById<TextView>(R.id.tvDebtAmount).text.toString())
        pay.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { B2b.toast() == "收款成功" }
        // 90.00 is both the save call's answer and 150 - 60.
        B2b.until { terminal.findViewById<TextView>(R.id.tvDebtAmount).text.toString() == "90.00" }
        val body = B2b.body(backend.calls("miniReceiptSave").single())
        // A single-receipt body names the terminal, the receivable, its linked order and the typed
        // amount.
        assertEquals(listOf("T7", "R1", "XS001", "60"), listOf("terminalCode", "receivableCode", "associatedCode", "receivedAmount").map { body[it].asString })
    }

    @Test
    fun debtsArePaidForChosenOrdersOrTheWholeTerminal() {
        val backend = B2b.backend("""{$debts, "POST /b2b-dealer/v1/receivableInfo/miniReceiptChooseSaveBatch": 50,
            "POST /b2b-dealer/v1/receivableInfo/miniReceiptSaveBatch": 0}""")
        AppRun.login()
        val terminal = debtTerminal()
        val orders = terminal.findViewById<RecyclerView>(R.id.list)
        B2b.until { orders.adapter!!.itemCount == 2 }
        // Batch pay with no row chosen stops at a toast.
        terminal.findViewById<View>(R.id.tvBatchPay).tap()
        assertEquals("请选择应收单", B2b.toast())
        (0..1).forEach { B2b.row(orders, it).findViewById<View>(R.id.cbChoose).tap() }
        terminal.findViewById<View>(R.id.tvBatchPay).tap()
        var pay = B2b.await(terminal, DebtPayDialog::class.java).requireView()
        // With both rows chosen the amount is 100 + 50 = 150.00 and cannot be edited.
        assertEquals("150.00", pay.findViewById<EditText>(R.id.tvPayAmount).text.toString())
        assertTrue(!pay.findViewById<EditText>(R.id.tvPayAmount).isEnabled)
        pay.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { backend.calls("miniReceiptChooseSaveBatch").isNotEmpty() }
        // The chosen batch sends the receivable codes in row order.
        assertEquals("[\"R1\",\"R2\"]", B2b.body(backend.calls("miniReceiptChooseSaveBatch").single())["receivableCodeList"].toString())
        // The dialog must be gone before the next one opens, so the await below finds the new
        // dialog.
        B2b.until { B2b.find(terminal, DebtPayDialog::class.java) == null }

        terminal.findViewById<View>(R.id.tvTerminalPay).tap()
        pay = B2b.await(terminal, DebtPayDialog::class.java).requireView()
        // tvPayAll fills the full amount; it is sent as 50.00, the value the batch call answered,
        // not the 150 the screen opened with.
        pay.findViewById<View>(R.id.tvPayAll).tap()
        pay.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { backend.calls("miniReceiptSaveBatch").isNotEmpty() }
        val body = B2b.body(backend.calls("miniReceiptSaveBatch").single())
        assertEquals(listOf("T7", "50.00"), listOf(body["terminalCode"].asString, body["receivedAmount"].asString))
    }

    /**
     * As detail(), but returns the controller so a test can recreate the activity.
     */
    private fun detailController(type: String) = Robolectric.buildActivity(BillingOrderDetailActivity::class.java,
        Intent(AppRun.host(), BillingOrderDetailActivity::class.java).putExtra("KEY_PARAM1", "O1").putExtra("KEY_TYPE", type)).setup()

    @Test
    fun aDeliveryPaymentClosesWhenTheScreenIsRecreated() {
        B2b.backend("""{"$dict": [], "GET /b2b-dealer/v1/order/O1": ${order.replace("\"1\"", "\"4\"")}}""")
        AppRun.login()
        val screen = detailController("OPERATE_DELIVERY")
        B2b.until { screen.get().findViewById<View>(R.id.layoutBottom2).visibility == View.VISIBLE }
        screen.get().findViewById<View>(R.id.layoutPay).tap()
        // The delivery pay dialog must not survive recreation.
        B2b.closesWhenRecreated(screen, DeliveryPayDialog::class.java)
    }

    @Test
    fun aRejectDialogClosesWhenTheScreenIsRecreated() {
        B2b.backend("""{"$dict": [], "GET /b2b-dealer/v1/order/O1": $order}""")
        AppRun.login()
        val screen = detailController("OPERATE_APPROVE")
        B2b.until { screen.get().findViewById<View>(R.id.layoutBottom1).visibility == View.VISIBLE }
        screen.get().findViewById<View>(R.id.tvReject).tap()
        B2b.closesWhenRecreated(screen, OrderRejectDialog::class.java)
    }

    @Test
    fun aDebtPaymentClosesWhenTheScreenIsRecreated() {
        B2b.backend("{$debts}")
        AppRun.login()
        // A new controller reuses the intent of a terminal screen built just to supply it.
        val screen = Robolectric.buildActivity(DebtTerminalActivity::class.java, debtTerminal().intent).setup()
        screen.get().findViewById<View>(R.id.tvTerminalPay).tap()
        B2b.closesWhenRecreated(screen, DebtPayDialog::class.java)
    }

    @Test
    fun loadingMoreDebtorsAsksForTheNextPage() {
        // last false with one row and totalElements 2 lets the list ask for more; the backend
        // answers the same row again.
        val backend = B2b.backend("""{"GET /b2b-dealer/v1/receivableInfo/findMiniByConditions": {"content": [{"terminalCode": "T7",
            "terminalName": "好运超市"}], "last": false, "totalElements": 2}, "POST /b2b-dealer/v1/receivableInfo/getMiniAmountStatistics": {}}""")
        AppRun.login()
        val main = Robolectric.buildActivity(DebtMainActivity::class.java).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.list)
        B2b.until { rv.adapter!!.itemCount == 1 }
        main.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        B2b.until { rv.adapter!!.itemCount == 2 }
        // Pages count from 0, so the load-more request asks for page 1.
        assertEquals(listOf("0", "1"), backend.calls("findMiniByConditions").map { it.param("page") })
    }

    @Test
    fun loadingMoreDebtsOfATerminalAsksForTheNextPage() {
        // The same two receivables with last false, so load more is allowed and adds them again: 2
        // + 2 = 4 rows.
        val backend = B2b.backend("{${debts.replace("\"last\": true", "\"last\": false")}}")
        AppRun.login()
        val terminal = debtTerminal()
        val rv = terminal.findViewById<RecyclerView>(R.id.list)
        B2b.until { rv.adapter!!.itemCount == 2 }
        terminal.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        B2b.until { rv.adapter!!.itemCount == 4 }
        assertEquals(listOf("0", "1"), backend.calls("findMiniTerminalInfoPage").map { it.param("page") })
    }
}
