/*
 * Robolectric tests for the steps of a terminal visit: cross-selling, activity and vehicle
 * inspections, competitor products, visit notes, problems raised as tasks, terminal data
 * inspection and the step list's order step. Each test gives JobUi.backend a JSON map from request
 * to answer, opens a step screen through Steps with extras carrying the plan, step mapping and
 * step config, drives the form and parses the body the screen posted, mostly to handleCreateForm
 * or handleUpdateForm. Steps.fields builds the dynamic form a step loads, with five hidden fields
 * first, and body checks confirm those keys come back filled from plan and config. Other tests
 * cover required-field messages, read-only finished visits and dialogs closing on recreate.
 */
package com.biz.dayao.ui.daily.visit

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import backend.Backend
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.daily.JobUi
import com.biz.dayao.ui.daily.press
import com.biz.dayao.ui.daily.shown
import com.biz.dayao.ui.daily.strings
import com.biz.dayao.ui.daily.activity.VisitActivityFragment
import com.biz.dayao.ui.daily.activity.VisitActivityStatusFragment
import com.biz.dayao.ui.daily.cart.CartCheckFragment
import com.biz.dayao.ui.daily.competition.VisitCompetitionFragment
import com.biz.dayao.ui.daily.competition.VisitCompetitionProductFragment
import com.biz.dayao.ui.daily.cross.VisitCrossSellingGoodsFragment
import com.biz.dayao.ui.daily.cross.VisitCrossSellingGoodsProductFragment
import com.biz.dayao.ui.daily.terminal.VisitTerminalDetailFragment
import com.biz.dayao.ui.dialog.BatchEditDialog
import com.biz.dayao.ui.dialog.CountEditDialog
import com.biz.dayao.ui.dialog.PriceEditDialog
import com.biz.dayao.widget.config.SelectMultipleDialog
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
import org.robolectric.android.controller.ActivityController

/** Opening a visit step's screen and reading what it sent, shared by the step tests. */
object Steps {
    /** The form a step's visitMappingConfig answers: hidden fields, then the given visible ones. */
    fun fields(vararg visible: String) = """{"dynamicFormCode": "f1", "dynamicFields": [
        ${listOf("parentCode", "clientCode", "dynamicFormCode", "dynamicKey", "stepBusinessCode").joinToString { hidden(it) }}
        ${visible.joinToString("") { ", $it" }}]}"""

    /**
     * A field with simpleNotShowWidget and no fieldName; the screens fill these themselves, as the
     * checks on parentCode, clientCode, dynamicFormCode, dynamicKey and stepBusinessCode show.
     */
    fun hidden(code: String) = """{"fieldCode": "$code", "controllKey": {"widgetCode": "simpleNotShowWidget"}}"""

    /** Opens a step's screen for [plan] with the extras VisitStepListFragment passes on a tap. */
    fun openStep(plan: String, screen: Class<*>, formCode: String, data: String? = null, edit: Boolean = true): FragmentParentActivity =
        stepScreen(plan, screen, formCode, data, edit).get()

    /** [openStep]'s screen as its controller, to recreate it as the system does on a turn. */
    fun stepScreen(plan: String, screen: Class<*>, formCode: String, data: String? = null, edit: Boolean = true): ActivityController<FragmentParentActivity> {
        // Every step screen opens as a logged-in user with a current user set.
        AppRun.login()
        JobUi.user()
        // The extras are entity objects, so the JSON is turned into them with Gson before going on
        // the intent.
        val g = Gson()
        return AppRun.screen(AppRun.host(), screen) {
            // KEY_PARAM1 is the plan: its id comes back as parentCode and its clientCode as the
            // terminal in the bodies.
            putExtra("KEY_PARAM1", g.fromJson(plan, PlanVisitListItemEntity::class.java))
            // KEY_PARAM2 is the step mapping; formCode varies per test and stepCode s1 comes back
            // as dynamicKey.
            putExtra("KEY_PARAM2", g.fromJson("""{"formCode": "$formCode", "stepCode": "s1", "stepName": "巡查", "visitType": "visit"}""",
                VisitMappingEntity::class.java))
            // KEY_PARAM3 is the step config; its stepBusinessCode b1 comes back in submitted
            // forms.
            putExtra("KEY_PARAM3", g.fromJson("""{"stepBusinessCode": "b1"}""", VisitConfigEntity::class.java))
            // KEY_DATA carries a recorded answer; with it the screen shows the recorded values and
            // submits through handleUpdateForm instead of handleCreateForm.
            if (data != null) putExtra("KEY_DATA", data)
            // KEY_EDIT false opens the step read-only: submit hidden and fields disabled.
            putExtra("KEY_EDIT", edit)
            putExtra("KEY_TYPE", "visit")
        }
    }

    /** The screen [from] started last, started. */
    fun next(from: Activity): FragmentParentActivity =
        Robolectric.buildActivity(FragmentParentActivity::class.java, JobUi.started(from)).setup().get()

    /** Types [text] into the edit dialog shown under [tag] and confirms. */
    fun dialogInput(activity: AppCompatActivity, tag: String, text: String) {
        // Showing a DialogFragment commits a fragment transaction, so the test waits until the
        // tagged fragment has a view before typing.
        JobUi.wait { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val view = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        view.findViewById<EditText>(R.id.edit).setText(text)
        // btn2 confirms the dialog.
        view.press(R.id.btn2)
        JobUi.wait { true }
    }

    /**
     * Defaults to handleCreateForm, where most step submits go; single() fails on zero or repeated
     * calls.
     */
    fun sent(backend: Backend, path: String = "handleCreateForm"): JsonObject =
        JsonParser.parseString(backend.calls(path).single().body).asJsonObject
}

@RunWith(RobolectricTestRunner::class)
class InspectionJobsTest : AppTest() {

    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    /**
     * form answers each step's dynamic form request; create receives new records.
     */
    private val form = "GET /crm-sfa/v1/dynamicform/dynamicForms/findByDynamicFormCodeAndMappingCode"
    private val create = "POST /crm-sfa/v1/template/dynamicTemplate/handleCreateForm"
    /**
     * base starts every step's data: the watermark wm that photo uploads carry, and {} answers to
     * create and update so submits succeed.
     */
    private val base = """"POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "wm",
        "$create": {}, "POST /crm-sfa/v1/template/dynamicTemplate/handleUpdateForm": {}"""

