/*
 * Robolectric tests for adding and editing a terminal through TerminalDetailEditFragment, against
 * a backend that answers each request from the JSON map data() builds. The add tests log in, tap
 * add on CustomerListFragment, build the edit screen from the intent that tap fires, wait for the
 * line's dealer to load, fill the form with fill() and then parse the bodies the screen posted.
 * submitExisting() runs that path for a duplicate-check answer that reports a match, so its tests
 * start from an open TerminalExistsDialog. Edit tests open the screen with KEY_ID instead; the
 * rest cover the line check before adding, a map search before the first fix and dialogs closing
 * on recreate.
 */
package com.biz.dayao.ui.daily.terminal

import android.view.View
import backend.Backend
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.daily.JobUi
import com.biz.dayao.ui.daily.JobsGeocoder
import com.biz.dayao.ui.daily.press
import com.biz.dayao.ui.daily.strings
import com.biz.dayao.ui.daily.visit.MapSelectEvent
import com.biz.dayao.ui.daily.visit.MapSelectFragment
import com.biz.dayao.ui.work.customer.CustomerListFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * JobsGeocoder is registered as a Robolectric shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JobsGeocoder::class])
class TerminalJobsTest : AppTest() {

    /**
     * Dictionary path prefix: data() appends ?dictTypeCode=... for each typed dictionary and also
     * maps the bare path to an empty list.
     */
    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"
    /**
     * The only line by default; a second line is made by copying it with every L1 replaced by L2,
     * which changes only lineCode.
     */
    private val line = """{"lineCode": "L1", "lineName": "东线", "salesmanName": "张三", "salesmanAccount": "zhangsan",
        "salesmanPositionCode": "P1", "salesmanPositionName": "业代"}"""

    /**
     * Maps request (method, path and, for dictionaries, query) to JSON answer. lines fills
     * findRelateLineList's records, so "[]" means no line and two records force a choice; repeat
     * answers the duplicate check and defaults to no match. The form's POSTs answer {} so submits
     * succeed.
     */
    private fun data(lines: String = "[$line]", repeat: String = """{"hasRepeat": false}""") = """{"$dict": [],
        "$dict?dictTypeCode=Supply_type": [{"dictCode": "10", "dictValue": "直供"}],
        "$dict?dictTypeCode=mdm_terminal_level": [{"dictCode": "10", "dictValue": "A级"}],
        "$dict?dictTypeCode=terminal_type": [{"dictCode": "10", "dictValue": "超市"}],
        "$dict?dictTypeCode=yes_or_no": [{"dictCode": "1", "dictValue": "是"}, {"dictCode": "0", "dictValue": "否"}],
        "GET /crm-sfa/v1/mobile/clientVo/findByConditions": {"records": []},
        "GET /crm-mdm/v1/linemanage/findRelateLineList": {"records": $lines},
        "GET /crm-mdm/v1/lineManageDealer/findLineManageDealerByLineCode": [{"lineCode": "L1", "customerCode": "D8",
          "customerName": "大发商贸", "cityAgglomerationName": "武汉城市群", "cityAgglomerationCode": "C1", "regionName": "华中", "saleCenterName": "江汉"}],
        "GET /crm-sfa/v1/visitPlan/visitPlan/findVisitPlanByLineCode": {"visitPlanRouteRangeAbstract": {"visitPlanCode": "VP1", "cycleDays": 7}},
        "GET /crm-mdm/v1/position/position/findFullParentByPositionCode": {"userName": "boss", "fullName": "王经理", "positionCode": "PM"},
        "GET /crm-mdm/v1/terminalChannel/lazyTree/findByConditions": [{"code": "c1", "name": "餐饮", "children": [{"code": "c11", "name": "中餐"}]}],
        "GET /crm-mdm/v1/terminal/terminal/findDetailByTerminalCode": {"id": "7", "terminalCode": "T7", "terminalName": "好运超市",
          "terminalAddress": "东街1号", "latitude": 30.5, "longitude": 114.3, "provinceName": "湖北", "cityName": "武汉", "districtName": "江汉",
          "shopImagePath": "http://img/door.jpg", "firstChannelCode": "c1", "firstChannelName": "餐饮", "terminalType": "10",
          "terminalLevel": "10", "openMarket": "1", "contacts": [{"contactName": "李四", "contactPhone": "13900000000"}],
          "supplys": [{"customerCode": "D8", "customerName": "大发商贸", "belongLineName": "东线", "fullName": "张三", "supplyType": "10"}]},
        "POST /crm-mdm/v1/terminal/terminal/findRepeatTerminalByTerminalDto": $repeat,
        "POST /crm-mdm/v1/terminal/terminal": {}, "POST /crm-mdm/v1/terminal/terminal/addSupply": {},
        "POST /crm-mdm/v1/terminal/terminal/updateTurnPatch": {}}"""

