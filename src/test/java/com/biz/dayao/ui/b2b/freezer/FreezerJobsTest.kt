/*
 * Robolectric tests of the freezer screens: browsing a dealer's freezers, looking freezers up and
 * registering them by scanning, placing one at a terminal, changing a placement's status, handing
 * freezers to another dealer and signing them in, and auditing inventory records. Each test
 * scripts the backend with AppRun.backend, logs in, opens a screen and drives it through the
 * JobsUi helpers below, which wait, read every visible text into seen, find rows, confirm pickers
 * and answer camera, gallery and scanner requests. Checks read the recorded request parameters and
 * JSON bodies back from the backend.
 */
package com.biz.dayao.ui.b2b.freezer

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.Global
import com.biz.dayao.entity.rep.UserInfoEntity
import com.google.gson.Gson
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.freezer.list.FreezerCustomerListFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerDetailScanActivity
import com.biz.dayao.ui.b2b.freezer.list.FreezerListFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerRegisterScanActivity
import com.biz.dayao.ui.b2b.billing.BillingChooseTerminalFragment
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.b2b.freezer.put.FreezerPutChangeStatusDialog
import com.biz.dayao.ui.b2b.freezer.put.FreezerPutDetailFragment
import com.biz.dayao.ui.b2b.freezer.put.FreezerPutFragment
import com.biz.dayao.ui.work.execute.freezer.FreezerExeTerminalDetailFragment
import com.biz.dayao.entity.rep.FreezerDealerEntity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.scan.ScanQrActivity
import com.biz.dayao.ui.work.execute.freezer.FreezerExeDealerFormFragment
import android.widget.EditText
import com.biz.dayao.widget.timepicker.PickerDialog
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so the lists show all their rows without scrolling
class FreezerJobsTest : JobsUi() {

    /**
     * Answers the dictionary request with one status, used, so freezer rows can show its label.
     */
    private val dict = """"$DICT": [{"dictCode":"used","dictValue":"使用中"}]"""
    /**
     * An empty freezer page and a notice of 0 registered and 1 waiting, enough for
     * FreezerListFragment to open with no rows.
     */
    private val noFreezers = """"GET /crm-dms/v1/freezer/findByConditions": {"records":[]}, "GET /crm-dms/v1/freezer/enterPageNotice": {"registeNum":0,"waitNum":1}"""
    /**
     * Terminal T1 and dealer D1 are passed as KEY_PARAM1 and KEY_PARAM2 to the placement screens.
     */
    private val terminal = LineTerminalEntity("T1", "好再来", terminalAddress = "一路1号")
    private val dealer = LineCustomerEntity("D1", "一号经销商")
    /**
     * A scanned text in device-code form; the tests expect DY001 as freezer number and SC-329 as
     * model to be read from it.
     */
    private val qr = "示例资产 设备编码：DY001 型号：SC-329 维修电话：400"

    /**
     * Backend fragment for the placement screens: the position and display dictionary types each
     * have one entry, so each picker opens on door or two, and the asset-check answer supplies the
     * counted text j82 looks for.
     */
    private val put = """$dict,
        "$DICT?dictTypeCode=B2b_Freezer_position": [{"dictCode":"door","dictValue":"门口"}],
        "$DICT?dictTypeCode=B2b_Freezerdisplay": [{"dictCode":"two","dictValue":"二层"}],
        "GET /crm-sfa/v1/assetsCheck/assetsCheck/findAssetsCheckFreezerVoByDeviceCode": {"assetsCheckInfo":"已盘点"},
        "POST /crm-sfa/v1/visitPlanDetail/detailPerformance/findDetailAllStepAndWatermarkById": "水印""""

    /**
     * One placement page with freezer DY009 in the given status; each code becomes a statusVos
     * entry whose name is the code prefixed, listed in the given order, so placed("repairing",
     * "repaired", "abnormal") puts repaired at row 0 and abnormal at row 1 of the status choice.
     */
    private fun placed(status: String, vararg codes: String) = """"GET /crm-dms/v1/freezerLaunch/findByConditions": {"records":[{"id":"p1","freezerNo":"DY009",
        "freezerBrand":"海尔","freezerStatus":"$status","terminalName":"好再来","statusVos":[${codes.joinToString { """{"code":"$it","name":"改为$it"}""" }}]}],"current":1,"pages":1}"""

    /** A placement screen of terminal T1 with dealer D1, as the dealer choice and the add button open them. */
    private fun openPut(screen: Class<*>) = putScreen(screen).get()

    /** [openPut]'s screen as its controller. */
    private fun putScreen(screen: Class<*>) = AppRun.screen(AppRun.host(), screen) { putExtra("KEY_PARAM1", terminal); putExtra("KEY_PARAM2", dealer) }