    /**
     * Shared plan: id p1 comes back as id and parentCode, clientCode T7 fills terminal queries and
     * tenantCode T001 the product query.
     */
    private val plan = """{"id": "p1", "clientCode": "T7", "clientName": "好运超市", "clientType": "terminal",
        "clientRoute": "R1", "clientAddress": "东街1号", "latitude": "30.5", "longitude": "114.3", "tenantCode": "T001", "visitStatus": "1"}"""

    /**
     * A required visible field; fieldName is the label tests find it by, and its empty message
     * reads 请填写 plus that name, e.g. 请填写备注.
     */
    private fun input(code: String, name: String, widget: String = "simpleInputWidget") =
        """{"fieldCode": "$code", "fieldName": "$name", "required": true, "controllKey": {"widgetCode": "$widget"}}"""
    private fun openStep(screen: Class<*>, formCode: String, data: String? = null, edit: Boolean = true) =
        Steps.openStep(plan, screen, formCode, data, edit)

    /**
     * Fails the test when no edit sits near the label.
     */
    private fun fieldEdit(activity: Activity, name: String): EditText = fieldEditOrNull(activity, name)!!

    /**
     * Cross-selling data: productList is hidden and filled from product rows, fleeingDealer uses a
     * dealer-select widget fed by findByCustomerDto, and the picker offers one product P1 with a
     * big and a small unit.
     */
    private fun crossData() = """{$base,
        "$form": ${fields(hidden("productList"), """{"fieldCode": "fleeingDealer", "controllKey": {"widgetCode": "simpleDealerSelectWidget"}}""", input("remark", "备注"))},
        "GET /crm-mdm/v1/customer/customer/findByCustomerDto": {"size": 100,
          "records": [{"customerCode": "D8", "customerName": "大发商贸", "channelName": "餐饮"}]},
        "GET /crm-mdm/v1/customer/customer/findCustomerDetailByIdOrCode": {"abutmentOne": {"peopleName": "李四", "peopleMobile": "13900000000"}},
        "GET /crm-mdm/v1/productLevel/lazyTree": [],
        "GET /crm-mdm/v1/product/product/findProductSelectPage": {"size": 20,
          "records": [{"id": "g1", "productCode": "P1", "productName": "大窑汽水", "barCode": "690", "bigUnit": "箱", "smallUnit": "瓶"}]}}"""

    @Test
    fun j30_crossSellingInspection() {
        val backend = JobUi.backend(crossData())
        val step = openStep(VisitCrossSellingGoodsFragment::class.java, "dynamicFormOperationStrategyFleeingProductInspectModule")
        // The dealer card shows name and channel from findByCustomerDto and the contact from
        // findCustomerDetailByIdOrCode.
        JobUi.wait { AppRun.texts(step.findViewById(R.id.configCustList)).containsAll(listOf("大发商贸", "餐饮", "李四", "13900000000")) }
        // The dealer query is filtered by the plan's terminal code.
        assertEquals("T7", backend.calls("findByCustomerDto").first().param("terminalCode"))

        step.press(R.id.btnAddProduct)
        // next builds the product picker from the intent the add tap fired.
        val picker = next(step)
        val goods = picker.findViewById<RecyclerView>(R.id.rightList)
        // The picker's right-hand list fills after its query is answered, so the test waits for
        // the one product.
        JobUi.wait { goods.adapter!!.itemCount == 1 }
        // The product query carries the plan's tenantCode.
        assertEquals("T001", backend.calls("findProductSelectPage").single().param("tenantCode"))
        // Tapping the row's delete view puts the product in the cart, whose count then reads 1.
        JobUi.row(goods, 0).press(R.id.delete)
        assertEquals("1", picker.shown(R.id.cartCount))
        picker.press(R.id.btnSubmit)
        JobUi.wait { picker.isFinishing }
        // Submitting the picker hands the product to the step, whose product count shows 1.
        assertEquals("1", step.shown(R.id.titleProductCount))

        val row = step.findViewById<ViewGroup>(R.id.configProductList).getChildAt(0)
        // The row shows name, barcode label, big unit and small unit.
        assertTrue(AppRun.texts(row).containsAll(listOf("大窑汽水", "商品条码：690", "箱", "瓶")))
        row.press(R.id.stockUser1)
        // stockUser1 opens CountEditDialog; the 3 typed there is sent as
        // bigUnitFleeingProductCount.
        dialogInput(step, "CountEditDialog", "3")
        row.press(R.id.price)
        dialogInput(step, "PriceEditDialog", "1234.5")
        // 1234.5 is shown with grouping and two decimals, 1,234.50, while the body keeps 1234.5.
        assertEquals("1,234.50", row.shown(R.id.price))
        row.press(R.id.code)
        dialogInput(step, "BatchEditDialog", "B0601")
        // The count still reads 3 after the price and batch dialogs, so each dialog writes only
        // its own field.
        assertEquals("3", row.shown(R.id.stockUser1))

        step.press(R.id.editWarehouse)
        JobUi.pick(0)
        // editWarehouse picks the dealer that is sent as fleeingDealer.
        assertEquals("大发商贸", step.shown(R.id.editWarehouse))
        fieldEdit(step, "备注").setText("邻县货")
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        val product = body["productList"].asJsonArray[0].asJsonObject
        assertEquals(listOf("P1", "3", "1234.5", "B0601"),
            product.strings("productCode", "bigUnitFleeingProductCount", "fleeingProductAmount", "batchNumber"))
        assertEquals(listOf("D8", "邻县货"), listOf(body["fleeingDealer"].asJsonObject["customerCode"].asString, body["remark"].asString))
        // Hidden fields come back filled: id and parentCode p1, clientCode T7, dynamicFormCode the
        // opened formCode, dynamicKey the stepCode s1 and stepBusinessCode b1.
        assertEquals(listOf("p1", "p1", "T7", "dynamicFormOperationStrategyFleeingProductInspectModule", "s1", "b1"),
            body.strings("id", "parentCode", "clientCode", "dynamicFormCode", "dynamicKey", "stepBusinessCode"))
        JobUi.wait { step.isFinishing }
        // Step screens toast 提交成功！ with a full-width mark, unlike the terminal form's 提交成功.
        assertEquals("提交成功！", JobUi.toast())
    }