    /**
     * A duplicate-check answer naming one match, T9, with isSameCus false; fed as repeat it makes
     * the submit open TerminalExistsDialog.
     */
    private val existing = """{"hasRepeat": true, "repeatList": [{"terminalCode": "T9", "terminalName": "新华超市", "isSameCus": false}]}"""

    /** Fills the add form for a terminal that [existing] reports, submits it and waits for the dialog that lists the match. */
    private fun submitExisting(): FragmentParentActivity {
        JobUi.locationAt("西路9号")
        val edit = startAdd()
        // The dealer row showing the dealer's name means the line's dealer lookup has been
        // answered and applied to the form.
        JobUi.wait { field(edit, "关联经销商").text == "大发商贸" }
        fill(edit)
        AppRun.pass(600)
        edit.press(R.id.btnSubmit)
        // With a match reported the submit ends in TerminalExistsDialog; waiting for its view lets
        // callers press its buttons.
        JobUi.wait { edit.supportFragmentManager.findFragmentByTag("TerminalExistsDialog")?.view != null }
        return edit
    }

    /** Taps 客户信息's add button and opens the edit screen it starts. */
    private fun startAdd(): FragmentParentActivity {
        AppRun.login()
        JobUi.user("""{"userName": "zhangsan", "fullName": "张三", "positionCode": "P1"}""")
        val list = AppRun.open(AppRun.host(), CustomerListFragment::class.java)
        // With exactly one line the add tap starts the edit screen directly; the wait polls until
        // Robolectric has recorded that intent.
        list.press(R.id.iconAdd)
        JobUi.wait { org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity() != null }
        val intent = JobUi.started(list)
        // The intent must name TerminalDetailEditFragment; with two lines the tap starts
        // TerminalLineSelectFragment instead.
        assertEquals(TerminalDetailEditFragment::class.java, intent.getSerializableExtra("KEY_FRAGMENT"))
        // Robolectric only records started activities, so the screen is built from the captured
        // intent and taken through setup to resumed.
        return Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
    }

    /** The value view (R.id.edit or R.id.editType) of the form row titled [title]. */
    private fun field(edit: FragmentParentActivity, title: String, id: Int = R.id.editType): TextView {
        // configList1 is searched before childList; the !! turns a title found in neither into a
        // test failure.
        var v: View = JobUi.find(edit.findViewById(R.id.configList1), title) ?: JobUi.find(edit.findViewById(R.id.childList), title)!!
        // Climbs from the title through its parents until one holds a view with id, the row
        // carrying both title and value; a missing id ends in a failed cast at the top of the
        // tree.
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v.findViewById(id)
    }

