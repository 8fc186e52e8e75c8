/*
 * Robolectric tests of the audit and inspection visit screens: the nearby and completed-audit
 * lists, the step list with its history link, and the freezer, asset, stock-count, price and
 * execution-photo steps. Each test first installs a stub backend from a JSON map of "METHOD path"
 * to response, built by splicing the string helpers below, because screens fetch on open. It then
 * opens a screen for the fixed plan p1 of client T7 and drives it by presses, dialog input, picks,
 * photos and scans. Finally it checks the recorded requests, the body sent to the create or update
 * form endpoint, toasts and finishing.
 */
package com.biz.dayao.ui.daily.visit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.daily.FilterVisitListFragment
import com.biz.dayao.ui.daily.JobUi
import com.biz.dayao.ui.daily.JobsGeocoder
import com.biz.dayao.ui.daily.VisitCompleteListFragment
import com.biz.dayao.ui.daily.freezer.VisitFreezerFragment
import com.biz.dayao.ui.daily.inventory.VisitInventoryChangeStatusDialog
import com.biz.dayao.ui.daily.inventory.VisitInventoryFragment
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.daily.press
import com.biz.dayao.ui.daily.price.VisitPriceFragment
import com.biz.dayao.ui.daily.shown
import com.biz.dayao.ui.daily.stock.VisitInventoryStockFragment
import com.biz.dayao.ui.daily.strings
import com.biz.dayao.ui.scan.ScanQrActivity
import com.biz.dayao.ui.daily.visit.Steps.dialogInput
import com.biz.dayao.ui.daily.visit.Steps.fields
import com.biz.dayao.ui.daily.visit.Steps.hidden
import com.biz.dayao.ui.daily.visit.Steps.next
import com.biz.dayao.ui.daily.visit.Steps.sent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs on Robolectric with JobsGeocoder installed as a shadow. Every test reads the recorded
 * backend calls by a fragment of their path, such as "findNearbyByTerminal".
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JobsGeocoder::class])
class StepJobsTest : AppTest() {

    /**
     * Dictionary lookup stub key. A key with a query string appended, as in the freezer data
     * below, serves one dictionary type, while the bare key answers all other types with an empty
     * list.
     */
    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    /**
     * Stub key for a step's form definition. Each step's data puts the output of Steps.fields
     * here, so the widgets listed there set which fields the screen builds and sends.
     */
    private val form = "GET /crm-sfa/v1/dynamicform/dynamicForms/findByDynamicFormCodeAndMappingCode"
    /**
     * Shared stubs with no surrounding braces, so they splice into any data object: the watermark
     * lookup answers "wm", and both form save endpoints answer an empty object. A step with no
     * error stub therefore submits and finishes.
     */
    private val base = """"POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "wm",
        "POST /crm-sfa/v1/template/dynamicTemplate/handleCreateForm": {}, "POST /crm-sfa/v1/template/dynamicTemplate/handleUpdateForm": {}"""
    /**
     * Step configuration with business code b1 and a single form mapping for the in-store clock
     * form. The inspection list reads it when a row is opened.
     */
    private val steps = """"GET /crm-sfa/v1/step/stepVo/findByUserNameAndClientTypeAndVisitType": [{"stepBusinessCode": "b1", "formMappings": [
        {"formCode": "dynamicFormOperationStrategyInstoreClockModule", "stepCode": "in", "stepName": "进店打卡"}]}]"""
    /**
     * Price inspection form code. The workbench list takes it as KEY_FILTER and passes it on, and
     * the price step uses it as its form code.
     */
    private val price = "dynamicFormOperationStrategyPriceInspectModule"
    /**
     * Login payload for the reviewer account, tenant T001, holding one role code.
     */
    private val reviewer = """{"account": "zhangsan", "jwt": "jwt-1", "roles": ["JS000041"], "tenantCode": "T001"}"""

    /**
     * The visit plan every step opens with: id p1, client T7 of type terminal, customer C1 and
     * tenant T001. Requests below echo these as parentCode, clientCode and tenant values.
     */
    private val plan = """{"id": "p1", "clientCode": "T7", "clientName": "好运超市", "clientType": "terminal", "customerCode": "C1",
        "clientRoute": "R1", "clientAddress": "东街1号", "latitude": "30.5", "longitude": "114.3", "tenantCode": "T001", "visitStatus": "1"}"""

    /**
     * One form field whose control uses the given widget code, for steps built from visible
     * widgets rather than hidden fields.
     */
    private fun widget(code: String, widget: String) = """{"fieldCode": "$code", "controllKey": {"widgetCode": "$widget"}}"""

    /**
     * Opens [screen] as a step of [plan]. [data], when given, is a saved record the step loads
     * instead of starting empty.
     */
    private fun openStep(screen: Class<*>, formCode: String, data: String? = null) = Steps.openStep(plan, screen, formCode, data)

    /**
     * Every text shown in the activity's window, used for containment checks.
     */
    private fun rows(a: Activity) = AppRun.texts(a.window.decorView)

    // ---- J22-J24: inspection lists

    private fun nearby(status: String, done: String = "") = """{"$dict": [], $steps,
        "GET /crm-sfa/v1/mobile/nearbyClientVo/findNearbyByTerminal": {"size": 20, "records": [{"id": "p1", "clientCode": "T7",
          "clientName": "好运超市", "clientType": "terminal"$status}]},
        "POST /crm-sfa/v1/visitPlan/visitPlan": {"visitPlanDetailId": "p9"},
        "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": [$done]}"""

    /** The workbench's 价格稽查 menu: the filtered list of nearby clients, located. */
    private fun openInspection(backend: Backend): FragmentParentActivity {
        // Logs in and sets the device location before the list opens, since the list's first
        // nearby query needs both.
        AppRun.login(reviewer)
        JobUi.user()
        JobUi.locationAt("东街1号")
        // Opens the filtered visit list with the price form code as its filter and the workbench
        // title. The filter travels on into the sign-in screen the list starts.
        val list = AppRun.open(AppRun.host(), FilterVisitListFragment::class.java) {
            putExtra("KEY_FILTER", price)
            putExtra("KEY_TITLE", "价格稽查")
        }
        AppRun.pass(500)
        // Waits for the first nearby query, then for the first row to show the stubbed client,
        // before any caller presses it.
        JobUi.fix { backend.calls("findNearbyByTerminal").isNotEmpty() }
        JobUi.wait { AppRun.texts(JobUi.row(list.findViewById(R.id.list), 0)).contains("好运超市") }
        return list
    }

