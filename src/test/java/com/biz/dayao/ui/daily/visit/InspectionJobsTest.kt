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
import com.biz.dayao.R
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.daily.JobUi
import com.biz.dayao.ui.daily.press
import com.biz.dayao.ui.daily.activity.VisitActivityFragment
import com.biz.dayao.ui.daily.activity.VisitActivityStatusFragment
import com.biz.dayao.ui.daily.cart.CartCheckFragment
import com.biz.dayao.ui.daily.competition.VisitCompetitionFragment
import com.biz.dayao.ui.daily.competition.VisitCompetitionProductFragment
import com.biz.dayao.ui.daily.cross.VisitCrossSellingGoodsFragment
import com.biz.dayao.ui.daily.cross.VisitCrossSellingGoodsProductFragment
import com.biz.dayao.ui.daily.terminal.VisitTerminalDetailFragment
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

@RunWith(RobolectricTestRunner::class)
class InspectionJobsTest {

    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    private val form = "GET /crm-sfa/v1/dynamicform/dynamicForms/findByDynamicFormCodeAndMappingCode"
    private val create = "POST /crm-sfa/v1/template/dynamicTemplate/handleCreateForm"
    private val base = """"POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "wm",
        "$create": {}, "POST /crm-sfa/v1/template/dynamicTemplate/handleUpdateForm": {}"""

    private val plan = """{"id": "p1", "clientCode": "T7", "clientName": "好运超市", "clientType": "terminal",
        "clientRoute": "R1", "clientAddress": "东街1号", "latitude": "30.5", "longitude": "114.3", "tenantCode": "T001", "visitStatus": "1"}"""

    /** The form a step's visitMappingConfig answers: hidden fields, then the given visible ones. */
    private fun fields(vararg visible: String) = """{"dynamicFormCode": "f1", "dynamicFields": [
        ${listOf("parentCode", "clientCode", "dynamicFormCode", "dynamicKey", "stepBusinessCode").joinToString { hidden(it) }}
        ${visible.joinToString("") { ", $it" }}]}"""

    private fun hidden(code: String) = """{"fieldCode": "$code", "controllKey": {"widgetCode": "simpleNotShowWidget"}}"""
    private fun input(code: String, name: String, widget: String = "simpleInputWidget") =
        """{"fieldCode": "$code", "fieldName": "$name", "required": true, "controllKey": {"widgetCode": "$widget"}}"""

    /** Opens a step's screen with the extras VisitStepListFragment passes on a tap. */
    private fun openStep(screen: Class<*>, formCode: String, data: String? = null, edit: Boolean = true): FragmentParentActivity {
        AppRun.login()
        JobUi.user()
        val g = Gson()
        return AppRun.open(AppRun.host(), screen) {
            putExtra("KEY_PARAM1", g.fromJson(plan, PlanVisitListItemEntity::class.java))
            putExtra("KEY_PARAM2", g.fromJson("""{"formCode": "$formCode", "stepCode": "s1", "stepName": "巡查", "visitType": "visit"}""",
                VisitMappingEntity::class.java))
            putExtra("KEY_PARAM3", g.fromJson("""{"stepBusinessCode": "b1"}""", VisitConfigEntity::class.java))
            if (data != null) putExtra("KEY_DATA", data)
            putExtra("KEY_EDIT", edit)
            putExtra("KEY_TYPE", "visit")
        }
    }

    /** The screen [from] started last, started. */
    private fun next(from: Activity): FragmentParentActivity =
        Robolectric.buildActivity(FragmentParentActivity::class.java, JobUi.started(from)).setup().get()

    /** Types [text] into the edit dialog shown under [tag] and confirms. */
    private fun dialogInput(activity: AppCompatActivity, tag: String, text: String) {
        AppRun.waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val view = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        view.findViewById<EditText>(R.id.edit).setText(text)
        view.findViewById<View>(R.id.btn2).press()
        AppRun.waitFor { true }
    }

    private fun sent(backend: Backend, path: String = "handleCreateForm"): JsonObject =
        JsonParser.parseString(backend.calls(path).single().body).asJsonObject

    private fun fieldEdit(activity: Activity, name: String): EditText {
        val title = JobUi.find(activity.findViewById(R.id.configList), name)!!
        return (title.parent as View).findViewById(R.id.edit)
    }

    private fun crossData() = """{$base,
        "$form": ${fields(hidden("productList"), """{"fieldCode": "fleeingDealer", "controllKey": {"widgetCode": "simpleDealerSelectWidget"}}""", input("remark", "备注"))},
        "GET /crm-mdm/v1/customer/customer/findByCustomerDto": {"current": 1, "pages": 1, "total": 1, "size": 100,
          "records": [{"customerCode": "D8", "customerName": "大发商贸", "channelName": "餐饮"}]},
        "GET /crm-mdm/v1/customer/customer/findCustomerDetailByIdOrCode": {"abutmentOne": {"peopleName": "李四", "peopleMobile": "13900000000"}},
        "GET /crm-mdm/v1/productLevel/lazyTree": [],
        "GET /crm-mdm/v1/product/product/findProductSelectPage": {"current": 1, "pages": 1, "total": 1, "size": 20,
          "records": [{"id": "g1", "productCode": "P1", "productName": "大窑汽水", "barCode": "690", "bigUnit": "箱", "smallUnit": "瓶"}]}}"""