    @Test
    fun aStepFormChecksItsRequiredPartsAndShowsAServerError() {
        // dropLast(1) removes the closing brace so one more entry can be appended; ${'$'} writes a
        // literal $ in the raw string. The appended create answer carries $code 500 and $message,
        // and the test expects that answer to be served.
        val backend = JobUi.backend(crossData().dropLast(1) + """, "$create": {"${'$'}code": 500, "${'$'}message": "表单已关闭"}}""")
        val step = openStep(VisitCrossSellingGoodsFragment::class.java, "dynamicFormOperationStrategyFleeingProductInspectModule")
        JobUi.wait { fieldEditOrNull(step, "备注") != null }
        val submit = step.findViewById<View>(R.id.btnSubmit)
        submit.press()
        // With no product the check stops at the product list first.
        assertEquals("请添加商品", JobUi.toast())
        // Posting VisitInventoryStockProductEvent gives the screen one product without the picker;
        // the next message moves on to the remark.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.biz.dayao.ui.daily.stock.VisitInventoryStockProductEvent(
            arrayListOf(Gson().fromJson("""{"productCode": "P1"}""", com.biz.dayao.entity.rep.VisitProductEntity::class.java))))
        submit.press()
        assertEquals("请填写备注", JobUi.toast())
        // Neither stopped submit sends the form.
        assertTrue(backend.calls("handleCreateForm").isEmpty())
        fieldEdit(step, "备注").setText("x")
        submit.press()
        // The server's $message is shown in a dialog and the screen stays open.
        JobUi.wait { AppRun.dialogMessage() == "表单已关闭" }
        assertFalse(step.isFinishing)
    }

    @Test
    fun aRecordedStepIsUpdatedAndAFinishedVisitIsReadOnly() {
        // A recorded answer: the screen reads abstractDynamicTemplateModel, whose id r9 names the
        // record to update.
        val his = """{"abstractDynamicTemplateModel": {"id": "r9", "remark": "上次", "fleeingDealer": {"customerCode": "D8", "customerName": "大发商贸"},
            "productList": [{"productCode": "P1", "productName": "大窑汽水", "bigUnitFleeingProductCount": 2}]}}"""
        val backend = JobUi.backend(crossData())
        // his goes in as KEY_DATA, so the step opens on the recorded answer.
        val step = openStep(VisitCrossSellingGoodsFragment::class.java, "dynamicFormOperationStrategyFleeingProductInspectModule", his)
        JobUi.wait { fieldEditOrNull(step, "备注")?.text?.toString() == "上次" }
        assertEquals("大发商贸", step.shown(R.id.editWarehouse))
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleUpdateForm").isNotEmpty() }
        val body = sent(backend, "handleUpdateForm")
        // The update targets r9 and resends the recorded count 2 with no edit made.
        assertEquals("r9", body["id"].asString)
        assertEquals(2, body["productList"].asJsonArray[0].asJsonObject["bigUnitFleeingProductCount"].asInt)
        assertTrue(backend.calls("handleCreateForm").isEmpty())

        val done = openStep(VisitCrossSellingGoodsFragment::class.java, "dynamicFormOperationStrategyFleeingProductInspectModule", his, edit = false)
        JobUi.wait { fieldEditOrNull(done, "备注") != null }
        // Read-only: no submit button and a disabled remark.
        assertEquals(View.GONE, done.findViewById<View>(R.id.btnSubmit).visibility)
        assertFalse(fieldEdit(done, "备注").isEnabled)
    }

    @Test
    fun aProductsCountPriceAndBatchDialogsCloseWhenTheScreenIsRecreated() {
        JobUi.backend(crossData())
        val his = """{"abstractDynamicTemplateModel": {"id": "r9", "productList": [{"productCode": "P1", "productName": "大窑汽水"}]}}"""
        // One controller serves all three dialogs, since each recreate replaces the activity it
        // holds.
        val screen = Steps.stepScreen(plan, VisitCrossSellingGoodsFragment::class.java, "dynamicFormOperationStrategyFleeingProductInspectModule", his)
        val dialogs = listOf(R.id.stockUser1 to CountEditDialog::class.java, R.id.price to PriceEditDialog::class.java, R.id.code to BatchEditDialog::class.java)
        // rows is a lambda so each call looks the list up in the controller's current activity
        // rather than the one recreated away.
        val rows = { screen.get().findViewById<ViewGroup>(R.id.configProductList) }
        for ((field, dialog) in dialogs) {
            JobUi.wait { rows().childCount == 1 }
            rows().getChildAt(0).press(field)
            // The dialog opened by the press is then checked through B2b.closesWhenRecreated, once
            // per row field.
            B2b.closesWhenRecreated(screen, dialog)
        }
    }

    /**
     * Result dictionary: pick(0) takes 合格 and sends inspectionResult 1, pick(1) takes 不合格 and
     * sends 0, as j31 and j32 check.
     */
    private val qualified = """"$dict?dictTypeCode=sfa_visit_qualified": [{"dictCode": "1", "dictValue": "合格"}, {"dictCode": "0", "dictValue": "不合格"}]"""

    @Test
    fun j31_activityExecutionInspection() {
        // Activity data: one joined activity, a null answer to findDetailByDto and a form with
        // hidden inspectionResult and a required 说明.
        val backend = JobUi.backend("""{$base, $qualified,
            "POST /crm-sfa/v1/actExecutionInspection/actExecutionInspection/findActExecutionList": [{"activityCode": "A1",
              "activityName": "夏日促销", "activityType": "consumer", "joinFlag": true, "createTime": "2024-05-01",
              "activityStartDate": "2024-06-01 00:00:00", "activityEndDate": "2024-06-30 00:00:00"}],
            "POST /crm-sfa/v1/actExecutionInspection/actExecutionInspection/findDetailByDto": null,
            "$form": ${fields(hidden("inspectionResult"), input("remark", "说明"))}}""")
        val step = openStep(VisitActivityStatusFragment::class.java, "dynamicFormOperationStrategyActExecutionInspectionModule")
        val list = step.findViewById<RecyclerView>(R.id.list)
        JobUi.wait { list.adapter!!.itemCount == 1 }
        // The row shows the activity name and 待稽查.
        assertTrue(AppRun.texts(JobUi.row(list, 0)).containsAll(listOf("夏日促销", "待稽查")))
        // ask parses the latest list request, so after the tab tap it reads the second one.
        val ask = { JsonParser.parseString(backend.calls("findActExecutionList").last().body).asJsonObject }
        // The first list request asks for joined activities of this terminal and plan.
        assertEquals(listOf("true", "T7", "p1"), ask().strings("joinFlag", "terminalCode", "parentCode"))
        JobUi.row(step.findViewById(R.id.statusList), 0).press()
        JobUi.wait { backend.calls("findActExecutionList").size == 2 }
        // The first status tab reloads the list with joinFlag false.
        assertEquals(false, ask()["joinFlag"].asBoolean)

        JobUi.row(list, 0).press()
        JobUi.wait { shadowOf(step).peekNextStartedActivity() != null }
        // The tap sends findDetailByDto with plan, step, terminal and activity code and starts the
        // detail screen.
        val check = sent(backend, "findDetailByDto")
        assertEquals(listOf("p1", "s1", "T7", "A1"), check.strings("parentCode", "dynamicKey", "clientCode", "activityCode"))
        val detail = next(step)
        JobUi.wait { fieldEditOrNull(detail, "说明") != null }
        // The activity period shows start and end day joined by 至, without the times.
        assertTrue(AppRun.texts(detail.findViewById(R.id.configProductList)).containsAll(listOf("夏日促销", "2024-06-01 至 2024-06-30")))
        fieldEdit(detail, "说明").setText("堆头到位")
        detail.press(R.id.btnSubmit)
        // The result must be chosen even with the remark filled.
        assertEquals("请选择稽查结果", JobUi.toast())
        detail.press(R.id.editResult)
        JobUi.pick(0)
        detail.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        // The activity's code and name are copied into the form alongside result and remark.
        assertEquals(listOf("1", "A1", "夏日促销", "堆头到位", "p1"),
            body.strings("inspectionResult", "activityCode", "activityName", "remark", "parentCode"))
        // createTime from the list answer is not copied.
        assertFalse(body.has("createTime"))
        JobUi.wait { detail.isFinishing }
    }

    @Test
    fun j32_vehicleMatchingCheck() {
        // Vehicle data: one visible field with simpleVehicleMatchingWidget and one car from
        // findCarList.
        val backend = JobUi.backend("""{$base, $qualified,
            "$form": ${fields("""{"fieldCode": "car", "controllKey": {"widgetCode": "simpleVehicleMatchingWidget"}}""")},
            "POST /b2b-dealer/v1/warehouseInfoVo/findCarList": [{"vehicleType": "厢式", "vehicleModel": "江铃", "carNumber": "鄂A123",
              "leaderName": "赵六", "phone": "13700000000"}]}""")
        val step = openStep(CartCheckFragment::class.java, "dynamicFormOperationStrategyVehicleMatchingModule")
        val cars = step.findViewById<ViewGroup>(R.id.configProductList)
        JobUi.wait { AppRun.texts(cars).containsAll(listOf("厢式", "江铃", "鄂A123", "赵六", "13700000000")) }
        // findCarList is sent the terminal code as tenantCodes, a one-element array.
        assertEquals("[\"T7\"]", sent(backend, "findCarList")["tenantCodes"].toString())
        // Submitting is tried only once cardInfo is visible.
        JobUi.wait { step.findViewById<View>(R.id.cardInfo).visibility == View.VISIBLE }
        step.press(R.id.btnSubmit)
        assertEquals("请选择稽查结果", JobUi.toast())
        // editType is the per-car result field inside the car list.
        cars.press(R.id.editType)
        JobUi.pick(1)
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val car = sent(backend)["detailList"].asJsonArray[0].asJsonObject
        // leaderName goes out as driver, and pick(1) gives result 0.
        assertEquals(listOf("鄂A123", "赵六", "0"), car.strings("carNumber", "driver", "inspectionResult"))
        JobUi.wait { step.isFinishing }
    }

    @Test
    fun j33_competitorProducts() {
        // Competitor data: an empty visible form and one competitor product, C1.
        val backend = JobUi.backend("""{$base, "$form": ${fields()},
            "GET /crm-mdm/v1/productLevel/lazyTree": [],
            "GET /crm-mdm/v1/competitiveProductManage/findByConditions": {"size": 20,
              "records": [{"competitiveCode": "C1", "competitiveName": "北冰洋", "taste": "橙味"}]}}""")
        val step = openStep(VisitCompetitionFragment::class.java, "dynamicFormOperationStrategyCompetingCollectModule")
        JobUi.wait { step.findViewById<View>(R.id.cardProduct).visibility == View.VISIBLE }
        step.press(R.id.btnAddProduct)
        val picker = next(step)
        val goods = picker.findViewById<RecyclerView>(R.id.rightList)
        // As in j30, tapping the row's delete view adds the product to the cart.
        JobUi.row(goods, 0).press(R.id.delete)
        val ask = backend.calls("competitiveProductManage/findByConditions").single()
        // The competitor query is filtered by the plan's client type and code.
        assertEquals(listOf("terminal", "T7"), listOf(ask.param("clientType"), ask.param("clientCode")))
        picker.press(R.id.btnSubmit)
        JobUi.wait { picker.isFinishing }
        val row = step.findViewById<ViewGroup>(R.id.configProductList).getChildAt(0)
        assertTrue(AppRun.texts(row).containsAll(listOf("北冰洋", "橙味")))
        step.press(R.id.btnSubmit)
        // Each missing row value is reported with the product name in brackets; the date is
        // checked before the price.
        assertEquals("[北冰洋]竞品生产日期未填写", JobUi.toast())
        row.press(R.id.editDate)
        // pick() with no index accepts the date picker's current choice; its text must look like
        // yyyy-MM-dd and is reused as the expected productionDate.
        JobUi.pick()
        val date = row.shown(R.id.editDate)
        assertTrue(date, date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        step.press(R.id.btnSubmit)
        assertEquals("[北冰洋]竞品价格未填写", JobUi.toast())
        row.findViewById<EditText>(R.id.editPrice).setText("3.5")
        row.findViewById<EditText>(R.id.editDesc).setText("新品")
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        val item = body["detailList"].asJsonArray[0].asJsonObject
        assertEquals(listOf("C1", "北冰洋", date, "3.5", "新品"),
            item.strings("productCode", "productName", "productionDate", "price", "description"))
        // productCount counts the detail rows sent.
        assertEquals(1, body["productCount"].asInt)
        JobUi.wait { step.isFinishing }
    }

    @Test
    fun j34_visitNotes() {
        // Notes data: a required text field and a required photo field allowing at most 3
        // pictures.
        val backend = JobUi.backend("""{$base, "$form": ${fields(input("shorthand", "速记内容", "simpleTextWidget"),
            """{"fieldCode": "pictures", "fieldName": "现场照片", "required": true, "controllKey": {"widgetCode": "simpleNotSelectUploadWidget", "widgetParam": {"maximum": "3"}}}""")}}""")
        val step = openStep(VisitFastLogFragment::class.java, "dynamicFormOperationStrategyVisitShorthandModule")
        JobUi.wait { fieldEditOrNull(step, "速记内容") != null }
        val submit = step.findViewById<View>(R.id.btnSubmit)
        submit.press()
        assertEquals("请填写速记内容", JobUi.toast())
        fieldEdit(step, "速记内容").setText("店主要求加货")
        submit.press()
        // The text is checked before the photo, whose message reads 请拍照 plus the field name.
        assertEquals("请拍照现场照片", JobUi.toast())
        // JobUi.near finds the photoList next to the 现场照片 label within configList.
        val photos = JobUi.near<RecyclerView>(step.findViewById(R.id.configList), "现场照片", R.id.photoList)!!
        JobUi.takePhoto(step, JobUi.row(photos, 0).findViewById(R.id.addLayout))
        // The list grows to two rows after one photo while the body holds one picture, so one row
        // is not a picture.
        JobUi.wait { photos.adapter!!.itemCount == 2 }
        // The photo is uploaded as a multipart request with a part starting
        // markimage|markValue=wm, the watermark from base.
        assertTrue(backend.calls("fileUpload/default").single().parts.any { it.text.startsWith("markimage|markValue=wm") })
        submit.press()
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        val body = sent(backend)
        assertEquals("店主要求加货", body["shorthand"].asString)
        assertEquals(1, body["pictures"].asJsonArray.size())
        assertEquals("dynamicFormOperationStrategyVisitShorthandModule", body["dynamicFormCode"].asString)
        JobUi.wait { step.isFinishing }
        assertEquals("提交成功！", JobUi.toast())
    }

    @Test
    fun aRecordedNoteShowsAndResendsItsPickedOptions() {
        // valueMapping maps shown names to codes; both fields share it.
        val mapping = """"widgetParam": {"valueMapping": {"冰柜": "1", "货架": "2"}}"""
        val backend = JobUi.backend("""{$base, "$form": ${fields(
            """{"fieldCode": "display", "fieldName": "陈列", "required": true, "controllKey": {"widgetCode": "simpleMutipleSelect", $mapping}}""",
            """{"fieldCode": "place", "fieldName": "位置", "required": true, "controllKey": {"widgetCode": "simpleSelectWidget", $mapping}}""")}}""")
        // Recorded codes: display ["2"], a list for the multiple choice, and place "1".
        val his = """{"abstractDynamicTemplateModel": {"id": "r9", "display": ["2"], "place": "1"}}"""
        val step = openStep(VisitFastLogFragment::class.java, "dynamicFormOperationStrategyVisitShorthandModule", his)
        JobUi.wait { JobUi.near<TextView>(step.findViewById(R.id.configList), "位置", R.id.edit) != null }
        // Codes are shown through the mapping: 2 as 货架, 1 as 冰柜.
        assertEquals(listOf("货架", "冰柜"), listOf("陈列", "位置").map { JobUi.near<TextView>(step.findViewById(R.id.configList), it, R.id.edit)!!.text.toString() })
        step.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("handleUpdateForm").isNotEmpty() }
        val body = sent(backend, "handleUpdateForm")
        // The update resends codes, not names, and display stays an array.
        assertEquals(listOf("2", "1"), listOf(body["display"].asJsonArray[0].asString, body["place"].asString))
    }

    @Test
    fun aMultipleChoiceDialogClosesWhenTheScreenIsRecreated() {
        JobUi.backend("""{$base, "$form": ${fields("""{"fieldCode": "display", "fieldName": "陈列", "required": true,
            "controllKey": {"widgetCode": "simpleMutipleSelect", "widgetParam": {"valueMapping": {"冰柜": "1", "货架": "2"}}}}""")}}""")
        val screen = Steps.stepScreen(plan, VisitFastLogFragment::class.java, "dynamicFormOperationStrategyVisitShorthandModule")
        // field is a lambda so the lookup uses the controller's current activity.
        val field = { JobUi.near<TextView>(screen.get().findViewById(R.id.configList), "陈列", R.id.edit) }
        JobUi.wait { field() != null }
        // Opens SelectMultipleDialog from the field.
        field()!!.press()
        B2b.closesWhenRecreated(screen, SelectMultipleDialog::class.java)
    }

    /**
     * Problem data: task title dictionary with one entry t1, a task widget, a required 问题描述, one
     * executor from userUnderling and a {} answer for the task post.
     */
    private fun questionData() = """{$base,
        "$dict?dictTypeCode=SFA_task_title": [{"dictCode": "t1", "dictValue": "陈列整改"}],
        "$form": ${fields("""{"fieldCode": "task", "controllKey": {"widgetCode": "simpleTerminalProblemTaskWidget"}}""", input("problemContent", "问题描述", "simpleTextWidget"))},
        "GET /crm-mdm/v1/adminWeb/userUnderling/findByConditions": {"size": 20,
          "records": [{"underlingUserName": "wangwu", "underlingFullName": "王五", "underlingOrgCode": "O1", "underlingPositionCode": "P9"}]},
        "POST /crm-sfa/v1/workTask/workTask": {}}"""

    @Test
    fun j35_aTerminalProblemRaisedAsATask() {
        val backend = JobUi.backend(questionData())
        val step = openStep(QuestionChangeFragment::class.java, "dynamicFormOperationStrategyTerminalProblemModule")
        JobUi.wait { step.findViewById<View>(R.id.cardTaskInfo).visibility == View.VISIBLE }
        val submit = step.findViewById<View>(R.id.btnSubmit)
        // Submit checks the title first, then the deadline.
        submit.press()
        assertEquals("请选择任务标题", JobUi.toast())
        step.press(R.id.editTask)
        JobUi.pick(0)
        submit.press()
        assertEquals("请选择截止日期", JobUi.toast())
        step.press(R.id.editTime)
        JobUi.pick()
        val day = step.shown(R.id.editTime)
        // The executor is picked on its own screen; after 600 ms its first row is tapped.
        step.press(R.id.editUser)
        val users = next(step)
        AppRun.pass(600)
        JobUi.row(users.findViewById(R.id.list), 0).press()
        // The executor query is by the current user's userName.
        assertEquals("zhangsan", backend.calls("userUnderling/findByConditions").single().param("userName"))
        JobUi.wait { users.isFinishing }
        // The chosen executor's full name is shown on the step.
        assertEquals("王五", step.shown(R.id.editUser))
        fieldEdit(step, "问题描述").setText("冰柜不制冷")
        submit.press()
        // Yes in the confirm dialog sends both the form and a task.
        confirm(step, true)
        JobUi.wait { backend.calls("workTask/workTask").isNotEmpty() }
        val form = sent(backend)
        // The form stores receverCode from the executor's underlingUserName, and task.taskTitle
        // holds the code t1 while the task request carries the shown title.
        assertEquals(listOf("wangwu", "冰柜不制冷", "t1"), listOf(form["receverCode"], form["problemContent"], form["task"].asJsonObject["taskTitle"]).map { it.asString })
        val task = sent(backend, "workTask/workTask")
        assertEquals("陈列整改", task["taskTitle"].asString)
        // endDate is the shown day with 23:59:59 appended, so a day D is sent as "D 23:59:59".
        assertEquals("$day 23:59:59", task["endDate"].asString)
        assertEquals("冰柜不制冷", task["content"].asString)
        // The task targets the plan's terminal T7 and names the executor as receiver.
        assertEquals("T7", task["taskObjects"].asJsonArray[0].asJsonObject["customerCode"].asString)
        assertEquals("wangwu", task["sfaStaffMessageReqVos"].asJsonArray[0].asJsonObject["receverCode"].asString)
        JobUi.wait { step.isFinishing }
    }

    /**
     * Waits for QuestionChangeCreateConfirmDialog, checks its question, then answers: btn2 for
     * yes, btn1 for no.
     */
    private fun confirm(activity: AppCompatActivity, yes: Boolean) {
        JobUi.wait { activity.supportFragmentManager.findFragmentByTag("QuestionChangeCreateConfirmDialog")?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag("QuestionChangeCreateConfirmDialog")!!.requireView()
        assertEquals("是否针对问题发布任务？", view.shown(R.id.message))
        view.findViewById<View>(if (yes) R.id.btn2 else R.id.btn1).press()
        JobUi.wait { true }
    }

    @Test
    fun aProblemTaskNeedsAnExecutorAndCanBeLeftOut() {
        val backend = JobUi.backend(questionData())
        val step = openStep(QuestionChangeFragment::class.java, "dynamicFormOperationStrategyTerminalProblemModule")
        JobUi.wait { fieldEditOrNull(step, "问题描述") != null }
        step.press(R.id.editTask)
        JobUi.pick(0)
        step.press(R.id.editTime)
        JobUi.pick()
        fieldEdit(step, "问题描述").setText("缺货")
        step.press(R.id.btnSubmit)
        // Yes without an executor stops at 请选择执行人 and sends no form.
        confirm(step, true)
        assertEquals("请选择执行人", JobUi.toast())
        assertTrue(backend.calls("handleCreateForm").isEmpty())
        step.press(R.id.btnSubmit)
        // No saves the form and closes the screen without a task request.
        confirm(step, false)
        JobUi.wait { step.isFinishing }
        assertEquals("缺货", sent(backend)["problemContent"].asString)
        assertTrue(backend.calls("workTask/workTask").isEmpty())
    }

    @Test
    fun aTaskConfirmDialogClosesWhenTheScreenIsRecreated() {
        JobUi.backend(questionData())
        val screen = Steps.stepScreen(plan, QuestionChangeFragment::class.java, "dynamicFormOperationStrategyTerminalProblemModule")
        val step = screen.get()
        JobUi.wait { step.findViewById<View>(R.id.cardTaskInfo).visibility == View.VISIBLE }
        step.press(R.id.editTask)
        JobUi.pick(0)
        step.press(R.id.editTime)
        JobUi.pick()
        // With title and date set, the submit brings up the confirm dialog that must close on
        // recreate.
        step.press(R.id.btnSubmit)
        B2b.closesWhenRecreated(screen, QuestionChangeCreateConfirmDialog::class.java)
    }

    @Test
    fun j36_terminalDataInspectionAndTags() {
        // Terminal detail with tag L1 and one supply whose userName appears in the managerUser
        // line.
        val terminal = """{"terminalCode": "T7", "terminalName": "好运超市", "tagList": [{"tagType": "L1", "tagDescription": "烟酒店"}],
            "supplys": [{"userName": "wangwu"}]}"""
        val backend = JobUi.backend("""{$base,
            "$dict?dictTypeCode=Inspection_result_status": [{"dictCode": "1", "dictValue": "信息无误"}],
            "$dict?dictTypeCode=Terminal_label": [{"dictCode": "L1", "dictValue": "烟酒店"}, {"dictCode": "L2", "dictValue": "夫妻店"}],
            "$dict?dictTypeCode=freezer_status": [{"dictCode": "1", "dictValue": "正常"}], "$dict": [],
            "$form": ${fields(hidden("inspectionResult"))},
            "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": $terminal,
            "GET /crm-sfa/v1/freezerInspect/freezerInspect/findTerminalFreezerList": [{"brand": "海尔", "deviceCode": "F01", "freezerStatus": "1"}],
            "POST /crm-sfa/v1/workbench/workbench/findTerminalInfo": {"visitCount": "5"},
            "POST /b2b-dealer/v1/order/statisticalIndicators": {"orderCount": "3"},
            "POST /crm-mdm/v1/terminal/terminal/updateTurnPatch": {}}""")
        val step = openStep(VisitTerminalDetailFragment::class.java, "dynamicFormOperationStrategyTerminalInspectionModule")
        // managerUser shows the first supply's userName after the 业务员： prefix.
        JobUi.wait { step.findViewById<TextView>(R.id.managerUser).text == "业务员：wangwu" }
        assertEquals("好运超市", step.shown(R.id.userName))
        val tabs = step.findViewById<RecyclerView>(R.id.tabList)
        // Tab 3 lists freezers, with the status code shown through freezer_status.
        JobUi.row(tabs, 3).press()
        JobUi.wait { AppRun.texts(step.findViewById(R.id.configListFreezer)).containsAll(listOf("F01", "正常")) }
        JobUi.row(tabs, 2).press()
        val tags = step.findViewById<RecyclerView>(R.id.configListTag)
        // Tab 2 lists the Terminal_label entries; tapping the second, L2, saves at once through
        // updateTurnPatch.
        JobUi.row(tags, 1).press()
        JobUi.wait { backend.calls("updateTurnPatch").isNotEmpty() }
        // The saved tagList holds only L2, so the tap replaced L1 instead of adding to it.
        val tag = sent(backend, "updateTurnPatch")["tagList"].asJsonArray.single().asJsonObject
        assertEquals(listOf("L2", "夫妻店"), listOf(tag["tagType"].asString, tag["tagDescription"].asString))
        JobUi.wait { JobUi.toast() == "修改成功" }

        JobUi.row(tabs, 0).press()
        val submit = step.findViewById<View>(R.id.btnSubmit)
        // Back on tab 0 the submit button is visible.
        assertEquals(View.VISIBLE, submit.visibility)
        submit.press()
        assertEquals("请选择稽查结果", JobUi.toast())
        step.press(R.id.editInspectionResult)
        JobUi.pick(0)
        submit.press()
        JobUi.wait { backend.calls("handleCreateForm").isNotEmpty() }
        // The chosen result 1 and the plan's parentCode and clientCode are sent.
        assertEquals(listOf("1", "p1", "T7"), sent(backend).strings("inspectionResult", "parentCode", "clientCode"))
        JobUi.wait { step.isFinishing }
    }

    /**
     * Step-list data; order answers getOrderByVisit, null for no order yet or an object for an
     * existing order.
     */
    private fun stepListData(order: String) = """{"$dict": [],
        "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": [],
        "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findLastVisit": {},
        "GET /crm-sfa/v1/workTask/workTaskReceve/findByConditions": {"records": []},
        "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode": "T7"},
        "POST /crm-sfa/v1/workbench/workbench/findTerminalInfo": {}, "POST /b2b-dealer/v1/order/statisticalIndicators": {},
        "GET /b2b-dealer/v1/order/getOrderByVisit": $order}"""

    /**
     * Opens VisitStepListFragment with the plan, a config whose formMappings hold one billing step
     * s9, and KEY_TYPE.
     */
    private fun openStepList(): FragmentParentActivity {
        AppRun.login()
        JobUi.user()
        val g = Gson()
        return AppRun.open(AppRun.host(), VisitStepListFragment::class.java) {
            putExtra("KEY_PARAM1", g.fromJson(plan, PlanVisitListItemEntity::class.java))
            putExtra("KEY_PARAM3", g.fromJson("""{"stepBusinessCode": "b1", "formMappings": [{"formCode":
                "dynamicFormOperationStrategyBillingStatementModule", "stepCode": "s9", "stepName": "开单", "visitType": "visit"}]}""",
                VisitConfigEntity::class.java))
            putExtra("KEY_TYPE", "visit")
        }
    }

    @Test
    fun j37_anOrderPlacedDuringTheVisit() {
        val backend = JobUi.backend(stepListData("null"))
        val steps = openStepList()
        val list = steps.findViewById<RecyclerView>(R.id.stepList)
        // The list shows the single mapping as its only step.
        JobUi.wait { list.adapter!!.itemCount == 1 }
        assertTrue(AppRun.texts(JobUi.row(list, 0)).contains("开单"))
        JobUi.row(list, 0).press()
        JobUi.wait { shadowOf(steps).peekNextStartedActivity() != null }
        // Tapping the step asks getOrderByVisit with the plan id.
        assertEquals("p1", backend.calls("getOrderByVisit").single().param("visitDetailId"))
        // With no order the tap starts BillingChooseCustomerFragment for visit p1, passing the
        // plan's terminal as a LineTerminalEntity.
        val billing = JobUi.started(steps)
        assertEquals(com.biz.dayao.ui.b2b.billing.BillingChooseCustomerFragment::class.java, billing.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("p1", billing.getStringExtra("KEY_ID"))
        val terminal = billing.getParcelableExtra<com.biz.dayao.entity.rep.LineTerminalEntity>("KEY_PARAM1")!!
        assertEquals(listOf("T7", "好运超市"), listOf(terminal.terminalCode, terminal.terminalName))
        val info = billing.getSerializableExtra("KEY_INFO") as Map<*, *>
        // KEY_INFO carries parentCode p1, dynamicKey s9, stepBusinessCode b1 and the billing
        // formCode, the same hidden values other steps fill.
        assertEquals(listOf("p1", "s9", "b1", "dynamicFormOperationStrategyBillingStatementModule"),
            listOf("parentCode", "dynamicKey", "stepBusinessCode", "dynamicFormCode").map { info[it] })
    }

    @Test
    fun aVisitWithAnOrderOpensTheOrderModifiableWhileTheVisitIsOpen() {
        JobUi.backend(stepListData("""{"id": "o1"}"""))
        val steps = openStepList()
        JobUi.row(steps.findViewById(R.id.stepList), 0).press()
        JobUi.wait { shadowOf(steps).peekNextStartedActivity() != null }
        val order = JobUi.started(steps)
        // With an order the tap starts VisitOrderDetailActivity directly on order o1, with
        // KEY_BOOLEAN true.
        assertEquals(VisitOrderDetailActivity::class.java.name, order.component?.className)
        assertEquals("o1", order.getStringExtra("KEY_PARAM1"))
        assertTrue(order.getBooleanExtra("KEY_BOOLEAN", false))
    }

    /**
     * Searches the whole window for the label and returns the nearby edit, or null while the form
     * has not drawn it; tests wait on it as a sign the form loaded.
     */
    private fun fieldEditOrNull(activity: Activity, name: String): EditText? = JobUi.near(activity.window.decorView, name, R.id.edit)

    @Test
    fun anExecutorSearchSendsTheTypedName() {
        val backend = JobUi.backend(questionData())
        AppRun.login()
        val users = AppRun.open(AppRun.host(), QuestionChangeUserFragment::class.java)
        AppRun.pass(600)
        JobUi.wait { backend.calls("userUnderling/findByConditions").size == 1 }
        // Submitting a search sends a second query carrying the typed text as
        // underlingUserNameOrFullNameOrUserCode.
        users.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("王五", true)
        JobUi.wait { backend.calls("userUnderling/findByConditions").size == 2 }
        assertEquals("王五", backend.calls("userUnderling/findByConditions").last().param("underlingUserNameOrFullNameOrUserCode"))
    }

    @Test
    fun aTerminalInspectionShowsWhetherTheTerminalIsInTheMarket() {
        // Level and 是否铺市 arrive as codes 1 and 0 and are shown through mdm_terminal_level and
        // yes_or_no, as A级 and 否.
        JobUi.backend("""{$base, "$dict": [],
            "$dict?dictTypeCode=mdm_terminal_level": [{"dictCode": "1", "dictValue": "A级"}],
            "$dict?dictTypeCode=yes_or_no": [{"dictCode": "1", "dictValue": "是"}, {"dictCode": "0", "dictValue": "否"}],
            "$form": ${fields(hidden("inspectionResult"))},
            "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode": "T7", "terminalName": "好运超市",
              "terminalLevel": "1", "openMarket": "0"},
            "POST /crm-sfa/v1/workbench/workbench/findTerminalInfo": {}, "POST /b2b-dealer/v1/order/statisticalIndicators": {}}""")
        val step = openStep(VisitTerminalDetailFragment::class.java, "dynamicFormOperationStrategyTerminalInspectionModule")
        // Values sit in childValue views next to their labels.
        JobUi.wait { JobUi.near<TextView>(step.window.decorView, "终端等级", R.id.childValue)!!.text == "A级" }
        assertEquals("否", JobUi.near<TextView>(step.window.decorView, "是否铺市", R.id.childValue)!!.text.toString())
    }
}
