package com.biz.dayao.ui.active

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.entity.rep.ConsumerListEntity
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.ui.active.consumer.ConsumerChooseCustomerFragment
import com.biz.dayao.ui.active.consumer.ConsumerMainFragment
import com.biz.dayao.ui.b2b.freezer.JobsUi
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.work.execute.ExecuteDealerFormFragment
import com.biz.dayao.ui.work.execute.ExecuteTabFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MarketingJobsTest : JobsUi() {

    private val consumer = """
        "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions": [{"dictCode":"s1","dictValue":"厂家活动"}],
        "GET /b2b-dealer/v1/promotionConsumerActivity/findInfoById": {"id":"a1","activityCode":"A001","activityName":"夏日品鉴会","activityNote":"买二送一",
            "expenseNote":"每场500元","activityStatus":"process","fileHeadList":[{"photoName":"门头","photoNote":"清晰可见","needFlag":"Y","supportUploadFlag":"Y"}],
            "shorthandList":[{"shorthandTitle":"参与人数","inputHint":"请输入","needFlag":"Y"}]},
        "GET /b2b-dealer/v1/promotionConsumerActivityTerminal/findByConditions": {"content":[{"id":"t1","terminalName":"好再来","flowCode":"F001",
            "finishStatus":"0","terminalAddress":"一路1号","joinDate":"2024-06-02"}],"last":true,"totalElements":1}"""

    private val activity = ConsumerListEntity("a1", "A001", "2024-08-31 23:59:59", "s1", "夏日品鉴会", null, "2024-06-01 00:00:00",
        "process", null, null, 1, "T001", null, null, 2)

    @Test
    fun j87_browseConsumerActivitiesAndTheirTerminals() {
        val backend = AppRun.backend("""{$consumer,
            "GET /crm-sfa/v1/mobile/clientVo/findByConditions": {"records":[{"clientCode":"D1","clientName":"一号经销商","clientContactVos":[{"contactName":"李四","contactPhone":"138"}]}],"current":1,"pages":1},
            "GET /b2b-dealer/v1/promotionConsumerActivity/findByConditions": {"content":[{"id":"a1","activityCode":"A001","activityName":"夏日品鉴会","activitySource":"s1",
                "activityStartDate":"2024-06-01 00:00:00","activityEndDate":"2024-08-31 23:59:59","waitNum":2,"finishNum":1}],"last":true,"totalElements":1}}""")
        dealerStaff(userClass = 0)
        val dealers = AppRun.open(AppRun.host(), ConsumerChooseCustomerFragment::class.java)
        until { shows(dealers, "一号经销商", "联系人：李四") }
        assertEquals("dealer", backend.calls("clientVo/findByConditions").single().param("clientType"))
        clickRow(dealers, R.id.rvList)
        val list = AppRun.next(dealers, FragmentParentActivity::class.java)
        until { shows(list, "消费者活动", "夏日品鉴会", "2场", "1场") }
        val asked = backend.calls("promotionConsumerActivity/findByConditions")
        assertTrue(asked.any { it.param("dealerCode") == "D1" && it.param("activityStatus") == "process" && it.param("page") == "0" })
        clickRow(list, R.id.rvOrders)
        val main = AppRun.next(list, FragmentParentActivity::class.java)
        until { shows(main, "活动编码：A001", "活动时间：2024-06-01 ~ 2024-08-31", "厂家活动", "买二送一", "每场500元", "门头：", "清晰可见") }
        assertEquals("a1", backend.calls("promotionConsumerActivity/findInfoById").single().param("id"))
        main.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        until { shows(main, "好再来", "F001", "待完成", "一路1号") }
        assertEquals("A001", backend.calls("promotionConsumerActivityTerminal/findByConditions").last().param("activityCode"))
    }

    private val execute = """
        "GET /crm-dms/v1/promotionActivityExecute/findExecuteByConditions": {"records":[{"activityCode":"C001","activityName":"品鉴活动","activityType":"consumer","joinDealerNum":3}],"current":1,"pages":1},
        "POST /crm-dms/v1/promotionActivityExecute/findExecuteInfo": {"activityCode":"C001","activityName":"品鉴活动","activityStartDate":"2024-06-01 00:00:00",
            "activityEndDate":"2024-06-30 00:00:00","areaName":"华中区","areaCodes":["A1"],"dealerVo":{"allDealerNum":5,"joinDealerNum":3,"satyDealerNum":2},
            "terminalVo":{"qualifiedNum":1,"notQualifiedNum":1,"satyAuditNum":2}},
        "POST /crm-dms/v1/promotionActivityExecute/findAreaExecuteInfo": {"list":[{"dealerName":"一号经销商","dealerCode":"D1","activityCode":"C001","activityType":"consumer",
            "terminalNum":"4","qualifiedNum":"1","notQualifiedNum":"1","satyAuditNum":"2"}],"totalTerminalNum":"4","totalQualifiedNum":"1","totalNotQualifiedNum":"1","totalSatyAuditNum":"2"},
        "POST /crm-dms/v1/promotionActivityQualifiedRecord/qualifiedSubmit": true"""

    @Test
    fun j89_reviewConsumerActivityExecution() {
        val backend = AppRun.backend("""{$execute,
            "POST /crm-dms/v1/promotionActivityExecute/findDealerExecutePage": {"records":[{"flowCode":"F1","terminalName":"好再来","linkPersonName":"李四","dealerName":"一号经销商",
                "executeFile":{"photoTime":"2024-06-02 10:00","checkAddress":"一路1号","offsetDistance":"12","headList":[{"albumName":"门头","fileList":[{"fileCode":"img1"}]}]},
                "recordList":[{"createName":"王经理","createTime":"2024-06-03","remark":"陈列不足"}]}],"current":1,"pages":1}}""")
        dealerStaff()
        val tabs = AppRun.open(AppRun.host(), ExecuteTabFragment::class.java) { putExtra("KEY_TYPE", "consumer") }
        until { shows(tabs, "品鉴活动", "3") }
        assertTrue(backend.calls("findExecuteByConditions").any { it.param("activityType") == "consumer" && it.param("activityStatus") == "process" })
        clickRow(tabs, R.id.rvOrders)
        val stats = AppRun.next(tabs, FragmentParentActivity::class.java)
        until { shows(stats, "2024-06-01 ~ 2024-06-30", "华中区", "5") }
        assertEquals("C001", JsonParser.parseString(backend.calls("findExecuteInfo").single().body).asJsonObject["activityCode"].asString)
        stats.findViewById<View>(R.id.layoutDetail).performClick()
        val dealers = AppRun.next(stats, FragmentParentActivity::class.java)
        until { shows(dealers, "合计", "一号经销商", "华中区") }
        clickRow(dealers, R.id.rvList, 2)
        val terminals = AppRun.next(dealers, FragmentParentActivity::class.java)
        until { shows(terminals, "好再来", "李四", "偏移12米", "王经理：", "陈列不足") }
        val page = JsonParser.parseString(backend.calls("findDealerExecutePage").first().body).asJsonObject
        assertEquals("D1", page["dealerCode"].asString)
        assertEquals("C001", page["activityCode"].asString)
        rowWith(terminals, "好再来").findViewById<View>(R.id.tvAction).performClick()
        until { backend.calls("qualifiedSubmit").isNotEmpty() }
        val qualified = JsonParser.parseString(backend.calls("qualifiedSubmit").single().body).asJsonObject
        assertEquals("F1", qualified["flowCode"].asString)
        assertEquals("1", qualified["qualifiedFlag"].asString)
        rowWith(terminals, "好再来").findViewById<View>(R.id.tvActionComment).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etReason) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etReason).setText("照片模糊")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        until { backend.calls("qualifiedSubmit").size == 2 }
        val comment = JsonParser.parseString(backend.calls("qualifiedSubmit").last().body).asJsonObject
        assertEquals("F1", comment["flowCode"].asString)
        assertEquals("照片模糊", comment["remark"].asString)
    }

}
