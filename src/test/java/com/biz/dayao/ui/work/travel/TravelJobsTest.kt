/*
 * Drives the travel plan screens under Robolectric against a scripted backend, reusing WorkUi from
 * the task tests. A shared plan with two items answers both the list and the detail request.
 * detail() walks from the list to the detail screen, and the edit tests then change, pick or
 * delete items. Each test checks the request bodies and query params that the backend recorded.
 */
package com.biz.dayao.ui.work.travel

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.work.task.WorkUi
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
class TravelJobsTest : AppTest() {

    /**
     * Taken from the clock when the test runs; the list request must ask for the current month,
     * whatever month the plan itself carries.
     */
    private val month = SimpleDateFormat("yyyy-MM").format(Date())
    /**
     * One plan with two items, shared by the list, the detail and the edit screen.
     */
    private val plan = """{"applyCode":"TP1","applyYearMonth":"2099-01","userRealName":"张三","positionLevelName":"业代","processStatus":"1",
        "firstLevelApproverName":"王经理","remark":"月度转场","applyItems":[
        {"applyCode":"TP1","startDate":"2099-01-05","endDate":"2099-01-06","depCity":"南京","depCityCode":"3201","planCity":"上海","planCityCode":"3101","importantMatter":"开会"},
        {"applyCode":"TP1","startDate":"2099-01-10","endDate":"2099-01-11","depCity":"上海","depCityCode":"3101","planCity":"杭州","planCityCode":"3301","importantMatter":"培训"}]}"""
    /**
     * Region lookups are keyed by parentCode, so the city dialog walks 00 → 33 → 3302 and ends on
     * leaf code 330203.
     */
    private val data = """"${WorkUi.DICT}": [],
        "GET /crm-sfa/v1/travel/travelPlanApply/findByConditions": {"records":[$plan],"total":1},
        "GET /crm-sfa/v1/travel/travelPlanApply/findDetailByApplyCode": $plan,
        "POST /crm-sfa/v1/travel/travelPlanApply/urgeAudit": null,
        "POST /crm-sfa/v1/travel/travelPlanApply/update": null,
        "GET /crm-mdm/v1/region/region/findRegionSelect?parentCode=00": [{"regionCode":"33","regionName":"浙江省"}],
        "GET /crm-mdm/v1/region/region/findRegionSelect?parentCode=33": [{"regionCode":"3302","regionName":"宁波市"}],
        "GET /crm-mdm/v1/region/region/findRegionSelect?parentCode=3302": [{"regionCode":"330203","regionName":"海曙区"}]"""

    /**
     * The i-th child view of configList, not an adapter position.
     */
    private fun item(a: android.app.Activity, i: Int): ViewGroup = (a.findViewById<ViewGroup>(R.id.configList).getChildAt(i) as ViewGroup)

    /**
     * Checks the first list row, taps it, and returns the detail screen that it opens.
     */
    private fun detail(): android.app.Activity {
        val list = AppRun.open(AppRun.host(), TravelPlanListFragment::class.java)
        AppRun.pass(600)
        WorkUi.shows(list, "张三", "-业代", "待审批", "开会", "杭州")
        WorkUi.row(list.findViewById<RecyclerView>(R.id.list), 0).performClick()
        return WorkUi.next(list)
    }

    @Test
    fun j55_browseATravelPlanAndUrgeItsApproval() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        val d = detail()
        val call = backend.calls("travelPlanApply/findByConditions").single()
        assertEquals(month, call.param("applyYearMonth"))
        assertEquals("SELF", call.param("visibleScopeType"))
        WorkUi.shows(d, "月度转场", "王经理", "待审批", "催办", "编辑")
        assertEquals("TP1", backend.calls("findDetailByApplyCode").single().param("applyCode"))
        WorkUi.click(d, "催办")
        AppRun.waitFor { backend.calls("urgeAudit").isNotEmpty() }
        assertEquals("TP1", WorkUi.body(backend, "urgeAudit")["applyCode"].asString)
        WorkUi.toastIs("催办成功！")
    }

    @Test
    fun editAPlansItemsAndDeleteOne() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        val d = detail()
        WorkUi.click(d, "编辑")
        val a = WorkUi.next(d)
        WorkUi.shows(a, "计划1", "计划2", "开会", "培训")
        item(a, 0).findViewById<EditText>(R.id.edit).setText("开会两天")
        WorkUi.find(item(a, 0), "上海")!!.performClick()
        val city = WorkUi.dialog(a, TravelCityDialog::class.java).requireView()
        val rows = city.findViewById<RecyclerView>(R.id.dataList)
        for (name in listOf("浙江省", "宁波市", "海曙区")) {
            AppRun.waitFor(step = 20) { rows.adapter!!.itemCount > 0 && WorkUi.find(WorkUi.row(rows, 0), name) != null }
            WorkUi.row(rows, 0).performClick()
        }
        city.findViewById<View>(R.id.btn2).performClick()
        WorkUi.shows(a, "海曙区")
        item(a, 1).findViewById<View>(R.id.iconDel).performClick()
        WorkUi.dialog(a, TravelDeleteConfirmDialog::class.java).binding.btn2.performClick()
        AppRun.waitFor { a.findViewById<ViewGroup>(R.id.configList).childCount == 1 }
        WorkUi.click(a, "提交")
        WorkUi.finished(a)
        val body = WorkUi.body(backend, "travelPlanApply/update")
        val items = body["applyItems"].asJsonArray
        assertEquals(1, items.size())
        val first = items[0].asJsonObject
        assertEquals("开会两天", first["importantMatter"].asString)
        assertEquals("海曙区", first["planCity"].asString)
        assertEquals("330203", first["planCityCode"].asString)
        WorkUi.toastIs("修改成功！")
        assertTrue(d.isFinishing)
    }

    @Test
    fun anItemNeedsItsImportantMatter() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        val a = AppRun.open(AppRun.host(), TravelPlanEditFragment::class.java) { putExtra("KEY_ID", "TP1") }
        WorkUi.shows(a, "培训")
        item(a, 1).findViewById<EditText>(R.id.edit).setText("")
        WorkUi.click(a, "提交")
        WorkUi.toastIs("请输入重要事项")
        assertTrue(backend.calls("travelPlanApply/update").isEmpty())
    }

    @Test
    fun aCityPickerAndADeleteConfirmationCloseWhenTheScreenIsRecreated() {
        AppRun.backend("{$data}")
        AppRun.login()
        val screen = WorkUi.screen(TravelPlanEditFragment::class.java) { putExtra("KEY_ID", "TP1") }
        WorkUi.shows(screen.get(), "培训")
        WorkUi.find(item(screen.get(), 0), "上海")!!.performClick()
        B2b.closesWhenRecreated(screen, TravelCityDialog::class.java)
        WorkUi.shows(screen.get(), "培训")
        item(screen.get(), 1).findViewById<View>(R.id.iconDel).performClick()
        B2b.closesWhenRecreated(screen, TravelDeleteConfirmDialog::class.java)
    }
}
