package com.biz.dayao.ui.b2b.freezer

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.freezer.list.FreezerCustomerListFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerDetailScanActivity
import com.biz.dayao.ui.b2b.freezer.list.FreezerListFragment
import com.biz.dayao.ui.b2b.freezer.list.FreezerRegisterScanActivity
import com.biz.dayao.ui.base.FragmentParentActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FreezerJobsTest {

    private val dict = """"GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions": [{"dictCode":"used","dictValue":"使用中"}]"""
    private val qr = "示例资产 设备编码：DY001 型号：SC-329 维修电话：400"

    /** Lets the looper's time run until [done] holds (answers arrive on other threads, refreshes animate). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            AppRun.pass(100)
            Thread.sleep(10)
        }
    }

    private fun shows(a: Activity, vararg text: String) = AppRun.texts(a.window.decorView).containsAll(text.toList())

    private fun dialogShows(vararg text: String) =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppRun.texts(it).containsAll(text.toList()) } == true

    private fun clickRow(a: Activity, list: Int, position: Int = 0) {
        AppRun.pass(100)
        a.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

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
        assertEquals("D1", backend.calls("freezer/findByConditions").last().param("dealerCode"))
        assertTrue(shows(freezers, "3/2，待登记1台", "海尔SC-329", "终端名称：好再来"))
        until { shows(freezers, "使用中") }
        clickRow(freezers, R.id.list)
        val detail = AppRun.next(freezers, FragmentParentActivity::class.java)
        until { shows(detail, "好再来", "使用中") }
        assertEquals("DY001", backend.calls("findByFreezerNo").single().param("freezerNo"))
    }

    @Test
    fun j80_lookAFreezerUpByScanning() {
        val backend = AppRun.backend("""{$dict,
            "GET /crm-dms/v1/freezer/findByConditions": {"records":[],"current":1,"pages":1},
            "GET /crm-dms/v1/freezer/enterPageNotice": {"dealerCode":"D1","registeNum":0,"waitNum":0},
            "GET /crm-dms/v1/freezer/findByFreezerNo": {"id":"f1","freezerNo":"DY001","freezerBrand":"海尔","dealerName":"一号经销商"}}""")
        AppRun.login()
        val list = AppRun.open(AppRun.host(), FreezerListFragment::class.java) { putExtra("KEY_PARAM1", "D1") }
        list.findViewById<View>(R.id.ivDetailScan).performClick()
        val scan = AppRun.next(list, FreezerDetailScanActivity::class.java)
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, qr))
        assertTrue(scan.isFinishing)
        val detail = AppRun.next(scan, FragmentParentActivity::class.java)
        until { shows(detail, "海尔", "一号经销商") }
        assertEquals("DY001", backend.calls("findByFreezerNo").single().param("freezerNo"))
    }

    @Test
    fun j81_registerFreezersForADealerByScanning() {
        val backend = AppRun.backend("""{$dict,
            "GET /crm-dms/v1/freezer/findByConditions": {"records":[],"current":1,"pages":1},
            "GET /crm-dms/v1/freezer/enterPageNotice": {"dealerCode":"D1","registeNum":0,"waitNum":1},
            "POST /crm-dms/v1/freezer/registrationBatch": [{"id":"f1","freezerNo":"DY001","assetModel":"SC-329","procureYear":"2023"}]}""")
        AppRun.login()
        val list = AppRun.open(AppRun.host(), FreezerListFragment::class.java) { putExtra("KEY_PARAM1", "D1") }
        list.findViewById<View>(R.id.ivRegisterScan).performClick()
        val scan = AppRun.next(list, FreezerRegisterScanActivity::class.java)
        assertTrue(MPaasToolsCaptureActivity.deliverScan(scan, qr))
        until { backend.calls("registrationBatch").isNotEmpty() && dialogShows("冰柜型号：SC-329") }
        val sent = JsonParser.parseString(backend.calls("registrationBatch").single().body).asJsonArray[0].asJsonObject
        assertEquals("DY001", sent["freezerNo"].asString)
        assertEquals("SC-329", sent["assetModel"].asString)
        assertEquals("D1", sent["dealerCode"].asString)
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast())
    }
}