    /**
     * Fills the add form's name, address via the map screen, door photo, channel and contact, each
     * through the widget a user would tap.
     */
    private fun fill(edit: FragmentParentActivity) {
        (field(edit, "终端名称", R.id.edit) as EditText).setText("新华超市")
        // Tapping the address row starts MapSelectFragment; only the intent is checked and that
        // screen is never built.
        field(edit, "终端地址").press()
        assertEquals(MapSelectFragment::class.java, JobUi.started(edit).getSerializableExtra("KEY_FRAGMENT"))
        // the map screen's place search (AMap's servers) has no stand-in places to pick, so its pick is posted here
        EventBus.getDefault().post(MapSelectEvent("西路9号", 30.6, 114.2, PoiItem(LatLonPoint(30.6, 114.2), "新华超市", "西路9号").apply {
            // These PoiItem fields feed the form: province, city and district names are joined for
            // 省市区, giving 湖北武汉江岸, and adName becomes districtName 江岸.
            provinceName = "湖北"; cityName = "武汉"; adName = "江岸"; adCode = "420102"
        }))
        JobUi.wait { true }
        // The photo title counts photos as (taken/max); two parent steps up from it reach the
        // block holding its photoList.
        val photo = JobUi.find(edit.findViewById(R.id.configList1), "门头照(0/1)")!!.parent.parent as View
        JobUi.takePhoto(edit, JobUi.row(photo.findViewById<RecyclerView>(R.id.photoList), 0).findViewById(R.id.addLayout))
        JobUi.wait { JobUi.find(edit.findViewById(R.id.configList1), "门头照(1/1)") != null }
        field(edit, "终端渠道").press()
        // pick(0, 0) takes the first top-level channel and its first child from the lazyTree
        // answer, shown as 餐饮-中餐 and sent as firstChannelCode c1 and secondChannelName 中餐.
        JobUi.pick(0, 0)
        (field(edit, "联系人姓名", R.id.edit) as EditText).setText("周七")
        (field(edit, "联系人电话", R.id.edit) as EditText).setText("13600000000")
    }

    /**
     * Parses the body of the one call matching path; single() fails the test if it was sent zero
     * or several times.
     */
    private fun sent(backend: Backend, path: String): JsonObject =
        JsonParser.parseString(backend.calls(path).single().body).asJsonObject

    /**
     * Counts TerminalDetailEditEvent posts while registered on the default EventBus; j43 expects
     * one per successful add.
     */
    class Events { var count = 0; @Subscribe fun on(e: TerminalDetailEditEvent) { count++ } }