    @Test
    fun j79_browseADealersFreezersAndOpenOne() {
        val backend = AppRun.backend("""{$dict,
            "GET /crm-dms/v1/freezer/pageGroupByDealerCode": {"records":[{"dealerCode":"D1","dealerName":"一号经销商","channel":"c","registeNum":2,"waitNum":1}],"current":1,"pages":1},
            "GET /crm-dms/v1/freezer/enterPageNotice": {"dealerCode":"D1","registeNum":2,"waitNum":1},
            "GET /crm-dms/v1/freezer/findByConditions": {"records":[{"id":"f1","freezerNo":"DY001","freezerBrand":"海尔","assetModel":"SC-329","freezerStatus":"used","clientName":"好再来"}],"current":1,"pages":1},
            "GET /crm-dms/v1/freezer/findByFreezerNo": {"id":"f1","freezerNo":"DY001","freezerBrand":"海尔","freezerStatus":"used","clientName":"好再来"}}""")
        AppRun.login()
        val dealers = AppRun.open(AppRun.host(), FreezerCustomerListFragment::class.java)
        until { shows(dealers, "一号经销商") }
        assertTrue(shows(dealers, "已登记数：2", "待登记数：1"))
        clickRow(dealers, R.id.list)
        val freezers = AppRun.next(dealers, FragmentParentActivity::class.java)
        until { shows(freezers, "DY001") }
        // The latest freezer query must carry the tapped dealer's code D1.
        assertEquals("D1", backend.calls("freezer/findByConditions").last().param("dealerCode"))
        // With registeNum 2 and waitNum 1 the header reads 3/2 and 1 waiting; brand and model are
        // joined with no space.
        until { shows(freezers, "3/2，待登记1台", "海尔SC-329", "终端名称：好再来") }
        // The dictionary label for used is waited for on its own.
        until { shows(freezers, "使用中") }
        clickRow(freezers, R.id.list)
        val detail = AppRun.next(freezers, FragmentParentActivity::class.java)
        until { shows(detail, "好再来", "使用中") }
        assertEquals("DY001", backend.calls("findByFreezerNo").single().param("freezerNo"))
    }

