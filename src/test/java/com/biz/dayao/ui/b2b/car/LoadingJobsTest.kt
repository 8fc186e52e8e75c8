/*
 * Robolectric tests that drive the loading-transfer screens end to end against a scripted backend.
 * Each test registers canned JSON answers keyed by method and path through B2b.backend, logs in,
 * opens a screen, then taps views and waits with B2b.until until rows, toasts or started intents
 * appear. Assertions read the recorded calls back from the backend, so they check both what the
 * screens show and which query parameters and request bodies they sent. The fragments houses,
 * transfers, transfer and detailData are spliced into several backend maps, and detail() builds a
 * fresh detail activity for the approval tests.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.entity.event.LoadingEditEvent
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.b2b.B2b.tap
import com.biz.dayao.ui.b2b.dialog.LoadingGoodsEditDialog
import com.biz.dayao.ui.b2b.inventory.InventoryFragment
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.ui.base.IntentBuilder
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingJobsTest : AppTest() {

    /**
     * A key-value fragment rather than a whole JSON object: it begins with the quoted key and has
     * no outer braces, so it can be spliced inside the braces of a backend map. It gives two
     * warehouses, W1 and W2, and the pickers below choose them by name.
     */
    private val houses = """"GET /b2b-dealer/v1/warehouseInfoVo/findListByConditions": [{"warehouseCode": "W1", "warehouseName": "总仓"},
        {"warehouseCode": "W2", "warehouseName": "车仓A"}]"""
    /**
     * Only the method and path, with no answer, so it serves both as a key in a backend map and,
     * through substringAfterLast('/'), as the name page used to count list requests.
     */
    private val transfers = "GET /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/page"
    /**
     * One transfer record, wrapped into a page answer by B2b.b2bPage; its type 2 and status 1 are
     * the raw values the list is expected to show as the loading-transfer and pending-review
     * texts.
     */
    private val transfer = """{"transferCode": "DB001", "transferOutWarehouseName": "总仓", "transferInWarehouseName": "车仓A",
        "transferType": "2", "transferStatus": "1", "createName": "张三", "transferTime": "2024-05-01 10:00:00"}"""

    /**
     * Reads the text of the TextView with this id under view; an id that is not found makes the
     * call throw instead of returning an empty string.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun j76_createALoadingTransfer() {
        // commonList and findStructureTree answer empty arrays, so the only goods are product P1
        // with one basic unit (code X, conversion ratio 1) and a stock of 12.
        val backend = B2b.backend("""{$houses, "$transfers": ${B2b.b2bPage(transfer)},
            "GET /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/commonList": [],
            "GET /b2b-dealer/v1/productCategoryVo/findStructureTree": [],
            "GET /b2b-dealer/v1/productVo/findUpByConditions": ${B2b.b2bPage("""{"id": "P1", "productCode": "P1", "productName": "啤酒",
              "productUnitAndPrices": [{"customerTerminalSupplyPrice": 50, "unitName": "箱", "unitCode": "X", "basicUnit": true, "conversionRatio": 1}]}""")},
            "GET /b2b-dealer/v1/productInventory/getWarehouseProductInventory": [{"productCode": "P1", "actualInventory": 12}],
            "POST /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/add": "DB002"}""")
        AppRun.login()
        val main = AppRun.open(AppRun.host(), LoadingMainFragment::class.java)
        val rv = main.findViewById<RecyclerView>(R.id.rvList)
        // The page answer arrives asynchronously, so the test waits for the single row before
        // reading its texts.
        B2b.until { rv.adapter!!.itemCount == 1 }
        assertTrue(B2b.rows(rv).containsAll(listOf("总仓", "车仓A", "装车调拨", "DB001", "待审核", "张三")))
        main.findViewById<View>(R.id.tvAdd).tap()
        val apply = AppRun.next(main, FragmentParentActivity::class.java)
        // Waits until the warehouse list has been requested twice, so the pickers on the apply
        // screen have both warehouses to offer.
        B2b.until { backend.calls("findListByConditions").size == 2 }
        apply.findViewById<View>(R.id.tvNext).tap()
        // With nothing picked, next is refused with a toast asking for the inbound warehouse, and
        // no edit screen opens.
        assertEquals("请选择调入仓库", B2b.toast())
        apply.findViewById<View>(R.id.tvInHouse).tap(); B2b.pick("总仓")
        apply.findViewById<View>(R.id.tvOutHouse).tap(); B2b.pick("总仓")
        apply.findViewById<View>(R.id.tvNext).tap()
        // Picking the same warehouse on both sides is refused too, so the edit screen only ever
        // opens with two distinct warehouses.
        assertEquals("调入仓库和调出仓库不能相同", B2b.toast())
        // Only the inbound side changes, to W2, which leaves out W1 and in W2: the pair the edit
        // screen header and the add body are checked against.
        apply.findViewById<View>(R.id.tvInHouse).tap(); B2b.pick("车仓A")
        apply.findViewById<View>(R.id.tvNext).tap()
        val edit = AppRun.next(apply, FragmentParentActivity::class.java)
        assertEquals(listOf("总仓", "车仓A"), listOf(text(edit.window.decorView, R.id.tvOutHouse), text(edit.window.decorView, R.id.tvInHouse)))

        edit.findViewById<View>(R.id.tvChooseGoods).tap()
        val chooser = AppRun.next(edit, FragmentParentActivity::class.java)
        val goods = chooser.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.until { goods.adapter!!.itemCount == 1 }
        B2b.row(goods, 0).performClick()
        val dialog = B2b.await(chooser, LoadingGoodsEditDialog::class.java).requireView()
        dialog.findViewById<View>(R.id.tvCommit).tap()
        // Committing the edit dialog before any quantity is entered is refused.
        assertEquals("请先编辑商品", B2b.toast())
        // Enters 3 in the quantity field of the dialog's first unit row, the basic unit X.
        B2b.row(dialog.findViewById(R.id.rvType), 0).findViewById<EditText>(R.id.tvNum).setText("3")
        dialog.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { true }
        chooser.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { chooser.isFinishing }
        // Stock is asked once, for the inbound warehouse W2 and product P1, and the 12 it answers
        // shows as the inbound remainder on the row.
        val stock = backend.calls("getWarehouseProductInventory").single()
        assertEquals(listOf("W2", "P1"), listOf(stock.param("warehouseCode"), stock.param("productCodes")))
        // With quantity 3 in the basic unit the summary reads 3 big and 0 small units for 1 kind
        // of goods.
        assertEquals("已选择 1 种商品，共 3 大0 小", text(edit.window.decorView, R.id.tvAllNotice))
        assertTrue(B2b.rows(edit.findViewById(R.id.rvList)).containsAll(listOf("啤酒", "入库仓余量：12箱")))
        // Editing the row's quantity to 4 updates the summary at once; this 4 is what the add body
        // must carry.
        B2b.row(edit.findViewById(R.id.rvList), 0).findViewById<EditText>(R.id.tvNum).setText("4")
        assertEquals("已选择 1 种商品，共 4 大0 小", text(edit.window.decorView, R.id.tvAllNotice))

        edit.findViewById<View>(R.id.tvCommit).tap()
        // Submitting starts LoadingDetailActivity with the code the add call answered, DB002, as
        // KEY_PARAM1.
        val intent = B2b.started(edit)
        assertEquals(LoadingDetailActivity::class.java.name, intent.component?.className)
        assertEquals("DB002", intent.getStringExtra("KEY_PARAM1"))
        assertEquals("调拨单创建成功", B2b.toast())
        val body = B2b.body(backend.calls("warehouseTransferOrder/add").single())
        // Both sides are sent with code and name, out W1 and in W2 from the picks above, and
        // transfer type 2.
        assertEquals(listOf("W2", "车仓A", "W1", "总仓", "2"), listOf("transferInWarehouseCode", "transferInWarehouseName",
            "transferOutWarehouseCode", "transferOutWarehouseName", "transferType").map { body[it].asString })
        val line = body["productDetails"].asJsonArray.single().asJsonObject
        // asString turns the numbers into text, so the line is checked as unit code X, the edited
        // quantity 4 and the stock of 12 taken from the inventory answer.
        assertEquals(listOf("P1", "X", "4", "12"), listOf("productCode", "unitCode", "quantity", "actualInventory").map { line[it].asString })
        // After creation the apply screen closes and the transfer page is requested a second time.
        B2b.until { apply.isFinishing && backend.calls(transfers.substringAfterLast('/')).size == 2 }
    }

    @Test
    fun aTransferTakesMergedOrderGoodsOrFreezersNeverBoth() {
        val backend = B2b.backend("""{"POST /b2b-dealer/v1/order/findByConditionsApp": ${B2b.b2bPage("""{"id": "1", "orderCode": "XS1", "terminalName": "好运超市"}""")},
            "POST /b2b-dealer/v1/orderproduct/findListByTransfer": [{"lineType": "XS", "productCode": "P1", "productName": "啤酒",
              "unitCode": "X", "unitName": "箱", "quantity": 5, "basicUnit": true}],
            "GET /b2b-dealer/v1/productInventory/getWarehouseProductInventory": [{"productCode": "P1", "actualInventory": 2}],
            "GET /crm-dms/v1/freezer/findByConditions": ${B2b.page("""{"freezerNo": "F01", "freezerBrand": "海尔", "assetModel": "SC-300"}""")},
            "POST /b2b-dealer/v1/warehouseTransfer/warehouseTransferOrder/add": "DB003"}""")
        AppRun.login()
        // The edit screen gets the out warehouse W1 as KEY_PARAM1 and the in warehouse W2 as
        // KEY_PARAM2, both of dealer D8.
        val edit = AppRun.open(AppRun.host(), LoadingEditFragment::class.java) {
            putExtra("KEY_PARAM1", WarehouseEntity("D8", "W1", "总仓")); putExtra("KEY_PARAM2", WarehouseEntity("D8", "W2", "车仓A"))
        }
        edit.findViewById<View>(R.id.tvChooseOrder).tap()
        val orders = AppRun.next(edit, FragmentParentActivity::class.java)
        val rv = orders.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv.adapter!!.itemCount == 1 }
        // The order list asks only for status 4, sent as a one-element array in the JSON body.
        assertEquals("[\"4\"]", B2b.body(backend.calls("findByConditionsApp").single())["orderStatusList"].toString())
        B2b.row(rv, 0).findViewById<View>(R.id.layoutChoose).tap()
        orders.findViewById<View>(R.id.tvAction).tap()
        B2b.until { orders.isFinishing }
        // Confirming the one chosen order asks for its goods by order code; the row then shows the
        // inbound stock of 2 next to the ordered 5.
        assertEquals("[\"XS1\"]", B2b.body(backend.calls("findListByTransfer").single())["orderCodes"].toString())
        assertTrue(B2b.rows(edit.findViewById(R.id.rvList)).containsAll(listOf("入库仓余量：2箱", "订单商品总量：5箱")))
        edit.findViewById<View>(R.id.tvChooseGoods).tap()
        // Plain goods are refused while order goods are present, and freezers are refused as well.
        assertEquals("普通商品与订单商品不可同时提交，请清空后重试", B2b.toast())
        edit.findViewById<View>(R.id.tvChooseFreezer).tap()
        assertEquals("商品与冰柜不可同时提交，请清空后重试", B2b.toast())

        // Clearing removes the order goods, after which the freezer chooser opens.
        edit.findViewById<View>(R.id.tvClear).tap()
        edit.findViewById<View>(R.id.tvChooseFreezer).tap()
        val freezers = AppRun.next(edit, FragmentParentActivity::class.java)
        val rv2 = freezers.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv2.adapter!!.itemCount == 1 }
        // Freezers are queried by the dealer code D8 carried in the warehouse entities.
        assertEquals("D8", backend.calls("freezer/findByConditions").single().param("dealerCode"))
        freezers.findViewById<View>(R.id.tvCommit).tap()
        // Committing the freezer chooser with nothing selected is refused.
        assertEquals("请先选择冰柜", B2b.toast())
        B2b.row(rv2, 0).performClick()
        freezers.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { freezers.isFinishing }
        assertEquals("已选择 1 台冰柜", text(edit.window.decorView, R.id.tvAllNotice))
        edit.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { backend.calls("warehouseTransferOrder/add").isNotEmpty() }
        val body = B2b.body(backend.calls("warehouseTransferOrder/add").single())
        // Each freezer line carries the chosen freezerNo as freezerCode, together with the brand.
        assertEquals(listOf("F01", "海尔"), listOf("freezerCode", "freezerBrand").map { body["freezerDetails"].asJsonArray[0].asJsonObject[it].asString })
        // JsonObject.get returns null for an absent key, so this asserts productDetails is left
        // out of the body entirely rather than sent empty.
        assertTrue(body["productDetails"] == null)
    }

    @Test
    fun aQuantityOfZeroOrTooLongKeepsTheLastOne() {
        B2b.backend("{}")
        AppRun.login()
        val edit = AppRun.open(AppRun.host(), LoadingEditFragment::class.java) {
            putExtra("KEY_PARAM1", WarehouseEntity("D8", "W1", "总仓")); putExtra("KEY_PARAM2", WarehouseEntity("D8", "W2", "车仓A"))
        }
        // Posting a LoadingEditEvent with ACTION_GOODS on the default EventBus puts one goods line
        // with quantity 3 on the edit screen without going through the chooser.
        EventBus.getDefault().post(LoadingEditEvent("ACTION_GOODS", listOf(OrderGoodsLineReq("XS", "P1", "啤酒", "X", "箱", basicUnit = true, quantity = 3))))
        val num = B2b.row(edit.findViewById(R.id.rvList), 0).findViewById<EditText>(R.id.tvNum)
        num.setText("0")
        assertEquals("已选择 1 种商品，共 3 大0 小", text(edit.window.decorView, R.id.tvAllNotice))
        // Eleven digits is past Int.MAX_VALUE (2147483647, ten digits); the summary still shows
        // the last accepted 3.
        num.setText("99999999999")
        assertEquals("已选择 1 种商品，共 3 大0 小", text(edit.window.decorView, R.id.tvAllNotice))
    }

    @Test
    fun theTransferListFiltersByStatusAndWarehouse() {
        val backend = B2b.backend("""{$houses, "$transfers": ${B2b.b2bPage(transfer)}}""")
        AppRun.login()
        val main = AppRun.open(AppRun.host(), LoadingMainFragment::class.java)
        B2b.until { backend.calls("warehouseTransferOrder/page").size == 1 }
        // The filter is a LoadingFilterFragment inside the list activity, read once it is
        // attached.
        val filter = B2b.await(main, LoadingFilterFragment::class.java).requireView()
        filter.findViewById<View>(R.id.tvStatus).tap(); B2b.pick("待审核")
        filter.findViewById<View>(R.id.tvInHouse).tap(); B2b.pick("车仓A")
        filter.findViewById<View>(R.id.tvOutHouse).tap(); B2b.pick("车仓A")
        filter.findViewById<View>(R.id.tvSure).tap()
        assertEquals("调入仓库和调出仓库不能相同", B2b.toast())
        filter.findViewById<View>(R.id.tvOutHouse).tap(); B2b.pick("总仓")
        filter.findViewById<View>(R.id.tvSure).tap()
        B2b.until { backend.calls("warehouseTransferOrder/page").size == 2 }
        val call = backend.calls("warehouseTransferOrder/page")[1]
        // Status 1 comes from the pending-review pick, W2 is the picked in side and W1 the out
        // side, and page is 0.
        assertEquals(listOf("1", "W2", "W1", "0"), listOf("transferStatus", "transferInWarehouseCode", "transferOutWarehouseCode", "page").map { call.param(it) })
    }

    /**
     * Builds and fully starts a new LoadingDetailActivity for transfer DB001; each call gives a
     * new activity, so the approve and reject paths each get their own screen.
     */
    private fun detail() = Robolectric.buildActivity(LoadingDetailActivity::class.java,
        Intent(AppRun.host(), LoadingDetailActivity::class.java).putExtra("KEY_PARAM1", "DB001")).setup().get()

    /**
     * Another key-value fragment without outer braces; its status 1 transfer is the case in which
     * the approval bar is expected.
     */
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
        // Waits until the detail answer has filled the code view before reading the other fields.
        B2b.until { text(detail.window.decorView, R.id.tvAllocationCode) == "DB001" }
        assertEquals("DB001", backend.calls("warehouseTransferOrder/detail").single().param("transferCode"))
        assertEquals(listOf("装车调拨", "总仓", "车仓A", "李司机", "张三", "待审核"), listOf(R.id.tvAllocationType, R.id.tvAllocationOut,
            R.id.tvAllocationIn, R.id.tvAllocationInMan, R.id.tvAllocationMan, R.id.tvAllocationStatus).map { text(detail.window.decorView, it) })
        assertTrue(B2b.rows(detail.findViewById(R.id.rvGoods)).containsAll(listOf("啤酒", "3箱")))
        // layoutBottom1 holds the approve and reject buttons and is visible for the user logged in
        // by AppRun.login().
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.layoutBottom1).visibility)
        detail.findViewById<View>(R.id.tvAgree).tap()
        B2b.until { detail.isFinishing }
        assertEquals("操作成功", B2b.toast())
        assertEquals("[\"DB001\"]", B2b.body(backend.calls("warehouseTransferOrder/approve").single())["transferCodes"].toString())

        val again = detail()
        // The second screen is tapped only once its approval bar is visible.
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

    @Test
    fun j78_viewWarehouseStock() {
        val backend = B2b.backend("""{$houses, "GET /b2b-dealer/v1/productInventory/page": ${B2b.b2bPage("""{"productName": "啤酒",
            "actualInventory": "12", "awaitingDeliveryCount": "2", "remainingInventory": "10", "referenceValue": "500"}""")}}""")
        AppRun.login()
        val stock = AppRun.open(AppRun.host(), InventoryFragment::class.java)
        B2b.await(stock, InventoryFragment::class.java)
        stock.findViewById<View>(R.id.tvHouse).tap()
        B2b.pick("车仓A")
        assertEquals("车仓A", text(stock.window.decorView, R.id.tvHouse))
        val rv = stock.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv.adapter!!.itemCount == 1 }
        // A row shows name, actual stock, awaiting delivery, remaining stock and reference value,
        // in that order.
        assertEquals(listOf("啤酒", "12", "2", "10", "500"), B2b.rows(rv))
        var call = backend.calls("productInventory/page").single()
        // The first query has an empty searchKey, page 0 and a page size of 20.
        assertEquals(listOf("W2", "", "0", "20"), listOf("warehouseCode", "searchKey", "page", "size").map { call.param(it) })
        val search = stock.findViewById<EditText>(R.id.etSearch)
        search.setText("啤")
        // Only a key-down Enter event is dispatched, and that alone must trigger the search.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        B2b.until { backend.calls("productInventory/page").size == 2 }
        call = backend.calls("productInventory/page")[1]
        assertEquals("啤", call.param("searchKey"))
    }

    @Test
    fun aGoodsEditDialogClosesWhenTheScreenIsRecreated() {
        B2b.backend("""{"GET /b2b-dealer/v1/productCategoryVo/findStructureTree": [],
            "GET /b2b-dealer/v1/productVo/findUpByConditions": ${B2b.b2bPage("""{"id": "P1", "productCode": "P1", "productName": "啤酒",
              "productUnitAndPrices": [{"customerTerminalSupplyPrice": 50, "unitName": "箱", "unitCode": "X", "basicUnit": true, "conversionRatio": 1}]}""")}}""")
        AppRun.login()
        val host = AppRun.host()
        // IntentBuilder starts FragmentParentActivity hosting LoadingChooseGoodsFragment from the
        // host; B2b.started takes that intent so a controller, which can be recreated, is built
        // from it.
        IntentBuilder.Builder().putExtra("KEY_PARAM1", WarehouseEntity(null, "W2", "车仓A")).startParentActivity(host, LoadingChooseGoodsFragment::class.java)
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, B2b.started(host)).setup()
        val goods = screen.get().findViewById<RecyclerView>(R.id.rvGoods)
        B2b.until { goods.adapter!!.itemCount == 1 }
        B2b.row(goods, 0).performClick()
        B2b.closesWhenRecreated(screen, LoadingGoodsEditDialog::class.java)
    }
}