    @Test
    fun j43_addANewTerminal() {
        val backend = JobUi.backend(data())
        JobUi.locationAt("西路9号")
        val edit = startAdd()
        JobUi.wait { field(edit, "关联经销商").text == "大发商贸" }
        assertEquals("L1", backend.calls("findLineManageDealerByLineCode").single().param("lineCode"))
        assertEquals(listOf("东线", "直供", "武汉城市群"), listOf("所属路线", "供货类型", "销售城市群").map { field(edit, it).text.toString() })
        assertEquals("张三", field(edit, "所属业务员", R.id.edit).text.toString())
        assertEquals(listOf("A级", "超市", "是"), listOf("终端等级", "终端类型", "是否铺市").map { field(edit, it).text.toString() })
        edit.press(R.id.btnSubmit)
        assertEquals("请输入终端名称", JobUi.toast())
        fill(edit)
        assertEquals("湖北武汉江岸", field(edit, "省市区").text.toString())
        assertEquals("餐饮-中餐", field(edit, "终端渠道").text.toString())
        val events = Events().also { EventBus.getDefault().register(it) }
        AppRun.pass(600)
        edit.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("terminal/terminal").isNotEmpty() }
        val body = sent(backend, "terminal/terminal")
        // The create body equals the duplicate-check body, so the terminal is checked and created
        // with the same data.
        assertEquals(sent(backend, "findRepeatTerminalByTerminalDto"), body)
        // Traced: terminalType and terminalLevel 10 are the codes of the first dictionary entries,
        // openMarket 1 is 是, and firstProcessAccount boss is the userName from
        // findFullParentByPositionCode.
        assertEquals(listOf("新华超市", "西路9号", "江岸", "c1", "中餐", "10", "10", "1", "1", "boss"),
            listOf("terminalName", "terminalAddress", "districtName", "firstChannelCode", "secondChannelName", "terminalType",
                "terminalLevel", "openMarket", "terminalStatus", "firstProcessAccount").map { body[it].asString })
        assertEquals(30.6, body["latitude"].asDouble, 0.0)
        assertTrue(body["shopImagePath"].asString.isNotEmpty())
        val contact = body["contacts"].asJsonArray[0].asJsonObject
        assertEquals(listOf("周七", "13600000000"), listOf(contact["contactName"].asString, contact["contactPhone"].asString))
        val supply = body["supplys"].asJsonArray[0].asJsonObject
        // Supply traced: D8 and 武汉城市群 from the dealer record, 10 from Supply_type, L1 from the
        // line, userName and fullName from the line's salesmanAccount and salesmanName.
        assertEquals(listOf("D8", "10", "L1", "zhangsan", "张三", "武汉城市群"),
            supply.strings("customerCode", "supplyType", "belongLineCode", "userName", "fullName", "cityAgglomerationName"))
        // A successful add closes the screen, shows 提交成功 and posts one TerminalDetailEditEvent.
        JobUi.wait { edit.isFinishing }
        assertEquals("提交成功", JobUi.toast())
        assertEquals(1, events.count)
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun aTerminalThatExistsGetsOnlyASupplyRelation() {
        val backend = JobUi.backend(data(repeat = existing))
        val edit = submitExisting()
        val dialog = edit.supportFragmentManager.findFragmentByTag("TerminalExistsDialog")!!.requireView()
        // btn2 is pressed before choosing a match and again after choosing the first row; only the
        // end result, an addSupply for T9, is checked.
        dialog.press(R.id.btn2)
        JobUi.row(dialog.findViewById(R.id.list), 0).press()
        dialog.press(R.id.btn2)
        JobUi.wait { backend.calls("addSupply").isNotEmpty() }
        val body = sent(backend, "addSupply")
        assertEquals("T9", body["terminalCode"].asString)
        assertEquals("D8", body["supplys"].asJsonArray[0].asJsonObject["customerCode"].asString)
        // No create is sent: the matched terminal only gains the supply relation.
        assertTrue(backend.calls("terminal/terminal").isEmpty())
        JobUi.wait { edit.isFinishing }
    }

    @Test
    fun addingNeedsALineAndSeveralLinesArePickedFirst() {
        JobUi.backend(data(lines = "[]"))
        AppRun.login()
        val list = AppRun.open(AppRun.host(), CustomerListFragment::class.java)
        list.press(R.id.iconAdd)
        // With no line the add tap only has to show 当前账号无线路数据.
        JobUi.wait { JobUi.toast() == "当前账号无线路数据" }

        // A new backend with two lines: the add tap on a fresh list starts
        // TerminalLineSelectFragment rather than the form.
        JobUi.backend(data(lines = "[$line, ${line.replace("L1", "L2")}]"))
        val list2 = AppRun.open(AppRun.host(), CustomerListFragment::class.java)
        list2.press(R.id.iconAdd)
        JobUi.wait { org.robolectric.Shadows.shadowOf(list2).peekNextStartedActivity() != null }
        assertEquals(TerminalLineSelectFragment::class.java, JobUi.started(list2).getSerializableExtra("KEY_FRAGMENT"))
    }

    @Test
    fun aPlaceSearchedBeforeTheFirstFixWaitsForIt() {
        JobUi.backend(data())
        JobUi.locationAt("西路9号")
        AppRun.login()
        val map = AppRun.open(AppRun.host(), MapSelectFragment::class.java)
        map.findViewById<SearchView>(R.id.searchView).setQuery("超市", true)
        val amap = map.findViewById<MapView>(R.id.map).map
        AppRun.pass(600) // the screen asks for a fix half a second after it opens
        // JobUi.fix reports 30.6, 114.2 until the map has a camera position, which must then be
        // centred on that latitude.
        JobUi.fix(30.6, 114.2) { amap.cameraPosition != null }
        assertEquals(30.6, amap.cameraPosition.target.latitude, 0.0)
    }