    private val qualified = """"$dict?dictTypeCode=sfa_visit_qualified": [{"dictCode": "1", "dictValue": "合格"}, {"dictCode": "0", "dictValue": "不合格"}]"""

    private fun questionData() = """{$base,
        "$dict?dictTypeCode=SFA_task_title": [{"dictCode": "t1", "dictValue": "陈列整改"}],
        "$form": ${fields("""{"fieldCode": "task", "controllKey": {"widgetCode": "simpleTerminalProblemTaskWidget"}}""", input("problemContent", "问题描述", "simpleTextWidget"))},
        "GET /crm-mdm/v1/adminWeb/userUnderling/findByConditions": {"current": 1, "pages": 1, "total": 1, "size": 20,
          "records": [{"underlingUserName": "wangwu", "underlingFullName": "王五", "underlingOrgCode": "O1", "underlingPositionCode": "P9"}]},
        "POST /crm-sfa/v1/workTask/workTask": {}}"""

    private fun confirm(activity: AppCompatActivity, yes: Boolean) {
        AppRun.waitFor { activity.supportFragmentManager.findFragmentByTag("QuestionChangeCreateConfirmDialog")?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag("QuestionChangeCreateConfirmDialog")!!.requireView()
        assertEquals("是否针对问题发布任务？", view.findViewById<TextView>(R.id.message).text.toString())
        view.findViewById<View>(if (yes) R.id.btn2 else R.id.btn1).press()
        AppRun.waitFor { true }
    }

    private fun stepListData(order: String) = """{"$dict": [],
        "GET /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAndWatermarkById": [],
        "GET /crm-sfa/v1/visitPlanDetail/visitPlanDetailVo/findLastVisit": {},
        "GET /crm-sfa/v1/workTask/workTaskReceve/findByConditions": {"current": 1, "pages": 1, "total": 0, "size": 2, "records": []},
        "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"terminalCode": "T7"},
        "POST /crm-sfa/v1/workbench/workbench/findTerminalInfo": {}, "POST /b2b-dealer/v1/order/statisticalIndicators": {},
        "GET /b2b-dealer/v1/order/getOrderByVisit": $order}"""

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
        val backend = AppRun.backend(stepListData("null"))
        val steps = openStepList()
        val list = steps.findViewById<RecyclerView>(R.id.stepList)
        AppRun.waitFor { list.adapter!!.itemCount == 1 }
        assertTrue(AppRun.texts(JobUi.row(list, 0)).contains("开单"))
        JobUi.row(list, 0).press()
        AppRun.waitFor { shadowOf(steps).peekNextStartedActivity() != null }
        assertEquals("p1", backend.calls("getOrderByVisit").single().param("visitDetailId"))
        val billing = JobUi.started(steps)
        assertEquals(com.biz.dayao.ui.b2b.billing.BillingChooseCustomerFragment::class.java, billing.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals("p1", billing.getStringExtra("KEY_ID"))
        val terminal = billing.getParcelableExtra<com.biz.dayao.entity.rep.LineTerminalEntity>("KEY_PARAM1")!!
        assertEquals(listOf("T7", "好运超市"), listOf(terminal.terminalCode, terminal.terminalName))
        val info = billing.getSerializableExtra("KEY_INFO") as Map<*, *>
        assertEquals(listOf("p1", "s9", "b1", "dynamicFormOperationStrategyBillingStatementModule"),
            listOf("parentCode", "dynamicKey", "stepBusinessCode", "dynamicFormCode").map { info[it] })
    }

    @Test
    fun aVisitWithAnOrderOpensTheOrderModifiableWhileTheVisitIsOpen() {
        AppRun.backend(stepListData("""{"id": "o1"}"""))
        val steps = openStepList()
        JobUi.row(steps.findViewById(R.id.stepList), 0).press()
        AppRun.waitFor { shadowOf(steps).peekNextStartedActivity() != null }
        val order = JobUi.started(steps)
        assertEquals(VisitOrderDetailActivity::class.java.name, order.component?.className)
        assertEquals("o1", order.getStringExtra("KEY_PARAM1"))
        assertTrue(order.getBooleanExtra("KEY_BOOLEAN", false))
    }

    private fun fieldEditOrNull(activity: Activity, name: String): EditText? =
        JobUi.find(activity.findViewById(R.id.configList), name)?.let { (it.parent as View).findViewById(R.id.edit) }
}