    @Test
    fun j22_inspectAClientFromTheWorkbench() {
        val backend = JobUi.backend(nearby(""))
        val list = openInspection(backend)
        assertTrue(rows(list).contains("价格稽查"))
        // Submitting a query makes a second nearby call. The last call must carry the audit visit
        // type, the coordinates 30.5 and 114.3, and the typed name.
        list.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("好运", true)
        JobUi.fix { backend.calls("findNearbyByTerminal").size == 2 }
        val ask = backend.calls("findNearbyByTerminal").last()
        assertEquals(listOf("audit", "30.5", "114.3", "好运"), listOf("visitType", "latitude", "longitude", "clientName").map { ask.param(it) })
        JobUi.wait { AppRun.texts(JobUi.row(list.findViewById(R.id.list), 0)).contains("好运超市") }
        // The stubbed client has no visit status. Opening it first creates a temporary audit plan,
        // and the id p9 returned by that call drives the watermark lookup and the plan handed to
        // SignInFragment.
        JobUi.row(list.findViewById(R.id.list), 0).press()
        JobUi.wait { shadowOf(list).peekNextStartedActivity() != null }
        val plan = sent(backend, "visitPlan/visitPlan")
        assertEquals(listOf("audit", "temporary"), plan["visitPlan"].asJsonObject.strings("visitType", "visitPlanType"))
        assertEquals("T7", plan["outlets"].asJsonObject["clientInfos"].asJsonArray[0].asJsonObject["clientCode"].asString)
        assertEquals("audit", backend.calls("findByUserNameAndClientTypeAndVisitType").single().param("visitType"))
        assertEquals("p9", backend.calls("findDetailAndWatermarkById").single().param("id"))
        val signIn = JobUi.started(list)
        assertEquals(SignInFragment::class.java, signIn.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT))
        // The sign-in intent keeps both the filter and the audit type, so the step list after
        // sign-in can narrow to the price step.
        assertEquals(listOf(price, "audit"), listOf(signIn.getStringExtra("KEY_FILTER"), signIn.getStringExtra("KEY_TYPE")))
        assertEquals("p9", signIn.getParcelableExtra<PlanVisitListItemEntity>("KEY_PARAM1")!!.id)
    }

    @Test
    fun aSignedInInspectionGoesStraightToItsFilteredStepList() {
        // Same client, now with visitStatus "1" and one finished clock-in record. The row skips
        // plan creation and sign-in and opens the filtered step list directly.
        val backend = JobUi.backend(nearby(""", "visitStatus": "1"""", """{"formCode": "dynamicFormOperationStrategyInstoreClockModule"}"""))
        val list = openInspection(backend)
        JobUi.row(list.findViewById(R.id.list), 0).press()
        JobUi.wait { shadowOf(list).peekNextStartedActivity() != null }
        assertTrue(backend.calls("visitPlan/visitPlan").isEmpty())
        val intent = JobUi.started(list)
        assertEquals(VisitStepListFragment::class.java, intent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT))
        assertEquals(price, intent.getStringExtra("KEY_FILTER"))
    }

    @Test
    fun j23_reviewCompletedAudits() {
        // Completed-audit list stub: one record with visitStatus "2", which the row shows as
        // visited.
        val backend = JobUi.backend("""{"$dict": [], $steps,
            "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findCompleteAuditByConditions": {"size": 20,
              "records": [{"id": "p1", "clientCode": "T7", "clientName": "好运超市", "clientType": "terminal", "visitStatus": "2"}]},
            "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": []}""")
        AppRun.login(reviewer)
        JobUi.user()
        val list = AppRun.open(AppRun.host(), VisitCompleteListFragment::class.java) { putExtra("KEY_TITLE", "督审记录") }
        AppRun.pass(500)
        val rowsList = list.findViewById<RecyclerView>(R.id.list)
        JobUi.wait { AppRun.texts(JobUi.row(rowsList, 0)).containsAll(listOf("好运超市", "已拜访")) }
        assertTrue(rows(list).contains("督审记录"))
        // The list starts at page "1".
        assertEquals("1", backend.calls("findCompleteAuditByConditions").single().param("page"))
        JobUi.row(rowsList, 0).press()
        JobUi.wait { shadowOf(list).peekNextStartedActivity() != null }
        // Opening a completed audit asks for the step configuration with the audit visit type and
        // the record's client type. The step list then receives the record unchanged, status "2"
        // included.
        val ask = backend.calls("findByUserNameAndClientTypeAndVisitType").single()
        assertEquals(listOf("audit", "terminal"), listOf(ask.param("visitType"), ask.param("clientType")))
        val intent = JobUi.started(list)
        assertEquals(VisitStepListFragment::class.java, intent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT))
        assertEquals("2", intent.getParcelableExtra<PlanVisitListItemEntity>("KEY_PARAM1")!!.visitStatus)
        assertEquals("audit", intent.getStringExtra("KEY_TYPE"))
    }

    @Test
    fun j24_aTerminalsPastAudits() {
        // Stubs for a step list opened without the list screen. The last-visit end date feeds the
        // history time field, and the report query feeds the history list. The other stubs answer
        // lookups the step list makes on opening.
        val backend = JobUi.backend("""{"$dict": [],
            "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": [],
            "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findLastVisit": {"visitEndDate": "2024-05-01"},
            "GET /crm-sfa/v1/workTask/workTaskReceve/findByConditions": {"records": []},
            "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode": "T7"},
            "POST /crm-sfa/v1/workbench/workbench/findTerminalInfo": {}, "POST /b2b-dealer/v1/order/statisticalIndicators": {},
            "GET /crm-sfa/v1/report/visitPlanDetailReportVo/findByConditions": {"size": 20,
              "records": [{"clientCode": "T7", "visitRealName": "王五", "outStoreTime": "2024-05-01 10:00"}]}}""")
        AppRun.login(reviewer)
        JobUi.user()
        val g = Gson()
        // KEY_PARAM3 is a configuration with no form mappings, so the screen shows no steps while
        // its history link still works. KEY_TYPE "audit" selects the audit wording of the history
        // title.
        val stepList = AppRun.open(AppRun.host(), VisitStepListFragment::class.java) {
            putExtra("KEY_PARAM1", g.fromJson(plan, PlanVisitListItemEntity::class.java))
            putExtra("KEY_PARAM3", g.fromJson("""{"stepBusinessCode": "b1", "formMappings": []}""", VisitConfigEntity::class.java))
            putExtra("KEY_TYPE", "audit")
        }
        JobUi.wait { stepList.shown(R.id.hisTime) == "2024-05-01" }
        // The history screen gets the client code as KEY_INFO and asks the report endpoint for T7,
        // page "1".
        stepList.press(R.id.hisTimeLayout)
        val his = next(stepList)
        assertEquals("T7", his.intent.getStringExtra("KEY_INFO"))
        JobUi.wait { rows(his).containsAll(listOf("历史稽查记录", "王五", "拜访时间:", "2024-05-01 10:00")) }
        val ask = backend.calls("visitPlanDetailReportVo/findByConditions").single()
        assertEquals(listOf("T7", "1"), listOf(ask.param("clientCode"), ask.param("page")))
    }

    // ---- J27: freezer inspection

    private fun freezerData(detail: String = """{"freezerNo": "F01", "clientName": "好运超市"}""") = """{$base,
        "$dict?dictTypeCode=freezer_status": [{"dictCode": "1", "dictValue": "正常"}, {"dictCode": "2", "dictValue": "故障"}], "$dict": [],
        "$form": ${fields(hidden("freezerList"))},
        "GET /crm-sfa/v1/freezerInspect/freezerInspect/findTerminalFreezerList": [{"brand": "海尔", "deviceCode": "F01",
          "placeTerminalName": "好运超市", "freezerStatus": "1"}],
        "POST /crm-dms/v1/freezer/findByFreeDto": $detail}"""

    /** Taps the scan icon of [row]; the scanner reads [text] and returns it to [step]. */
    private fun scan(step: Activity, row: View, text: String) {
        // Grants camera permission before the tap, so the scan icon starts the scanner for a
        // result.
        shadowOf(step.application).grantPermissions(android.Manifest.permission.CAMERA)
        row.press(R.id.iconScan)
        val request = shadowOf(step).nextStartedActivityForResult
        // Builds the scanner from the exact intent the step started, delivers [text] as a scan
        // result, and feeds the scanner's result code and intent back to the step as its activity
        // result.
        val scanner = Robolectric.buildActivity(ScanQrActivity::class.java, request.intent).setup().get()
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scanner, text))
        shadowOf(step).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        JobUi.wait { true }
    }

    @Test
    fun j27_inspectTheStoresFreezers() {
        val backend = JobUi.backend(freezerData())
        JobUi.locationAt("东街1号")
        val step = openStep(VisitFreezerFragment::class.java, "dynamicFormOperationStrategyFreezerInspectModule")
        val list = step.findViewById<ViewGroup>(R.id.inventoryDataList)
        // One row must show brand, code and the dictionary label for status "1". The freezer list
        // is asked for the plan's terminal T7.
        JobUi.wait { list.childCount == 1 && AppRun.texts(list).containsAll(listOf("海尔", "F01", "正常")) }
        assertEquals("T7", backend.calls("findTerminalFreezerList").single().param("terminalCode"))
        // The scanned text carries the device code after its label. The test expects the lookup to
        // send F01 with query type "inventory", and the row to show two matches.
        scan(step, list.getChildAt(0), "设备编码:F01 产品型号SC")
        JobUi.wait { AppRun.texts(list).count { it == "一致" } == 2 }
        val ask = sent(backend, "findByFreeDto")
        assertEquals(listOf("inventory", "F01"), ask.strings("queryType", "freezerNo"))
        // Picking entry 1 of the status list gives the faulty label. It is sent as
        // newFreezerStatus "2", the dictionary code rather than the label.
        list.getChildAt(0).press(R.id.status)
        JobUi.pick(1)
        assertEquals("故障", list.getChildAt(0).shown(R.id.status))
        val row = list.getChildAt(0)
        val photos = photoGrid(row, "稽查照片")
        JobUi.takePhoto(step, JobUi.row(photos, 0).findViewById(R.id.addLayout))
        // After one photo the grid's adapter holds 2 entries, yet the submitted picture list holds
        // 1. An add entry appears to account for the difference.
        JobUi.wait { (photos.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 2 }
        JobUi.near<EditText>(row, "稽查描述", R.id.edit)!!.setText("门封破损")
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        val freezer = body["freezerList"].asJsonArray[0].asJsonObject
        // isHandwriting is "N" because the code came from a scan, not from the edit dialog.
        assertEquals(listOf("F01", "门封破损", "2", "N"), freezer.strings("deviceCode", "inspectRemark", "newFreezerStatus", "isHandwriting"))
        assertEquals(1, freezer["freezerInspectPictureList"].asJsonArray.size())
        // The body's parentCode is the plan id, its clientCode is the plan's client, and its form
        // code is the step's own.
        assertEquals(listOf("p1", "T7", "dynamicFormOperationStrategyFreezerInspectModule"), body.strings("parentCode", "clientCode", "dynamicFormCode"))
        JobUi.wait { step.isFinishing }
        assertEquals("提交成功！", JobUi.toast())
    }

    @Test
    fun aHandEnteredFreezerIsFlaggedAndAnInspectionNeedsAPhotoAndARemark() {
        // Here the lookup returns F99 at another client. A hand-entered code then yields two
        // mismatches, and the row marks the listed code with a trailing "!".
        val backend = JobUi.backend(freezerData("""{"freezerNo": "F99", "clientName": "别家店"}"""))
        JobUi.locationAt("东街1号")
        val step = openStep(VisitFreezerFragment::class.java, "dynamicFormOperationStrategyFreezerInspectModule")
        val list = step.findViewById<ViewGroup>(R.id.inventoryDataList)
        JobUi.wait { list.childCount == 1 }
        list.getChildAt(0).press(R.id.iconEdit)
        dialogInput(step, "FreezerDataEditDialog", "F99")
        JobUi.wait { AppRun.texts(list).count { it == "不一致" } == 2 }
        assertEquals("F99", sent(backend, "findByFreeDto")["freezerNo"].asString)
        assertTrue(AppRun.texts(list).contains("F01!"))
        // Submission checks run in order: first a missing inspection photo, then, once a photo
        // exists, a missing remark. Neither check reaches the create endpoint.
        step.press(R.id.btnSubmit)
        assertEquals("请拍摄稽查照片", JobUi.toast())
        val row = list.getChildAt(0)
        val photos = photoGrid(row, "稽查照片")
        JobUi.takePhoto(step, JobUi.row(photos, 0).findViewById(R.id.addLayout))
        JobUi.wait { (photos.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 2 }
        step.press(R.id.btnSubmit)
        assertEquals("请输入稽查描述", JobUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
    }

    // ---- J28: stock count

    private fun stockData() = """{$base,
        "$form": ${fields(widget("warehouse", "simpleWarehouseWidget"), widget("productList", "simpleStockInspectProductWidget"))},
        "GET /b2b-dealer/v1/warehouseInfoVo/findListByConditions": [{"warehouseCode": "W1", "warehouseName": "一号仓"}],
        "GET /b2b-dealer/v1/productInventory/list": [{"productCode": "P1", "productName": "大窑汽水", "quantity": 25, "conversionRatio": 12,
          "bigUnit": "箱", "smallUnit": "瓶"}]}"""

    @Test
    fun j28_countTheStoresStock() {
        val backend = JobUi.backend(stockData())
        val step = openStep(VisitInventoryStockFragment::class.java, "dynamicFormOperationStrategyForInventoryCheck")
        JobUi.wait { step.findViewById<View>(R.id.cardWarehouse).visibility == View.VISIBLE }
        // The product list loads only after a warehouse is picked. Both warehouse and inventory
        // requests carry tenantCode "C1", the plan's customer code, not its tenant T001.
        step.press(R.id.editWarehouse)
        JobUi.pick(0)
        val list = step.findViewById<ViewGroup>(R.id.configProductList)
        JobUi.wait { list.childCount == 1 }
        assertEquals(listOf("C1", "C1", "W1"), listOf(backend.calls("warehouseInfoVo/findListByConditions").single().param("tenantCode"),
            backend.calls("productInventory/list").single().param("tenantCode"), backend.calls("productInventory/list").single().param("warehouseCode")))
        val row = list.getChildAt(0)
        assertTrue(AppRun.texts(row).containsAll(listOf("大窑汽水", "系统库存盘点：2箱1瓶")))
        assertEquals("1", step.shown(R.id.titleProductCount))
        // The first count field takes big units and the second small units, so 2 and 3 become
        // bigUnitRealInventory and smallUnitRealInventory.
        row.press(R.id.stockUser1)
        dialogInput(step, "CountEditDialog", "2")
        row.press(R.id.stockUser2)
        dialogInput(step, "CountEditDialog", "3")
        assertEquals("3", row.shown(R.id.stockUser2))
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        assertEquals(listOf("W1", "一号仓"), body["warehouse"].asJsonObject.strings("warehouseCode", "warehouseName"))
        val product = body["productList"].asJsonArray.single().asJsonObject
        // The system stock goes out split the same way it is shown, "2" and "1", beside the
        // entered counts and both unit names.
        assertEquals(listOf("P1", "2", "1", "2", "3", "箱", "瓶"), product.strings("productCode", "bigUnitSystemInventory",
            "smallUnitSystemInventory", "bigUnitRealInventory", "smallUnitRealInventory", "bigUnit", "smallUnit"))
        // Both id and parentCode carry the plan id p1. The step business code is b1.
        assertEquals(listOf("p1", "p1", "s1", "b1"), body.strings("id", "parentCode", "dynamicKey", "stepBusinessCode"))
        JobUi.wait { step.isFinishing }
        assertEquals("提交成功！", JobUi.toast())
    }

    @Test
    fun aStockCountNeedsAWarehouseAndACountPerProduct() {
        val backend = JobUi.backend(stockData())
        // The same screen also runs under the stock-inspect form code. Here it checks the
        // warehouse before the product counts, and names the first uncounted product in the
        // message.
        val step = openStep(VisitInventoryStockFragment::class.java, "dynamicFormOperationStrategyStockInspectModule")
        JobUi.wait { step.findViewById<View>(R.id.cardWarehouse).visibility == View.VISIBLE }
        val submit = step.findViewById<View>(R.id.btnSubmit)
        submit.press()
        assertEquals("请选择仓库", JobUi.toast())
        step.press(R.id.editWarehouse)
        JobUi.pick(0)
        JobUi.wait { step.findViewById<ViewGroup>(R.id.configProductList).childCount == 1 }
        submit.press()
        assertEquals("请填写[大窑汽水]线下实盘库存", JobUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
    }

    @Test
    fun aNewStockCountReopenedFromItsDraftIsStillCreated() {
        val backend = JobUi.backend(stockData())
        val first = openStep(VisitInventoryStockFragment::class.java, "dynamicFormOperationStrategyForInventoryCheck")
        JobUi.wait { first.findViewById<View>(R.id.cardWarehouse).visibility == View.VISIBLE }
        first.press(R.id.editWarehouse)
        JobUi.pick(0)
        JobUi.wait { first.findViewById<ViewGroup>(R.id.configProductList).childCount == 1 }
        // Pausing the first screen before finishing it must keep its picked warehouse and
        // products. The second screen opens with both restored.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(first)
        first.finish()
        val step = openStep(VisitInventoryStockFragment::class.java, "dynamicFormOperationStrategyForInventoryCheck")
        val row = step.findViewById<ViewGroup>(R.id.configProductList)
        JobUi.wait { row.childCount == 1 && step.shown(R.id.editWarehouse) == "一号仓" }
        row.getChildAt(0).press(R.id.stockUser1)
        dialogInput(step, "CountEditDialog", "2")
        row.getChildAt(0).press(R.id.stockUser2)
        dialogInput(step, "CountEditDialog", "3")
        step.press(R.id.btnSubmit)
        JobUi.wait { step.isFinishing }
        // Although the form came back from a draft, submitting still calls create once and update
        // never.
        assertEquals(listOf(1, 0), listOf(backend.calls("handleCreateForm").size, backend.calls("handleUpdateForm").size))
    }

    // ---- J29: price inspection

    private fun priceData() = """{$base,
        "$form": ${fields(hidden("productList"))},
        "GET /crm-mdm/v1/productLevel/lazyTree": [],
        "GET /crm-mdm/v1/product/report/findProductSuggestRetailPricePage": {"size": 20,
          "records": [{"id": "g1", "productCode": "P1", "productName": "大窑汽水", "barCode": "690", "smallUnit": "瓶", "price": "3"}]}}"""

    @Test
    fun j29_inspectRetailPrices() {
        val backend = JobUi.backend(priceData())
        val step = openStep(VisitPriceFragment::class.java, price)
        JobUi.wait { step.findViewById<View>(R.id.cardProduct).visibility == View.VISIBLE }
        // The picker asks suggested prices for client type "customer" and the plan's client code,
        // not the terminal type.
        step.press(R.id.btnAddProduct)
        val picker = next(step)
        val goods = picker.findViewById<RecyclerView>(R.id.rightList)
        JobUi.row(goods, 0).press(R.id.delete)
        val ask = backend.calls("findProductSuggestRetailPricePage").single()
        assertEquals(listOf("customer", "T7"), listOf(ask.param("clientType"), ask.param("clientCode")))
        picker.press(R.id.btnSubmit)
        JobUi.wait { picker.isFinishing }
        assertEquals("1", step.shown(R.id.titleProductCount))
        val row = step.findViewById<ViewGroup>(R.id.configProductList).getChildAt(0)
        // The system price "3" is shown as "3.00". An entered "3.5" is shown as "3.50" and makes
        // the status mark visible.
        assertTrue(AppRun.texts(row).containsAll(listOf("大窑汽水", "商品条码：690", "单位：瓶", "系统终端零售价格：3.00 元")))
        row.press(R.id.priceUser)
        dialogInput(step, "PriceEditDialog", "3.5")
        assertEquals("3.50", row.shown(R.id.priceUser))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.status).visibility)
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        val product = body["productList"].asJsonArray.single().asJsonObject
        // The body sends the system price formatted, "3.00", and the real price as typed, "3.5",
        // with the qualified flag. productCount equals the number of listed products.
        assertEquals(listOf("P1", "3.00", "3.5", "true"), product.strings("productCode", "systemRetailPrice", "realRetailPrice", "whetherQualified"))
        assertEquals(1, body["productCount"].asInt)
        assertEquals(listOf("p1", price), body.strings("parentCode", "dynamicFormCode"))
        JobUi.wait { step.isFinishing }
        assertEquals("提交成功！", JobUi.toast())
    }

    @Test
    fun aPriceInspectionNeedsAProductAndShowsAServerError() {
        // dropLast(1) removes the closing brace of the price data so that more stub entries fit
        // before it closes again. Inside a raw string, ${'$'} writes a literal dollar sign, so the
        // update stub answers code 500 with a message.
        val backend = JobUi.backend(priceData().dropLast(1) + """, "POST /crm-sfa/v1/template/dynamicTemplate/handleUpdateForm":
            {"${'$'}code": 500, "${'$'}message": "巡查已关闭"}}""")
        // A saved record r9 with one product whose real price "3" prefills the price field as
        // "3.00".
        val his = """{"abstractDynamicTemplateModel": {"id": "r9", "productList": [{"productCode": "P1", "productName": "大窑汽水",
            "unitName": "瓶", "systemRetailPrice": "3", "realRetailPrice": "3"}]}}"""
        val step = openStep(VisitPriceFragment::class.java, price, his)
        val list = step.findViewById<ViewGroup>(R.id.configProductList)
        JobUi.wait { list.childCount == 1 && step.findViewById<View>(R.id.cardProduct).visibility == View.VISIBLE }
        assertEquals("3.00", list.getChildAt(0).shown(R.id.priceUser))
        list.getChildAt(0).press(R.id.delete)
        // With its only product removed the step refuses to submit, and no update call is made.
        step.press(R.id.btnSubmit)
        assertEquals("请添加商品", JobUi.toast())
        assertTrue(backend.calls("handleUpdateForm").isEmpty())
        JobUi.wait { true }
        // with a product again, the saved record is updated under its id
        org.greenrobot.eventbus.EventBus.getDefault().post(com.biz.dayao.ui.daily.price.VisitPriceProductFragmentEvent(arrayListOf(
            Gson().fromJson("""{"productCode": "P2", "productName": "大窑橙"}""", com.biz.dayao.entity.rep.VisitProductEntity::class.java))))
        // The event above adds P2 without the picker. Because the step was opened from record r9,
        // the submit goes to the update endpoint with that id. The endpoint's error message is
        // shown in a dialog, and the step stays open.
        step.press(R.id.btnSubmit)
        JobUi.wait { AppRun.dialogMessage() == "巡查已关闭" }
        assertEquals("r9", sent(backend, "handleUpdateForm")["id"].asString)
        assertFalse(step.isFinishing)
    }

    // ---- J25: store execution photos

    private fun photoData(vararg albums: String) = """{$base, "$dict": [],
        "$form": ${fields()},
        "GET /crm-sfa/v1/terminalExecutionPhoto/terminalExecutionPhoto/findTerminalActivityList": [{"activityCode": "A1",
          "activityName": "夏日陈列", "activityStartDate": "2024-06-01 00:00:00", "activityEndDate": "2024-06-30 00:00:00",
          "photoAlbumList": [${albums.joinToString { """{"albumCode": "$it", "albumName": "$it", "required": true, "maxPictureNumber": 3}""" }}]}]}"""

    /**
     * The photo list placed near the album's title inside the step's config list.
     */
    private fun album(step: Activity, name: String): RecyclerView = JobUi.near(step.findViewById(R.id.configList), name, R.id.photoList)!!

    @Test
    fun j25_takeStoreExecutionPhotos() {
        val backend = JobUi.backend(photoData("堆头照"))
        val step = openStep(VisitPhotoFragment::class.java, "dynamicFormOperationStrategyTerminalExecutionPhotoModule")
        JobUi.wait { rows(step).containsAll(listOf("夏日陈列", "2024-06-01 ~ 2024-06-30", "堆头照")) }
        // The activity list is asked for terminal T7 with visit type "visit". Steps opened this
        // way are not audits.
        assertEquals(listOf("T7", "visit"), backend.calls("findTerminalActivityList").single().let { listOf(it.param("terminalCode"), it.param("visitType")) })
        val photos = album(step, "堆头照")
        JobUi.takePhoto(step, JobUi.row(photos, 0).findViewById(R.id.addLayout))
        JobUi.wait { photos.adapter!!.itemCount == 2 }
        // The upload must carry the watermark "wm" answered by the base stub, as a part starting
        // "markimage|markValue=".
        assertTrue(backend.calls("fileUpload/default").single().parts.any { it.text.startsWith("markimage|markValue=wm") })
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        val activity = body["activityPhoto"].asJsonArray.single().asJsonObject
        assertEquals("A1", activity["activityCode"].asString)
        // The body nests pictures under activity and then album, one picture here, with id and
        // parentCode both set to the plan id.
        assertEquals(1, activity["photoAlbumList"].asJsonArray[0].asJsonObject["pictureList"].asJsonArray.size())
        assertEquals(listOf("p1", "p1", "T7"), body.strings("id", "parentCode", "clientCode"))
        JobUi.wait { step.isFinishing }
        assertEquals("提交成功！", JobUi.toast())
    }

    @Test
    fun aStartedActivityNeedsEveryRequiredAlbumAndUnsavedPhotosAreAskedAbout() {
        val backend = JobUi.backend(photoData("堆头照", "价签照"))
        val step = openStep(VisitPhotoFragment::class.java, "dynamicFormOperationStrategyTerminalExecutionPhotoModule")
        JobUi.wait { rows(step).containsAll(listOf("堆头照", "价签照")) }
        val photos = album(step, "堆头照")
        JobUi.takePhoto(step, JobUi.row(photos, 0).findViewById(R.id.addLayout))
        JobUi.wait { photos.adapter!!.itemCount == 2 }
        // With two required albums and one photographed, submission names the activity and the
        // missing album and calls nothing.
        step.press(R.id.btnSubmit)
        assertEquals("活动:夏日陈列 拍照项目: 价签照未完成！", JobUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
        // Going back with a photo not yet submitted shows a confirm dialog instead of leaving.
        // checkNotUploadImage reports unsaved photos for plan p1, and the dialog's first button
        // closes the step.
        step.onBackPressed()
        JobUi.wait { step.supportFragmentManager.findFragmentByTag("VisitPhotoConfirmDialog")?.view != null }
        val ask = step.supportFragmentManager.findFragmentByTag("VisitPhotoConfirmDialog")!!.requireView()
        assertEquals("当前终端执行拍照还有未提交的照片，是否需要返回？", ask.shown(R.id.message))
        assertTrue(VisitPhotoFragment.checkNotUploadImage("p1"))
        assertFalse(step.isFinishing)
        ask.press(R.id.btn1)
        JobUi.wait { step.isFinishing }
    }

    @Test
    fun anUnsavedPhotosDialogClosesWhenTheScreenIsRecreated() {
        JobUi.backend(photoData("堆头照"))
        // stepScreen returns the controller, so the test can recreate the activity. The photo is
        // taken first, so that back shows the dialog whose closing on recreation is checked.
        val screen = Steps.stepScreen(plan, VisitPhotoFragment::class.java, "dynamicFormOperationStrategyTerminalExecutionPhotoModule")
        JobUi.wait { rows(screen.get()).contains("堆头照") }
        val photos = album(screen.get(), "堆头照")
        JobUi.takePhoto(screen.get(), JobUi.row(photos, 0).findViewById(R.id.addLayout))
        JobUi.wait { photos.adapter!!.itemCount == 2 }
        screen.get().onBackPressed()
        B2b.closesWhenRecreated(screen, VisitPhotoConfirmDialog::class.java)
    }

    // ---- J26: freezer asset check

    private fun assetData(found: String) = """{$base,
        "$dict?dictTypeCode=freezer_state": [{"dictCode": "normal", "dictValue": "正常"}], "$dict": [],
        "$form": ${fields()},
        "GET /crm-sfa/v1/assetsCheck/assetsCheck/findTerminalFreezerList": [{"brand": "海尔", "deviceCode": "F01",
          "placeTerminalName": "好运超市", "freezerStatus": "normal", "deposit": "500"}],
        "GET /crm-dms/v1/freezer/analysisUrl": {"freezerNo": "F02"},
        "GET /crm-dms/v1/freezer/findByFreezerNo": $found,
        "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode": "T7", "latitude": 30.5, "longitude": 114.3}}"""

    /** The photo grid under the title starting with [title] in [root]. */
    private fun photoGrid(root: View, title: String): RecyclerView {
        // Depth-first search for the first TextView whose text starts with [title]. The grid is
        // then the photo list in the closest ancestor that contains one, so the grid follows that
        // title's section. A missing title fails the test at the non-null assertion.
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.text.startsWith(title) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root)!!
        while (v.findViewById<View>(R.id.photoList) == null) v = v.parent as View
        return v.findViewById(R.id.photoList)
    }

    @Test
    fun j26_checkFreezerAssetsByScanning() {
        val backend = JobUi.backend(assetData("""{"freezerNo": "F01", "clientName": "好运超市", "clientCode": "T7"}"""))
        JobUi.locationAt("东街1号")
        val step = openStep(VisitInventoryFragment::class.java, "dynamicFormOperationStrategyAssetsCheckModule")
        val list = step.findViewById<ViewGroup>(R.id.list)
        // A row shows brand, code, the status label from the freezer_state dictionary, and the
        // deposit.
        JobUi.wait { AppRun.texts(list).containsAll(listOf("海尔", "F01", "正常", "500")) }
        assertEquals("T7", backend.calls("assetsCheck/findTerminalFreezerList").single().param("terminalCode"))
        AppRun.pass(600)
        JobUi.fix { true }
        scan(step, list.getChildAt(0), "设备编码:F01 产品型号SC")
        // The found freezer is F01 at T7, matching both code and terminal, and the offset shows 0
        // metres. The body below sends both matches as "true" and offsetDistance "0".
        JobUi.wait { AppRun.texts(list).count { it == "一致" } == 2 && AppRun.texts(list).contains("偏移0米") }
        assertEquals("F01", backend.calls("findByFreezerNo").single().param("freezerNo"))
        assertEquals("T7", backend.calls("findDetailByTerminalCode").single().param("terminalCode"))
        val photos = photoGrid(list, "盘点照片")
        JobUi.takePhoto(step, JobUi.row(photos, 0).findViewById(R.id.addLayout))
        // Waits first for the upload and then for the regrown grid. Each wait looks the grid up
        // again because the list rebuilds its rows.
        JobUi.wait { backend.calls("fileUpload/default").isNotEmpty() }
        JobUi.wait { photoGrid(list, "盘点照片").adapter!!.itemCount == 2 }
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        val freezer = body["freezerList"].asJsonArray.single().asJsonObject
        assertEquals(listOf("F01", "true", "true", "0", "N"), freezer.strings("deviceCode", "deviceCodeMatch", "terminalMatch", "offsetDistance", "isHandwriting"))
        assertEquals(1, freezer["pictureList"].asJsonArray.size())
        assertEquals(listOf("p1", "dynamicFormOperationStrategyAssetsCheckModule"), body.strings("parentCode", "dynamicFormCode"))
        JobUi.wait { step.isFinishing }
        assertEquals("提交成功！", JobUi.toast())
    }

    @Test
    fun anAssetCheckNeedsAScanAndAPhotoAndResolvesALinkQr() {
        val backend = JobUi.backend(assetData("""{"freezerNo": "F02", "clientName": "别家店", "clientCode": "T8"}"""))
        JobUi.locationAt("东街1号")
        val step = openStep(VisitInventoryFragment::class.java, "dynamicFormOperationStrategyAssetsCheckModule")
        val list = step.findViewById<ViewGroup>(R.id.list)
        JobUi.wait { AppRun.texts(list).contains("F01") }
        val submit = step.findViewById<View>(R.id.btnSubmit)
        // Submitting before any scan names the unscanned freezer. The scanned link goes to
        // analysisUrl as qrUrl, and the code F02 it resolves to is then looked up. That freezer
        // belongs to T8, so both checks show a mismatch, and a photo is still required.
        submit.press()
        assertEquals("[F01]请扫码", JobUi.toast())
        scan(step, list.getChildAt(0), "http://qr.example/f2")
        JobUi.wait { AppRun.texts(list).count { it == "不一致" } == 2 }
        assertEquals("http://qr.example/f2", backend.calls("analysisUrl").single().param("qrUrl"))
        assertEquals("F02", backend.calls("findByFreezerNo").single().param("freezerNo"))
        submit.press()
        assertEquals("请拍照", JobUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
    }

    @Test
    fun anAssetCheckWithoutFreezersIsNotSubmitted() {
        // The regex takes "findTerminalFreezerList": [ up to the first "]" and swaps the array for
        // an empty one. This works because the listed freezer object has no "]" inside it.
        val backend = JobUi.backend(assetData("{}").replace(Regex("""findTerminalFreezerList": \[[^\]]*]"""), """findTerminalFreezerList": []"""))
        val step = openStep(VisitInventoryFragment::class.java, "dynamicFormOperationStrategyAssetsCheckModule")
        JobUi.wait { backend.calls("assetsCheck/findTerminalFreezerList").isNotEmpty() }
        step.press(R.id.btnSubmit)
        assertEquals("无盘点数据", JobUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
    }

    /** A history list opened from [step]'s 历史 button: [path] is asked for T7, a date filter asks again; a row opens its detail. */
    private fun history(step: FragmentParentActivity, backend: Backend, path: String, date: String, vararg row: String): FragmentParentActivity {
        // Opens history for T7 and waits for a row with [row]'s texts. It then picks a date, which
        // must trigger a second query carrying T7 and, under the [date] parameter, the date shown
        // in the filter, and finally opens the first row's detail.
        step.press(R.id.his)
        val his = next(step)
        assertEquals("T7", his.intent.getStringExtra("KEY_INFO"))
        val list = his.findViewById<RecyclerView>(R.id.list)
        JobUi.wait { AppRun.texts(JobUi.row(list, 0)).containsAll(row.toList()) }
        his.press(R.id.searchLayout)
        JobUi.pick()
        JobUi.wait { backend.calls(path).size == 2 }
        assertEquals(listOf("T7", his.shown(R.id.filterTime)), backend.calls(path).last().let { listOf(it.param("clientCode"), it.param(date)) })
        JobUi.row(list, 0).press()
        return next(his)
    }

    @Test
    fun pastPriceInspectionsByDate() {
        // The history detail sends system price "3" and real price "4". The detail screen shows
        // both with two decimals.
        val backend = JobUi.backend(priceData().dropLast(1) + """,
            "GET /crm-sfa/v1/priceInspect/priceInspect/findByCondition": {"size": 20, "records": [{"id": "h1", "modifyName": "王五", "modifyTime": "2024-05-01"}]},
            "GET /crm-sfa/v1/priceInspect/priceInspect/findDetailById": {"modifyName": "王五", "clientName": "好运超市",
              "productList": [{"productName": "大窑汽水", "systemRetailPrice": "3", "realRetailPrice": "4", "unit": "瓶", "whetherQualified": true}]}}""")
        val step = openStep(VisitPriceFragment::class.java, price)
        JobUi.wait { step.findViewById<View>(R.id.cardProduct).visibility == View.VISIBLE }
        // Price history queries findByCondition and passes the date as createTime. Its rows show
        // the modifier and modify time.
        val detail = history(step, backend, "findByCondition", "createTime", "王五", "2024-05-01")
        JobUi.wait { rows(detail).containsAll(listOf("好运超市", "大窑汽水", "系统终端零售价格：3.00", "4.00", "不合格")) }
        assertEquals("h1", backend.calls("findDetailById").single().param("id"))
    }

    @Test
    fun pastFreezerChecksByDate() {
        // Here the detail reports deviceCodeMatch false and status "2", which the detail screen
        // shows as a mismatch and as the faulty label from the freezer_status dictionary.
        val backend = JobUi.backend(freezerData().dropLast(1) + """,
            "GET /crm-sfa/v1/assetsCheck/assetsCheck/findByConditions": {"size": 20, "records": [{"id": "h1", "modifyName": "王五", "modifyTime": "2024-05-01"}]},
            "GET /crm-sfa/v1/assetsCheck/assetsCheck/findDetailById": {"freezerList": [{"brand": "海尔", "deviceCode": "F01",
              "deviceCodeMatch": false, "freezerStatus": "2"}]}}""")
        JobUi.locationAt("东街1号")
        val step = openStep(VisitFreezerFragment::class.java, "dynamicFormOperationStrategyFreezerInspectModule")
        JobUi.wait { step.findViewById<ViewGroup>(R.id.inventoryDataList).childCount == 1 }
        val detail = history(step, backend, "assetsCheck/findByConditions", "createTime", "王五", "盘点时间:")
        JobUi.wait { rows(detail).containsAll(listOf("历史盘点记录", "海尔", "F01", "不一致", "故障")) }
        assertEquals("h1", backend.calls("assetsCheck/findDetailById").single().param("id"))
    }

    /** A freezer under repair, with the statuses it may change to. */
    private fun repairingData() = assetData("{}").replace(""""freezerStatus": "normal"""", """"freezerStatus": "repairing",
        "freezerStatusOperationList": [{"newFreezerStatus": "repaired", "operationName": "维修完成"}, {"newFreezerStatus": "scrap", "operationName": "报废"}]""")

    @Test
    fun aFreezerStatusDialogClosesWhenTheScreenIsRecreated() {
        JobUi.backend(repairingData())
        val screen = Steps.stepScreen(plan, VisitInventoryFragment::class.java, "dynamicFormOperationStrategyAssetsCheckModule")
        val list = screen.get().findViewById<ViewGroup>(R.id.list)
        JobUi.wait { AppRun.texts(list).contains("F01") }
        // The status button opens VisitInventoryChangeStatusDialog. Recreating the screen must
        // close it.
        list.getChildAt(0).press(R.id.btnError)
        B2b.closesWhenRecreated(screen, VisitInventoryChangeStatusDialog::class.java)
    }

    @Test
    fun aFreezerStatusChangeIsPickedFromItsOperations() {
        JobUi.backend(repairingData())
        val step = openStep(VisitInventoryFragment::class.java, "dynamicFormOperationStrategyAssetsCheckModule")
        val list = step.findViewById<ViewGroup>(R.id.list)
        JobUi.wait { AppRun.texts(list).contains("F01") }
        val fm = step.supportFragmentManager
        // Opens the status dialog, picks operation i, and confirms. Index 0 is "维修完成" and index 1
        // is "报废", in the stub's order.
        fun change(i: Int) {
            list.getChildAt(0).press(R.id.btnError)
            JobUi.wait { fm.findFragmentByTag("SelectMultipleDialog")?.view != null }
            val pick = fm.findFragmentByTag("SelectMultipleDialog")!!.requireView()
            JobUi.row(pick.findViewById(R.id.dataList), i).press()
            pick.press(R.id.btn_confirm)
        }
        // Scrapping needs a further dialog that refuses confirmation without a remark. The
        // repaired operation sets the row's status label directly.
        change(1)
        JobUi.wait { fm.findFragmentByTag("FreezerPutChangeStatusDialog")?.view != null }
        val put = fm.findFragmentByTag("FreezerPutChangeStatusDialog")!!.requireView()
        put.press(R.id.btn_confirm)
        assertEquals("请填写备注", JobUi.toast())
        put.press(R.id.btn_cancel)
        change(0)
        JobUi.wait { list.getChildAt(0).shown(R.id.status) == "维修完成" }
    }

    @Test
    fun productsPickedForAStockCountLeaveOutListedOnesAndCanBeRemoved() {
        // Adds the product-selection page. Its request excludes the product already listed,
        // "[P1]", and uses tenant T001, unlike the warehouse and inventory requests, which use C1.
        val backend = JobUi.backend(stockData().dropLast(1) + """, "GET /crm-mdm/v1/productLevel/lazyTree": [],
            "GET /crm-mdm/v1/product/product/findProductSelectPage": {"size": 20, "records": [{"id": "g2", "productCode": "P2", "productName": "大窑橙"}]}}""")
        val step = openStep(VisitInventoryStockFragment::class.java, "dynamicFormOperationStrategyForInventoryCheck")
        JobUi.wait { step.findViewById<View>(R.id.cardWarehouse).visibility == View.VISIBLE }
        step.press(R.id.editWarehouse)
        JobUi.pick(0)
        val list = step.findViewById<ViewGroup>(R.id.configProductList)
        JobUi.wait { list.childCount == 1 }
        step.press(R.id.btnAddProduct)
        val picker = next(step)
        JobUi.row(picker.findViewById(R.id.rightList), 0).press(R.id.delete)
        val ask = backend.calls("findProductSelectPage").single()
        assertEquals(listOf("[P1]", "T001"), listOf(ask.param("excludeProductCodes"), ask.param("tenantCode")))
        picker.press(R.id.btnSubmit)
        JobUi.wait { picker.isFinishing && list.childCount == 2 }
        assertEquals("2", step.shown(R.id.titleProductCount))
        // Products from inventory cannot be removed, while picked ones can. Removing the picked
        // row brings the count from 2 back to 1 and leaves the inventory product first.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { list.getChildAt(it).findViewById<View>(R.id.delete).visibility })
        list.getChildAt(1).press(R.id.delete)
        assertEquals("1", step.shown(R.id.titleProductCount))
        assertEquals("大窑汽水", list.getChildAt(0).shown(R.id.productName))
    }
}