    @Test
    fun j80_lookAFreezerUpByScanning() {
        val backend = AppRun.backend("""{$dict, $noFreezers,
            "GET /crm-dms/v1/freezer/findByFreezerNo": {"id":"f1","freezerNo":"DY001","freezerBrand":"海尔","dealerName":"一号经销商"}}""")
        AppRun.login()
        val list = AppRun.open(AppRun.host(), FreezerListFragment::class.java) { putExtra("KEY_PARAM1", "D1") }
        list.findViewById<View>(R.id.ivDetailScan).performClick()
        val scan = AppRun.next(list, FreezerDetailScanActivity::class.java)
        // deliverScan returns true when the scan is taken, and the scanner has finished itself by
        // then.
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, qr))
        assertTrue(scan.isFinishing)
        val detail = AppRun.next(scan, FragmentParentActivity::class.java)
        until { shows(detail, "海尔", "一号经销商") }
        assertEquals("DY001", backend.calls("findByFreezerNo").single().param("freezerNo"))
    }

    @Test
    fun j81_registerFreezersForADealerByScanning() {
        val backend = AppRun.backend("""{$dict, $noFreezers,
            "POST /crm-dms/v1/freezer/registrationBatch": [{"id":"f1","freezerNo":"DY001","assetModel":"SC-329","procureYear":"2023"}]}""")
        AppRun.login()
        val list = AppRun.open(AppRun.host(), FreezerListFragment::class.java) { putExtra("KEY_PARAM1", "D1") }
        list.findViewById<View>(R.id.ivRegisterScan).performClick()
        val scan = AppRun.next(list, FreezerRegisterScanActivity::class.java)
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, qr))
        // Waits for both the batch request and the dialog showing the model, since the dialog
        // follows the answer.
        until { backend.calls("registrationBatch").isNotEmpty() && dialogShows("冰柜型号：SC-329") }
        // The body is a JSON array; its first entry carries number and model read from qr and the
        // dealer D1 given to the list as KEY_PARAM1.
        val sent = JsonParser.parseString(backend.calls("registrationBatch").single().body).asJsonArray[0].asJsonObject
        assertEquals("DY001", sent["freezerNo"].asString)
        assertEquals("SC-329", sent["assetModel"].asString)
        assertEquals("D1", sent["dealerCode"].asString)
        assertEquals("登记成功", toast())
    }

    @Test
    fun j82_placeAFreezerAtATerminal() {
        val backend = AppRun.backend("""{$put, ${placed("used")},
            "GET /crm-mdm/v1/linemanageterminal/findByConditions": {"records":[{"terminalCode":"T1","terminalName":"好再来","terminalAddress":"一路1号"}],"current":1,"pages":1},
            "GET /crm-mdm/v1/customer/customer/findByCustomerDto": {"records":[{"customerCode":"D1","customerName":"一号经销商"}],"current":1,"pages":1},
            "POST /crm-dms/v1/freezer/findByFreeDto": {"freezerNo":"DY001","assetModel":"SC-329","freezerBrand":"海尔","procureYear":"2023","freezerStatus":"stock"},
            "POST /crm-dms/v1/freezerLaunch/create": true}""")
        AppRun.login()
        // Permissions are granted and GPS turned on before the form runs, so its camera and
        // location steps go on without prompts.
        grantDevice()
        // With KEY_SOURCE set to freezer, tapping a terminal opens the dealer chooser asserted
        // below.
        val terminals = AppRun.open(AppRun.host(), BillingChooseTerminalFragment::class.java) { putExtra("KEY_SOURCE", "freezer") }
        until { shows(terminals, "好再来") }
        clickRow(terminals, R.id.rvList)
        val dealers = AppRun.next(terminals, FragmentParentActivity::class.java)
        until { shows(dealers, "一号经销商") }
        assertEquals("T1", backend.calls("findByCustomerDto").last().param("terminalCode"))
        clickRow(dealers, R.id.rvList)
        val placements = AppRun.next(dealers, FragmentParentActivity::class.java)
        until { shows(placements, "DY009", "已盘点") }
        // The placement list sends the dealer code as tenantCode.
        assertEquals("D1", backend.calls("freezerLaunch/findByConditions").last().param("tenantCode"))
        placements.findViewById<View>(R.id.bottomLayout).performClick()
        val form = AppRun.next(placements, FragmentParentActivity::class.java)
        AppRun.pass(100)

        // The asset row's arrow starts ScanQrActivity for a result; the test builds that activity
        // from the captured intent, delivers qr to it, and feeds its result code and intent back
        // to the form.
        row(form, R.id.configList1, "资产").findViewById<View>(R.id.iconArrow1).performClick()
        val scanRequest = requested(form) { it.component?.className == ScanQrActivity::class.java.name }
        val scan = Robolectric.buildActivity(ScanQrActivity::class.java, scanRequest.intent).setup().get()
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, qr))
        shadowOf(form).receiveResult(scanRequest.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        until { shows(form, "DY001") }
        // The form then looks the freezer up through findByFreeDto by the scanned number and the
        // dealer D1.
        val query = body(backend, "findByFreeDto")
        assertEquals("DY001", query["freezerNo"].asString)
        assertEquals("D1", query["dealerCode"].asString)

        // Each picker opens on its only entry, so confirming picks door for position and two for
        // display.
        row(form, R.id.configList1, "投放位置").findViewById<View>(R.id.editType).performClick()
        confirmPicker()
        row(form, R.id.configList1, "陈列").findViewById<View>(R.id.editType).performClick()
        confirmPicker()

        // The period row needs two confirms in a row before its value is set.
        row(form, R.id.configList1, "投放时限").findViewById<View>(R.id.editType).performClick()
        confirmPicker()
        confirmPicker()
        assertTrue(shows(form, "门口", "二层"))
        // The first-photo title counts photos, so after one gallery pick it reads 1 of 4.
        addGalleryPhoto(form, row(form, R.id.configList1, "首次拍照").findViewById(R.id.photoList))
        until { shows(form, "首次拍照(1/4)") }

        form.findViewById<View>(R.id.btnSubmit).performClick()
        // Submission is awaited while the location 30.5, 114.3 is fed, and the body's latitude
        // must equal it.
        locatedUntil { backend.calls("freezerLaunch/create").isNotEmpty() }
        val sent = body(backend, "freezerLaunch/create")
        assertEquals("DY001", sent["freezerNo"].asString)
        assertEquals("T1", sent["terminalCode"].asString)
        // Position and display are sent as dictionary codes, not as the labels shown.
        assertEquals("door", sent["freezerAddress"].asString)
        assertEquals("two", sent["displayDemand"].asString)
        assertEquals("N", sent["isHandwriting"].asString)
        assertEquals(1, sent["pohtoVoList"].asJsonArray.size())
        assertEquals(30.5, sent["latitude"].asDouble, 0.0)
        until { form.isFinishing }
        assertEquals("提交成功！", toast())
    }

    @Test
    fun j83_changeAPlacedFreezersStatus() {
        val backend = AppRun.backend("""{$put, ${placed("used", "repairing")}, "POST /crm-dms/v1/freezerLaunch/statusUpdate": true}""")
        AppRun.login()
        val placements = openPut(FreezerPutDetailFragment::class.java)
        until { shows(placements, "DY009", "使用中") }
        AppRun.pass(100)
        // The status button sits on the first placement row, and the choice dialog lists its
        // statusVos.
        item(placements.findViewById(R.id.list)).findViewById<View>(R.id.btnChangeStatus).performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val choice = ShadowDialog.getLatestDialog()
        item(choice.findViewById(R.id.dataList)).performClick()
        choice.findViewById<View>(R.id.btn_confirm).performClick()
        AppRun.pass(100)
        // The status form is a fragment tagged FreezerPutChangeStatusDialog in the placements
        // activity, so it is found by tag rather than as the latest dialog.
        val form = placements.supportFragmentManager.findFragmentByTag("FreezerPutChangeStatusDialog")!!.requireView()
        row(form, R.id.configList, "备注").findViewById<TextView>(R.id.edit).text = "压缩机坏了"
        grantDevice()
        // The add tile asks for ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT Uri; the test registers
        // a JPEG stream for that Uri and answers RESULT_OK with no data, so the picture can only
        // come from the Uri the form passed.
        item(form.findViewById(R.id.photoList)).findViewById<View>(R.id.addLayout).performClick()
        val camera = requested(placements) { it.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }
        val out = camera.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        // the photo is read back through the resolver (FileProvider's descriptors don't work in this JVM)
        shadowOf(placements.contentResolver).registerInputStreamSupplier(out) { jpg().inputStream() }
        shadowOf(placements).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // seen also keeps the latest dialog message, so a wait that runs out reports any error
        // dialog too.
        until { AppRun.texts(form).also { seen = it + "${AppRun.dialogMessage()}" }.contains("图片(1/5)") }
        form.findViewById<View>(R.id.btn_confirm).performClick()
        until { backend.calls("statusUpdate").isNotEmpty() }
        val sent = body(backend, "statusUpdate")
        assertEquals("p1", sent["id"].asString)
        assertEquals("repairing", sent["status"].asString)
        assertEquals("压缩机坏了", sent["note"].asString)
        assertEquals(1, sent["fileVoList"].asJsonArray.size())
        // A second placement page request follows the update.
        until { backend.calls("freezerLaunch/findByConditions").size == 2 }
        assertEquals("提交成功！", toast())
    }

    private val shifts = """
        "GET /b2b-dealer/v1/psi/shift/out/page": {"content":[{"id":"s1","shiftNo":"SH001","shiftNum":"1","toDealerName":"二号经销商","shiftStatus":"待确认"}],"last":true,"totalElements":1},
        "GET /b2b-dealer/v1/psi/shift/in/page": {"content":[{"id":"s2","shiftNo":"SH002","shiftNum":"2","fromDealerName":"三号经销商","shiftStatus":"待确认"}],"last":true,"totalElements":1}"""

    @Test
    fun j84_handFreezersOverToAnotherDealer() {
        val backend = AppRun.backend("""{$shifts,
            "GET /crm-mdm/v1/customerDocking/findByCustomerCode": [{"peopleName":"王经理","peopleNumber":"wang"}],
            "GET /b2b-dealer/v1/tenantInfoInit/getTenantInfoByTenantCode": {"customerName":"二号经销商","tenantCode":"D2"},
            "POST /crm-dms/v1/freezer/findByFreeDto": {"id":"f1","freezerNo":"DY001","assetModel":"SC-329","procureYear":"2023","warehouse":"W1","warehouseName":"一号仓"},
            "POST /b2b-dealer/v1/psi/shift/create": true}""")
        dealerStaff()
        val tabs = AppRun.open(AppRun.host(), FreezerTransferTabFragment::class.java)
        until { shows(tabs, "SH001", "转给经销商：", "二号经销商") }
        tabs.findViewById<View>(R.id.ivAdd).performClick()
        // The choose dialog is recognised by its customer field, not merely by being the latest
        // dialog.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etCustomer) != null }
        val choose = ShadowDialog.getLatestDialog()
        choose.findViewById<EditText>(R.id.etCustomer).setText("D2")
        choose.findViewById<View>(R.id.tvCityManager).performClick()
        confirmPicker()
        // City managers are looked up by the user's own dealer D1, not by the typed D2.
        assertEquals("D1", backend.calls("findByCustomerCode").single().param("customerCode"))
        choose.findViewById<View>(R.id.tvNext).performClick()
        until { shadowOf(tabs).peekNextStartedActivity() != null }
        // Next looks up the typed code D2 before the scanner starts.
        assertEquals("D2", backend.calls("getTenantInfoByTenantCode").single().param("tenantCode"))
        val scan = AppRun.next(tabs, FreezerTransferScanActivity::class.java)
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, qr))
        until { dialogShows("DY001", "冰柜型号：SC-329") }
        val query = body(backend, "findByFreeDto")
        assertEquals("DY001", query["freezerNo"].asString)
        // The scan lookup sends queryType transferOut.
        assertEquals("transferOut", query["queryType"].asString)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvClose).performClick()
        val commit = AppRun.next(scan, FragmentParentActivity::class.java)
        until { shows(commit, "一号经销商", "二号经销商", "SC-329（1）") }
        commit.findViewById<View>(R.id.tvCommit).performClick()
        // Either dialog content is accepted: the warehouse line or the model summary.
        until { dialogShows("一号仓", "W1仓库出库 1 台冰柜") || dialogShows("SC-329（1）") }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCommit).performClick()
        until { backend.calls("psi/shift/create").isNotEmpty() }
        val sent = body(backend, "psi/shift/create")
        assertEquals("D2", sent["toDealerCode"].asString)
        assertEquals("王经理", sent["approver"].asString)
        assertEquals("wang", sent["approverCode"].asString)
        // Each detail line carries the scanned number as freezerCode.
        assertEquals("DY001", sent["freezerDetailList"].asJsonArray[0].asJsonObject["freezerCode"].asString)
        until { commit.isFinishing && scan.isFinishing }
        assertEquals("提交成功", toast())
    }

    @Test
    fun j85_receiveTransferredFreezersIntoAWarehouse() {
        val backend = AppRun.backend("""{$shifts,
            "GET /b2b-dealer/v1/psi/shift/detail/s2": {"id":"s2","shiftNo":"SH002","fromDealerName":"三号经销商","toDealerName":"一号经销商","toDealerCode":"D1",
                "freezerDetailList":[{"id":"d1","freezerCode":"DY001","assetModel":"SC-329","shiftSignStatus":0},{"id":"d2","freezerCode":"DY002","assetModel":"SC-329","shiftSignStatus":1}]},
            "POST /crm-dms/v1/freezer/findByFreeDto": {"id":"f1","freezerNo":"DY001","assetModel":"SC-329","procureYear":"2023"},
            "GET /b2b-dealer/v1/warehouseInfoVo/findListByConditions": [{"warehouseCode":"W1","warehouseName":"一号仓"}],
            "POST /b2b-dealer/v1/psi/shift/freezer/confirm": true}""")
        dealerStaff()
        val tabs = AppRun.open(AppRun.host(), FreezerTransferTabFragment::class.java)
        // Page 1 of the pager is the incoming shifts tab.
        tabs.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager).currentItem = 1
        until { shows(tabs, "SH002", "转出经销商：") }
        clickText(tabs, "SH002")
        val sign = AppRun.next(tabs, FragmentParentActivity::class.java)
        // Of two freezer lines one has shiftSignStatus 1, so the progress shows 1 of /2.
        until { shows(sign, "SH002", "待签收", "已签收", "1", "/2") }
        sign.findViewById<View>(R.id.ivScan).performClick()
        val scan = AppRun.next(sign, FreezerTransferScanActivity::class.java)
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, qr))
        until { dialogShows("DY001", "签收提交") }
        // The sign-in scan lookup sends queryType transferIn.
        assertEquals("transferIn", body(backend, "findByFreeDto")["queryType"].asString)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvClose).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvChoose) != null }
        val choose = ShadowDialog.getLatestDialog()
        choose.findViewById<View>(R.id.tvChoose).performClick()
        confirmPicker()
        // The picked warehouse shows as name, two underscores, then code.
        assertEquals("一号仓__W1", choose.findViewById<TextView>(R.id.tvChoose).text.toString())
        choose.findViewById<View>(R.id.tvCommit).performClick()
        until { backend.calls("shift/freezer/confirm").isNotEmpty() }
        val sent = body(backend, "shift/freezer/confirm")
        assertEquals("s2", sent["id"].asString)
        // Only d1, the unsigned line whose code DY001 was scanned, is confirmed.
        assertEquals("[\"d1\"]", sent["freezerIdList"].toString())
        assertEquals("W1", sent["toWarehouseCode"].asString)
        until { sign.isFinishing && scan.isFinishing }
        assertEquals("提交成功", toast())
    }

    @Test
    fun j86_auditDealersFreezerInventoryCounts() {
        val backend = AppRun.backend("""{
            "POST /crm-dms/v1/freezer/operate/record/findCountByDealerCode": {"totalTerminalCount":5,"totalQualified":2,"totalUnQualified":1,"totalWaitQualified":2,
                "recordCountVos":[{"dealerName":"一号经销商","dealerCode":"D1","terminalCount":"5","qualified":"2","unQualified":"1","waitQualified":"2"}]},
            "GET /crm-dms/v1/freezer/operate/record/findInventoryRecordByConditions": {"records":[{"id":"r1","clientName":"好再来","contactName":"李四","dealerName":"一号经销商",
                "fileList":[{"fileCode":"img1","fileName":"近景"}],"processStatus":""}],"current":1,"pages":1},
            "POST /crm-dms/v1/freezer/operate/record/processRecord": true}""")
        dealerStaff()
        val form = AppRun.open(AppRun.host(), FreezerExeDealerFormFragment::class.java)
        until { shows(form, "合计", "一号经销商") }
        // The region text comes from orgName in the user set by dealerStaff.
        assertTrue(shows(form, "经销商", "终端", "合格", "不合格", "待审核", "华中区"))
        // Tapping row 2 opens dealer D1's records, as the dealerCode check below shows.
        clickRow(form, R.id.rvList, 2)
        val detail = AppRun.next(form, FragmentParentActivity::class.java)
        until { shows(detail, "好再来", "李四") }
        val first = backend.calls("findInventoryRecordByConditions").first()
        assertEquals("D1", first.param("dealerCode"))
        item(detail.findViewById(R.id.rvList)).findViewById<View>(R.id.tvAction).performClick()
        until { backend.calls("processRecord").isNotEmpty() }
        val sent = body(backend, "processRecord")
        assertEquals("Y", sent["processStatus"].asString)
        // processStatus Y passes the record, whose id goes in parentIdList.
        assertEquals("[\"r1\"]", sent["parentIdList"].toString())
    }

    @Test
    fun aScannedAddressIsResolvedToItsFreezerFirst() {
        val backend = AppRun.backend("""{$dict, "GET /crm-dms/v1/freezer/analysisUrl": {"freezerNo":"DY002"},
            "GET /crm-dms/v1/freezer/findByFreezerNo": {"id":"f2","freezerNo":"DY002","freezerBrand":"澳柯玛"}}""")
        AppRun.login()
        val scan = Robolectric.buildActivity(FreezerDetailScanActivity::class.java).setup().get()
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, "https://qr.example/f?id=9"))
        val detail = AppRun.next(scan, FragmentParentActivity::class.java)
        until { shows(detail, "澳柯玛") }
        // The raw scanned text is sent as qrUrl, and the answered DY002 as freezerNo.
        assertEquals("https://qr.example/f?id=9", backend.calls("analysisUrl").single().param("qrUrl"))
        assertEquals("DY002", backend.calls("findByFreezerNo").single().param("freezerNo"))
    }

    @Test
    fun aRefreshedRowOfAFreezerWithoutTerminalShowsNoTerminal() {
        val backend = AppRun.backend("""{$dict, "GET /crm-dms/v1/freezer/enterPageNotice": {"registeNum":1,"waitNum":0},
            "GET /crm-dms/v1/freezer/findByConditions": {"records":[{"id":"f1","freezerNo":"DY001","freezerStatus":"used","clientName":"好再来","clientAddress":"一路1号"}],"current":1,"pages":1}}""")
        AppRun.login()
        val list = AppRun.open(AppRun.host(), FreezerListFragment::class.java) { putExtra("KEY_PARAM1", "D1") }
        until { shows(list, "DY001", "终端名称：好再来", "终端地址：一路1号") }
        // backend.put replaces the list answer, and autoRefresh then reloads the list.
        backend.put("GET /crm-dms/v1/freezer/findByConditions", """{"records":[{"id":"f2","freezerNo":"DY002","freezerStatus":"stock"}],"current":1,"pages":1}""")
        list.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        until { shows(list, "DY002") }
        // seen holds the texts of the last shows call, so no visible text may start with the
        // terminal label after the refresh.
        assertTrue(seen.none { it.startsWith("终端") })
    }

    @Test
    fun registrationNeedsNumberAndModelAndShowsTheServersRefusal() {
        // ${'$'} puts a literal dollar sign in the raw string, so the answer's keys are $code and
        // $message.
        val backend = AppRun.backend("""{"GET /crm-dms/v1/freezer/analysisUrl": {"freezerNo":"DY003"},
            "POST /crm-dms/v1/freezer/registrationBatch": {"${'$'}code":500,"${'$'}message":"冰柜已登记"}}""")
        AppRun.login()
        val scan = Robolectric.buildActivity(FreezerRegisterScanActivity::class.java, Intent().putExtra("KEY_PARAM1", "D1")).setup().get()
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, "https://qr.example/f?id=9"))
        until { MPaasToolsCaptureActivity.deliverScan(scan, qr) } // no model parsed: nothing registered, scanning goes on
        until { AppRun.dialogMessage() == "冰柜已登记" }
        // Only the qr scan reached registrationBatch, so its single call carries DY001.
        assertEquals("DY001", JsonParser.parseString(backend.calls("registrationBatch").single().body).asJsonArray[0].asJsonObject["freezerNo"].asString)
    }

    @Test
    fun aPlacementNeedsPositionDisplayPeriodAndAFirstPhoto() {
        val backend = AppRun.backend("{$put}")
        AppRun.login()
        val form = openPut(FreezerPutFragment::class.java)
        // refusal sleeps 510 ms first because a button takes no second tap within 500 ms, then
        // submits and reads the toast left by that tap.
        fun refusal(): String? { Thread.sleep(510); form.findViewById<View>(R.id.btnSubmit).performClick(); AppRun.pass(100); return toast() }
        fun pick(title: String) { row(form, R.id.configList1, title).findViewById<View>(R.id.editType).performClick(); confirmPicker() }
        // Fields are refused in the order position, display, period and first photo, so each pick
        // moves the refusal to the next field.
        assertEquals("请选择投放位置", refusal())
        pick("投放位置")
        assertEquals("选择资产陈列层数（二层、三层）", refusal())
        pick("陈列")
        assertEquals("请选择投放时限", refusal())
        pick("投放时限")
        confirmPicker()
        assertEquals("请完成首次拍照", refusal())
        assertTrue(backend.calls("freezerLaunch/create").isEmpty())
    }

    @Test
    fun aStatusFormClosesWhenTheScreenIsRecreated() {
        AppRun.backend("""{$put, ${placed("used", "repairing")}}""")
        AppRun.login()
        val screen = putScreen(FreezerPutDetailFragment::class.java)
        until { shows(screen.get(), "DY009") }
        AppRun.pass(100)
        item(screen.get().findViewById(R.id.list)).findViewById<View>(R.id.btnChangeStatus).performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        item(ShadowDialog.getLatestDialog().findViewById(R.id.dataList)).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        B2b.closesWhenRecreated(screen, FreezerPutChangeStatusDialog::class.java)
    }

    @Test
    fun aStatusChangeAsksForRemarkAndPhotoButARepairEndsAtOnce() {
        val backend = AppRun.backend("""{$put, ${placed("repairing", "repaired", "abnormal")}, "POST /crm-dms/v1/freezerLaunch/statusUpdate": true}""")
        AppRun.login()
        val placements = openPut(FreezerPutDetailFragment::class.java)
        fun choose(position: Int) {
            item(placements.findViewById(R.id.list)).findViewById<View>(R.id.btnChangeStatus).performClick()
            until { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.dataList) != null } == true }
            item(ShadowDialog.getLatestDialog().findViewById(R.id.dataList), position).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
            AppRun.pass(100)
        }
        until { shows(placements, "DY009") }
        // Row 1 of the choice is abnormal, which opens the status form.
        choose(1)
        val form = placements.supportFragmentManager.findFragmentByTag("FreezerPutChangeStatusDialog")!!.requireView()
        form.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请填写备注", toast())
        row(form, R.id.configList, "备注").findViewById<TextView>(R.id.edit).text = "门店关闭"
        Thread.sleep(510)
        form.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请上传图片", toast())
        // Cancel closes the form, and the sleep lets the status button take the next tap.
        form.findViewById<View>(R.id.btn_cancel).performClick()
        Thread.sleep(510)
        choose(0)
        until { backend.calls("statusUpdate").isNotEmpty() }
        // The body is compared as exact text, so repaired must post only id and status.
        assertEquals("""{"id":"p1","status":"repaired"}""", backend.calls("statusUpdate").single().body)
    }

    @Test
    fun aHandoverNeedsAnotherDealerAndACityManager() {
        val backend = AppRun.backend("""{$shifts, "GET /crm-mdm/v1/customerDocking/findByCustomerCode": [{"peopleName":"王经理","peopleNumber":"wang"}]}""")
        dealerStaff()
        val tabs = AppRun.open(AppRun.host(), FreezerTransferTabFragment::class.java)
        until { shows(tabs, "SH001") }
        tabs.findViewById<View>(R.id.ivAdd).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etCustomer) != null }
        val choose = ShadowDialog.getLatestDialog()
        fun refusal(): String? { Thread.sleep(510); choose.findViewById<View>(R.id.tvNext).performClick(); return toast() }
        // Each refusal is read after the next tap, in the order code, city manager, then target
        // differing from the user's own dealer D1.
        assertEquals("请输入转入经销商编码", refusal())
        choose.findViewById<EditText>(R.id.etCustomer).setText("D1")
        assertEquals("请选择城市经理", refusal())
        choose.findViewById<View>(R.id.tvCityManager).performClick()
        confirmPicker()
        assertEquals("当前经销商不允许转出", refusal())
        assertTrue(backend.calls("getTenantInfoByTenantCode").isEmpty())
    }

    @Test
    fun aFullySignedTransferOpensNoScanner() {
        AppRun.backend("""{"GET /b2b-dealer/v1/psi/shift/detail/s3": {"id":"s3","shiftNo":"SH003","freezerDetailList":[{"id":"d1","freezerCode":"DY001","shiftSignStatus":1}]}}""")
        dealerStaff()
        val sign = AppRun.open(AppRun.host(), FreezerSignDetailFragment::class.java) { putExtra("KEY_PARAM1", "s3") }
        until { shows(sign, "SH003", "已签收") }
        sign.findViewById<View>(R.id.ivScan).performClick()
        assertEquals("冰柜签收已完成", toast())
        assertTrue(shadowOf(sign).nextStartedActivity == null)
    }

    @Test
    fun anAuditorNarrowsTheRecordsByScopeAndFailsOne() {
        val backend = AppRun.backend("""{"GET /crm-dms/v1/freezer/operate/record/findInventoryRecordByConditions": {"records":[{"id":"r1","clientName":"好再来","fileList":[]}]},
            "POST /crm-dms/v1/freezer/operate/record/processRecord": true}""")
        dealerStaff()
        val detail = AppRun.open(AppRun.host(), FreezerExeTerminalDetailFragment::class.java) {
            putExtra("KEY_PARAM1", FreezerDealerEntity("一号经销商", "5", "2", "1", "2", "D1"))
        }
        until { shows(detail, "好再来") }
        detail.findViewById<View>(R.id.tvWeek).performClick()
        until { backend.calls("findInventoryRecordByConditions").any { it.param("queryScope") == "week" && it.param("dealerCode") == "D1" } }
        item(detail.findViewById(R.id.rvList)).findViewById<View>(R.id.tvNoAction).performClick()
        until { backend.calls("processRecord").isNotEmpty() }
        assertEquals("N", body(backend, "processRecord")["processStatus"].asString)
    }

    @Test
    fun anEditedPlacementShowsItsStoredPosition() {
        AppRun.backend("{$put}")
        AppRun.login()
        val form = AppRun.open(AppRun.host(), FreezerPutFragment::class.java) {
            putExtra("KEY_PARAM1", terminal); putExtra("KEY_PARAM2", dealer)
            // KEY_DATA carries the stored placement as JSON text holding the codes two and door.
            putExtra("KEY_DATA", """{"displayDemand": "two", "freezerAddress": "door"}""")
        }
        until { shows(form, "二层") }
        assertEquals("门口", row(form, R.id.configList1, "投放位置").findViewById<TextView>(R.id.editType).text.toString())
    }

    /** A dealer's inventory records screen, for dealer D1, once its first record shows. */
    private fun inventoryOfDealerD1(): FragmentParentActivity {
        dealerStaff()
        val detail = AppRun.open(AppRun.host(), FreezerExeTerminalDetailFragment::class.java) {
            putExtra("KEY_PARAM1", FreezerDealerEntity("一号经销商", "5", "2", "1", "2", "D1"))
        }
        until { shows(detail, "好再来") }
        return detail
    }

    @Test
    fun eachInventoryTabKeepsItsOwnStatusWhenAScopeIsChosen() {
        val backend = AppRun.backend("""{"GET /crm-dms/v1/freezer/operate/record/findInventoryRecordByConditions": {"records":[{"id":"r1","clientName":"好再来","fileList":[]}]}}""")
        val detail = inventoryOfDealerD1()
        detail.findViewById<View>(R.id.tvWeek).performClick()
        until { backend.calls("findInventoryRecordByConditions").filter { it.param("queryScope") == "week" }.map { it.param("processStatus") }.toSet() == setOf("", "2") }
    }

    @Test
    fun aPresetTimeTabInTheInventoryFilterNarrowsTheRecords() {
        val backend = AppRun.backend("""{"GET /crm-dms/v1/freezer/operate/record/findInventoryRecordByConditions": {"records":[{"id":"r1","clientName":"好再来","fileList":[]}]}}""")
        val detail = inventoryOfDealerD1()
        detail.findViewById<View>(R.id.tvTimeMonth).performClick()
        detail.findViewById<View>(R.id.tvSure).performClick()
        until { backend.calls("findInventoryRecordByConditions").any { it.param("queryScope") == "month" && it.param("dealerCode") == "D1" } }
    }
}