    @Test
    fun j44_editATerminal() {
        val backend = JobUi.backend(data())
        AppRun.login()
        JobUi.user()
        // KEY_ID T7 opens the screen in edit mode, loading the terminal through
        // findDetailByTerminalCode.
        val edit = AppRun.open(AppRun.host(), TerminalDetailEditFragment::class.java) { putExtra("KEY_ID", "T7") }
        JobUi.wait { field(edit, "终端名称", R.id.edit).text.toString() == "好运超市" }
        assertEquals("T7", backend.calls("findDetailByTerminalCode").single().param("terminalCode"))
        // 省市区 joins province, city and district names; type, level and 是否铺市 show the dictionary
        // values of their codes.
        assertEquals(listOf("东街1号", "湖北武汉江汉", "餐饮", "超市", "A级", "是"),
            listOf("终端地址", "省市区", "终端渠道", "终端类型", "终端等级", "是否铺市").map { field(edit, it).text.toString() })
        assertEquals("李四", field(edit, "联系人姓名", R.id.edit).text.toString())
        assertEquals("大发商贸", field(edit, "关联经销商").text.toString())
        (field(edit, "终端名称", R.id.edit) as EditText).setText("好运超市二店")
        field(edit, "是否铺市").press()
        // pick(1) takes the second yes_or_no entry, 否 with code 0, which is sent as openMarket.
        JobUi.pick(1)
        edit.press(R.id.btnSubmit)
        JobUi.wait { backend.calls("updateTurnPatch").isNotEmpty() }
        val body = sent(backend, "updateTurnPatch")
        assertEquals(listOf("7", "T7", "好运超市二店", "0", "http://img/door.jpg"),
            body.strings("id", "terminalCode", "terminalName", "openMarket", "shopImagePath"))
        assertEquals("D8", body["supplys"].asJsonArray[0].asJsonObject["customerCode"].asString)
        assertTrue(backend.calls("findRepeatTerminalByTerminalDto").isEmpty())
        JobUi.wait { edit.isFinishing }
        assertEquals("提交成功", JobUi.toast())
    }

    @Test
    fun aSubmitStoppedByAMissingNameLeavesTheScreenUsable() {
        JobUi.backend(data())
        AppRun.login()
        JobUi.user()
        val edit = AppRun.open(AppRun.host(), TerminalDetailEditFragment::class.java) { putExtra("KEY_ID", "T7") }
        JobUi.wait { field(edit, "终端名称", R.id.edit).text.toString() == "好运超市" }
        (field(edit, "终端名称", R.id.edit) as EditText).setText("")
        edit.press(R.id.btnSubmit)
        assertEquals("请输入终端名称", JobUi.toast())
        assertFalse(edit.findViewById<View>(R.id.loading_view).isShown)
    }

    @Test
    fun aTerminalExistsDialogClosesWhenTheScreenIsRecreated() {
        JobUi.backend(data(repeat = existing))
        val edit = submitExisting()
        edit.recreate()
        JobUi.wait { true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aWeekdayPlanDialogClosesWhenTheScreenIsRecreated() {
        // Adds visitPlanLineRangeItems and the visit user to the visit-plan answer; the replace
        // needs the exact text data() writes, so changing that text makes it replace nothing.
        JobUi.backend(data().replace(""""visitPlanCode": "VP1", "cycleDays": 7}}""", """"visitPlanCode": "VP1", "cycleDays": 7,
            "visitPlanLineRangeItems": [{"itemOrder": "1"}]}, "visitUserName": "zhangsan", "visitRealName": "张三"}"""))
        val edit = startAdd()
        JobUi.wait { field(edit, "关联经销商").text == "大发商贸" }
        field(edit, "拜访计划").press()
        JobUi.wait { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.dataList) != null } == true }
        edit.recreate()
        JobUi.wait { true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
