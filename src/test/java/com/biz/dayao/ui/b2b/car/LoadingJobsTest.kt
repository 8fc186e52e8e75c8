package com.biz.dayao.ui.b2b.car

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.b2b.B2b.tap
import com.biz.dayao.ui.b2b.dialog.LoadingGoodsEditDialog
import com.biz.dayao.ui.b2b.inventory.InventoryFragment
import com.biz.dayao.ui.base.FragmentParentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingJobsTest {

    private val houses = """"GET /b2b-dealer/v1/warehouseInfoVo/findListByConditions": [{"warehouseCode": "W1", "warehouseName": "总仓"},
        {"warehouseCode": "W2", "warehouseName": "车仓A"}]"""
    private val transfers = "GET /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/page"
    private val transfer = """{"transferCode": "DB001", "transferOutWarehouseName": "总仓", "transferInWarehouseName": "车仓A",
        "transferType": "2", "transferStatus": "1", "createName": "张三", "transferTime": "2024-05-01 10:00:00"}"""

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun detail() = Robolectric.buildActivity(LoadingDetailActivity::class.java,
        Intent(AppRun.host(), LoadingDetailActivity::class.java).putExtra("KEY_PARAM1", "DB001")).setup().get()

    private val detailData = """"GET /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/detail": {"transferCode": "DB001",
        "transferType": "2", "transferStatus": "1", "transferOutWarehouseName": "总仓", "transferInWarehouseName": "车仓A",
        "transferInWarehouseLeaderName": "李司机", "createName": "张三", "createTime": "2024-05-01 10:00:00", "transferNumber": "3",
        "productDetails": [{"productName": "啤酒", "quantity": 3, "unitName": "箱"}]}"""

    @Test
    fun j77_approveOrRejectALoadingTransfer() {
        val backend = B2b.backend("""{$detailData, "POST /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/approve": null,
            "POST /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/reject": null}""")
        AppRun.login()
        val detail = detail()
        B2b.until { text(detail.window.decorView, R.id.tvAllocationCode) == "DB001" }
        assertEquals("DB001", backend.calls("warehouseTransferOrder/detail").single().param("transferCode"))
        assertEquals(listOf("装车调拨", "总仓", "车仓A", "李司机", "张三", "待审核"), listOf(R.id.tvAllocationType, R.id.tvAllocationOut,
            R.id.tvAllocationIn, R.id.tvAllocationInMan, R.id.tvAllocationMan, R.id.tvAllocationStatus).map { text(detail.window.decorView, it) })
        assertTrue(B2b.rows(detail.findViewById(R.id.rvGoods)).containsAll(listOf("啤酒", "3箱")))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.layoutBottom1).visibility)
        detail.findViewById<View>(R.id.tvAgree).tap()
        B2b.until { detail.isFinishing }
        assertEquals("操作成功", B2b.toast())
        assertEquals("[\"DB001\"]", B2b.body(backend.calls("warehouseTransferOrder/approve").single())["transferCodes"].toString())

        val again = detail()
        B2b.until { again.findViewById<View>(R.id.layoutBottom1).visibility == View.VISIBLE }
        again.findViewById<View>(R.id.tvReject).tap()
        B2b.until { again.isFinishing }
        assertEquals("[\"DB001\"]", B2b.body(backend.calls("warehouseTransferOrder/reject").single())["transferCodes"].toString())
    }

    @Test
    fun aDriverCannotApproveATransfer() {
        B2b.backend("{$detailData}")
        AppRun.login()
        B2b.user("ZW007")
        val detail = detail()
        B2b.until { text(detail.window.decorView, R.id.tvAllocationCode) == "DB001" }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.layoutBottom1).visibility)
    }

}
