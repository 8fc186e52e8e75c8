package com.biz.dayao.ui.b2b.billing

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.R
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.b2b.dialog.BillingDisplayDialog
import com.biz.dayao.ui.b2b.dialog.GoodsEditDialog
import com.biz.dayao.ui.base.FragmentParentActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {

    private val terminal = """{"terminalCode": "T7", "terminalName": "好运超市", "lineName": "一线"}"""
    private val customer = """{"customerCode": "D8", "customerName": "大发商贸", "channelName": "批发"}"""
    private val goods = """{"id": "1", "productCode": "P1", "productName": "啤酒", "litFlag": "N",
        "productUnitAndPrices": [{"customerTerminalSupplyPrice": 50, "unitName": "箱", "unitCode": "X", "basicUnit": true, "conversionRatio": 1},
          {"customerTerminalSupplyPrice": 5, "unitName": "瓶", "unitCode": "B", "basicUnit": false, "conversionRatio": 12}]}"""
    private val data = """
        "GET /crm-mdm/v1/linemanageterminal/findByConditions": ${B2b.page(terminal)},
        "GET /crm-mdm/v1/customer/customer/findByCustomerDto": ${B2b.page(customer)},
        "GET /b2b-dealer/v1/productCategoryVo/findStructureTree": [{"name": "酒水", "code": "C1", "children": []}],
        "GET /b2b-dealer/v1/productVo/findUpByConditions": ${B2b.b2bPage(goods)},
        "GET /b2b-dealer/v1/linemanage/findSalesmanByTerminal": {"salesmanName": "张三", "driverName": "李司机"},
        "POST /b2b-dealer/v1/order": {"id": "O1"}"""

    /** Start -> terminal -> dealer -> order screen. */
    private fun orderScreen(): FragmentParentActivity {
        val terminals = AppRun.open(AppRun.host(), BillingChooseTerminalFragment::class.java)
        val rv = terminals.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv.adapter!!.itemCount == 1 }
        assertTrue(B2b.rows(rv).containsAll(listOf("好运超市", "一线")))
        B2b.row(rv, 0).performClick()
        val customers = AppRun.next(terminals, FragmentParentActivity::class.java)
        val rv2 = customers.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv2.adapter!!.itemCount == 1 }
        B2b.row(rv2, 0).performClick()
        return AppRun.next(customers, FragmentParentActivity::class.java)
    }

    /** Picks [count] of the first unit of the first product in the goods chooser, and confirms. */
    private fun chooseGoods(main: FragmentParentActivity, layout: Int, count: String) {
        main.findViewById<View>(layout).performClick()
        val chooser = AppRun.next(main, FragmentParentActivity::class.java)
        val rv = chooser.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.until { rv.adapter!!.itemCount == 1 }
        B2b.row(rv, 0).performClick()
        val dialog = B2b.await(chooser, GoodsEditDialog::class.java)
        val edit = dialog.requireView().findViewById<RecyclerView>(R.id.rvEdit)
        B2b.row(edit, 0).findViewById<EditText>(R.id.tvNum).setText(count)
        dialog.requireView().findViewById<View>(R.id.tvCommit).performClick()
        B2b.until { true }
        chooser.findViewById<View>(R.id.tvCommit).performClick()
        B2b.until { true }
    }

    @Test
    fun j62_placeAnOrderForATerminal() {
        val backend = AppRun.backend("{$data}")
        AppRun.login()
        val main = orderScreen()
        assertEquals("好运超市", main.findViewById<TextView>(R.id.tvTerminalName).text.toString())
        assertEquals("T7", backend.calls("findByCustomerDto").single().param("terminalCode"))
        chooseGoods(main, R.id.layoutSale, "2")
        assertEquals("¥100.00", main.findViewById<TextView>(R.id.tvTotalAmount).text.toString())

        main.findViewById<View>(R.id.tvCommit).performClick()
        val dialog = B2b.await(main, BillingDisplayDialog::class.java)
        val view = dialog.requireView()
        assertEquals("张三", view.findViewById<TextView>(R.id.tvSaleMan).text.toString())
        view.findViewById<EditText>(R.id.etRemark).setText("尽快")
        view.findViewById<View>(R.id.tvCommit).performClick()
        val intent = B2b.started(main)
        assertEquals(BillingOrderDetailActivity::class.java.name, intent.component?.className)
        assertEquals("O1", intent.getStringExtra("KEY_PARAM1"))
        assertEquals("订单提交成功", B2b.toast())
        val body = JsonParser.parseString(backend.calls("b2b-dealer/v1/order").single().body).asJsonObject
        assertEquals("D8", body["tenantCode"].asString)
        assertEquals("T7", body["terminalCode"].asString)
        assertEquals("尽快", body["remark"].asString)
        assertEquals(100, body["receivableTotalAmount"].asInt)
        val line = body["products"].asJsonArray.single().asJsonObject
        assertEquals(listOf("XS", "P1", "X", "2"), listOf("lineType", "productCode", "unitCode", "quantity").map { line[it].asString })
    }
}