/** What the freezer and marketing job tests do on screens: wait, read, tap, pick, photograph, locate. */
abstract class JobsUi : AppTest() {
    /**
     * Method and path of the dictionary request, used as a backend key on its own or with a
     * dictTypeCode query appended.
     */
    companion object { const val DICT = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions" }

    /** Lets the looper's time run until [done] holds (answers arrive on other threads, refreshes animate). */
    fun until(done: () -> Boolean) = AppRun.waitFor(step = 100, report = { "last seen: $seen" }, done = done)

    /**
     * Texts last read by shows, dialogShows or locatedUntil; until prints them when a wait runs
     * out.
     */
    var seen: List<String> = emptyList()

    /**
     * Lays the window out first so lists show rows for their new data, then reads all texts;
     * containsAll ignores order and extra texts.
     */
    fun shows(a: Activity, vararg text: String) = AppRun.texts(frame(a.window.decorView)).also { seen = it }.containsAll(text.toList())

    /** Lays the window out again, as the next frame would: lists show the rows their data changed to. */
    fun frame(root: View): View = root.apply {
        // Measures at the view's current size with EXACTLY, so nothing resizes.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    /**
     * False when no dialog has been shown yet.
     */
    fun dialogShows(vararg text: String) =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppRun.texts(it).also { t -> seen = t }.containsAll(text.toList()) } == true

    /**
     * Taps the row at position, row 0 by default.
     */
    fun clickRow(a: Activity, list: Int, position: Int = 0) = item(a.findViewById(list), position).performClick()

    /** The [position]-th row of [list], laid out. */
    fun item(list: RecyclerView, position: Int = 0): View {
        // Waits until the adapter holds the row, then lays the list out at 720 by 4000 pixels so a
        // view holder exists for it; findViewHolderForAdapterPosition gives null for rows that are
        // not laid out.
        until { list.adapter!!.itemCount > position }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.left + 720, list.top + 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row of a config list (the form's field) whose title is [title]. */
    fun row(a: Activity, list: Int, title: String) = row(a.window.decorView, list, title)

    /**
     * Matches the first direct child with a text equal to title or starting with title and an
     * opening parenthesis, so a counted title still matches; first throws when no child matches.
     */
    fun row(root: View, list: Int, title: String): View {
        val parent = root.findViewById<ViewGroup>(list)
        return (0 until parent.childCount).map { parent.getChildAt(it) }
            .first { v -> AppRun.texts(v).any { it == title || it.startsWith("$title(") } }
    }

    /** Confirms the wheel picker that is showing, taking the row it opened on. */
    fun confirmPicker() {
        // Only a PickerDialog that is showing counts, so a confirm never goes to another kind of
        // dialog.
        until { (ShadowDialog.getLatestDialog() as? PickerDialog)?.isShowing == true }
        Thread.sleep(510) // a reopened picker's button takes no second tap within 500 ms
        (ShadowDialog.getLatestDialog() as PickerDialog).binding.btnConfirm.performClick()
        // Time runs briefly after the confirm before the next step.
        AppRun.pass(100)
    }

    /** The request [a] started for a result that [match] picks out (earlier ones are passed over). */
    fun requested(a: Activity, match: (Intent) -> Boolean): ShadowActivity.IntentForResult {
        // Each wait step takes at most one queued request: a matching one ends the wait, a
        // non-matching one is consumed and dropped through break, and an empty queue also breaks,
        // so the next step looks at the following request.
        var found: ShadowActivity.IntentForResult? = null
        until {
            while (found == null) found = shadowOf(a).nextStartedActivityForResult?.takeIf { match(it.intent) } ?: break
            found != null
        }
        return found!!
    }

    /** A picture file answered for a camera or gallery request. */
    fun jpg(file: File = File.createTempFile("photo", ".jpg")): File = file.also { f ->
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Picks a gallery picture into the photo grid [photos] (its add tile, the gallery in the picture dialog). */
    fun addGalleryPhoto(a: Activity, photos: RecyclerView) {
        // The add tile opens the picture dialog, its gallery entry starts ACTION_GET_CONTENT, and
        // the answer is a file Uri of a fresh JPEG.
        item(photos).findViewById<View>(R.id.addLayout).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvPhoto) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPhoto).performClick()
        val request = requested(a) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpg())))
    }

    /** Grants location, then answers the app's fix requests at a fixed place until [done] holds. */
    fun locatedUntil(done: () -> Boolean) {
        // Each wait step simulates the location at 30.5, 114.3 again, so a listener registered
        // during the wait still receives one.
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        until {
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 114.3 })
            seen = listOf("toast: ${toast()}", "dialog: ${AppRun.dialogMessage()}")
            done()
        }
    }

    /** Grants the camera and location (an unanswered permission request would hold up later ones) and turns GPS on. */
    fun grantDevice() {
        // Grants camera and both location permissions, then enables the GPS provider.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Parses the body of the last call whose path matches; last throws when there was none.
     */
    fun body(b: backend.Backend, path: String): JsonObject = JsonParser.parseString(b.calls(path).last().body).asJsonObject

    /** The latest toast: ToastUtils' own view's message, or a plain toast's text. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** Taps the list row that shows [text]. */
    fun clickText(a: Activity, text: String) = rowWith(a, text).performClick()

    /** The list row that shows [text]. */
    fun rowWith(a: Activity, text: String): View {
        // Lays the window out first so the list rows exist.
        frame(a.window.decorView)
        // Hidden subtrees are skipped, and the first visible TextView whose whole text equals text
        // wins.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(a.window.decorView)!!
        // Climbs to the RecyclerView's direct child, which is the row itself; the !! throws when
        // no visible text matches.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** A dealer's own staff (userClass 1) of dealer D1. */
    fun dealerStaff(userClass: Int = 1) {
        // Logs in, then replaces the user info with dealer staff of D1 whose orgName is the region
        // the audit test checks.
        AppRun.login()
        // userClass is spliced in as a JSON number, 1 unless given.
        Global.instance().userInfo = Gson().fromJson("""{"userCode":"u1","fullName":"张三","userClass":$userClass,"orgName":"华中区",
            "b2bCustomerCode":"D1","b2bCustomerName":"一号经销商"}""", UserInfoEntity::class.java)
    }

}
