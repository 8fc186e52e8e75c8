/*
 * Runs the billing screens end to end under Robolectric against a stubbed backend. The flow covers
 * choosing a terminal and a dealer, adding sale, return, exchange, recycle, promotion and
 * order-meeting lines, and then committing, paying, listing, cancelling and modifying orders. Each
 * test installs canned responses keyed by HTTP method and path through B2b.backend and logs in
 * with AppRun.login. It then reaches a screen either through the real navigation or directly with
 * intent extras. Shared helpers build the order screen, push goods through the chooser and its
 * edit dialog, and open the summary dialog, so most tests start from terminal T7, dealer D8 and
 * product P1 at 50 per case. Assertions check rendered text as well as the recorded request bodies
 * and query parameters, and several tests recreate an activity controller to see which dialogs
 * survive.
 */
package com.biz.dayao.ui.b2b.billing

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.AppRun
import com.biz.dayao.AppTest
import com.biz.dayao.R
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.ui.b2b.B2b
import com.biz.dayao.ui.b2b.B2b.tap
import com.biz.dayao.ui.b2b.active.PredetermineDeliveryFragment
import com.biz.dayao.ui.b2b.active.PredetermineListFragment
import com.biz.dayao.ui.b2b.active.PredetermineMainFragment
import com.biz.dayao.ui.b2b.active.PromotionFragment
import com.biz.dayao.ui.b2b.dialog.BillingDisplayDialog
import com.biz.dayao.ui.b2b.dialog.BillingPayDialog
import com.biz.dayao.ui.b2b.dialog.GoodsChangeDialog
import com.biz.dayao.ui.b2b.dialog.GoodsEditDialog
import com.biz.dayao.ui.b2b.dialog.OrderCancelDialog
import com.biz.dayao.ui.b2b.dialog.PredetermineCommitDialog
import com.biz.dayao.ui.b2b.dialog.PromotionListDialog
import com.biz.dayao.ui.b2b.dialog.RecycleDuiHDialog
import com.biz.dayao.ui.b2b.dialog.RecycleDuiQianDialog
import com.biz.dayao.ui.b2b.dialog.RecycleYaDialog
import com.biz.dayao.ui.base.FragmentParentActivity
import com.biz.dayao.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Uses the Robolectric runner so activities, fragments and dialogs are built on the JVM; the class
 * extends AppTest and adds no setup of its own, so every test sets up its backend stub and login
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest : AppTest() {

    /**
     * Terminal row served by the line-terminal lookup; its code T7 is the value later requests are
     * expected to carry as terminalCode.
     */
    private val terminal = """{"terminalCode": "T7", "terminalName": "好运超市", "lineName": "一线"}"""
    /**
     * Dealer row served by the customer lookup; its code D8 comes back in request bodies as
     * tenantCode.
     */
    private val customer = """{"customerCode": "D8", "customerName": "大发商贸", "channelName": "批发"}"""
    /**
     * Builds one product JSON with two units: the case at the given price as the basic unit, and a
     * bottle at 5 with conversionRatio 12. chooseGoods edits the first unit row, so a line total
     * such as 2 cases × 50 gives 100.
     */
    private fun goods(code: String, name: String, price: Int) = """{"id": "$code", "productCode": "$code", "productName": "$name",
        "productUnitAndPrices": [{"customerTerminalSupplyPrice": $price, "unitName": "箱", "unitCode": "X", "basicUnit": true, "conversionRatio": 1},
          {"customerTerminalSupplyPrice": 5, "unitName": "瓶", "unitCode": "B", "basicUnit": false, "conversionRatio": 12}]}"""
    /**
     * Stub entries with no enclosing braces, so a test can wrap them as "{$data}" or append
     * further entries before the closing brace. The order POST answers with id O1, which the
     * detail screen intent is then expected to carry.
     */
    private val data = """
        "GET /crm-mdm/v1/linemanageterminal/findByConditions": ${B2b.page(terminal)},
        "GET /crm-mdm/v1/customer/customer/findByCustomerDto": ${B2b.page(customer)},
        "GET /b2b-dealer/v1/productCategoryVo/findStructureTree": [{"name": "酒水", "code": "C1", "children": []}],
        "GET /b2b-dealer/v1/productVo/findUpByConditions": ${B2b.b2bPage(goods("P1", "啤酒", 50))},
        "GET /b2b-dealer/v1/linemanage/findSalesmanByTerminal": {"salesmanName": "张三", "driverName": "李司机"},
        "POST /b2b-dealer/v1/order": {"id": "O1"}"""

    /** Start -> terminal -> dealer -> order screen. */
    private fun orderScreen(): FragmentParentActivity {
        // Walks the real navigation: every AppRun.next call takes the activity that the previous
        // screen started, so the three screens must be opened in this order.
        val terminals = AppRun.open(AppRun.host(), BillingChooseTerminalFragment::class.java)
        val rv = terminals.findViewById<RecyclerView>(R.id.rvList)
        // One row is expected because the terminal stub page holds a single terminal.
        B2b.until { rv.adapter!!.itemCount == 1 }
        // The terminal row shows both the terminal name and its line name.
        assertTrue(B2b.rows(rv).containsAll(listOf("好运超市", "一线")))
        B2b.row(rv, 0).performClick()
        // Tapping the terminal opens the dealer list, which queries findByCustomerDto with the
        // chosen terminal's code; j62 checks that parameter.
        val customers = AppRun.next(terminals, FragmentParentActivity::class.java)
        val rv2 = customers.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv2.adapter!!.itemCount == 1 }
        B2b.row(rv2, 0).performClick()
        // Tapping the only dealer opens the order screen, which is returned to the caller.
        return AppRun.next(customers, FragmentParentActivity::class.java)
    }

    /** The order screen as the dealer choice opens it. */
    private fun mainScreen() = AppRun.open(AppRun.host(), BillingMainFragment::class.java) {
        // Supplies the terminal and dealer as entities directly, so tests starting here skip the
        // terminal and dealer lookups and need no stubs for them.
        putExtra("KEY_PARAM1", LineTerminalEntity("T7", "好运超市"))
        putExtra("KEY_PARAM2", LineCustomerEntity("D8", "大发商贸"))
        // KEY_TYPE OPERATE_NORMAL is the same mode string that the order list passes to the detail
        // screen in j69.
        putExtra("KEY_TYPE", "OPERATE_NORMAL")
    }

    /** Picks [count] of the first unit of the first product in the goods chooser, and confirms. */
    private fun chooseGoods(main: FragmentParentActivity, layout: Int, count: String) {
        // layout picks the section to add to, such as layoutSale or layoutReturn; the same chooser
        // then opens in that mode.
        main.findViewById<View>(layout).tap()
        val chooser = AppRun.next(main, FragmentParentActivity::class.java)
        val rv = chooser.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.until { rv.adapter!!.itemCount == 1 }
        B2b.row(rv, 0).performClick()
        // Tapping the product row opens the edit dialog, whose first row is the first unit (the
        // case).
        val dialog = B2b.await(chooser, GoodsEditDialog::class.java)
        // The quantity typed here drives the amount; with price 50 and count "2" the order total
        // becomes ¥100.00.
        B2b.row(dialog.requireView().findViewById(R.id.rvEdit), 0).findViewById<EditText>(R.id.tvNum).setText(count)
        dialog.requireView().findViewById<View>(R.id.tvCommit).tap()
        // The always-true condition is only handed to B2b.until after the dialog's commit, before
        // the chooser itself is confirmed.
        B2b.until { true }
        // Confirming the chooser hands the chosen lines back to the order screen, where the amount
        // fields are read afterwards.
        chooser.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { true }
    }

    /**
     * Reads a TextView's current text as a String so it can be compared directly against the
     * expected display strings.
     */
    private fun text(activity: FragmentParentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The order screen's commit, then the summary dialog. */
    private fun display(main: FragmentParentActivity): View {
        // The order screen's commit only opens the summary dialog; the order request is sent later
        // from that dialog's own commit or pay button.
        main.findViewById<View>(R.id.tvCommit).tap()
        return B2b.await(main, BillingDisplayDialog::class.java).requireView()
    }

    @Test
    fun j62_placeAnOrderForATerminal() {
        // Uses the default stubs only, so the order POST returns id O1.
        val backend = B2b.backend("{$data}")
        AppRun.login()
        val main = orderScreen()
        assertEquals("好运超市", text(main, R.id.tvTerminalName))
        // The dealer lookup must be filtered by the chosen terminal, so exactly one
        // findByCustomerDto call carries terminalCode T7.
        assertEquals("T7", backend.calls("findByCustomerDto").single().param("terminalCode"))
        chooseGoods(main, R.id.layoutSale, "2")
        // 2 cases × 50 = 100, shown as ¥100.00.
        assertEquals("¥100.00", text(main, R.id.tvTotalAmount))

        val view = display(main)
        // The salesman shown comes from the findSalesmanByTerminal stub.
        assertEquals("张三", view.findViewById<TextView>(R.id.tvSaleMan).text.toString())
        view.findViewById<EditText>(R.id.etRemark).setText("尽快")
        view.findViewById<View>(R.id.tvCommit).tap()
        // A successful commit starts the order detail activity with the returned id O1, shows a
        // success toast and finishes the order screen.
        val intent = B2b.started(main)
        assertEquals(BillingOrderDetailActivity::class.java.name, intent.component?.className)
        assertEquals("O1", intent.getStringExtra("KEY_PARAM1"))
        assertEquals("订单提交成功", B2b.toast())
        val body = B2b.body(backend.calls("b2b-dealer/v1/order").single())
        // The body ties the order to dealer D8 and terminal T7, keeps the typed remark, and sends
        // the receivable total 100 from the 2 × 50 line.
        assertEquals(listOf("D8", "T7", "尽快", "100"), listOf("tenantCode", "terminalCode", "remark", "receivableTotalAmount").map { body[it].asString })
        // The bill date defaults to today in yyyy-MM-dd form.
        assertEquals(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"), body["billDate"].asString)
        val line = body["products"].asJsonArray.single().asJsonObject
        // The single product line is a sale line (lineType XS) for P1 in the case unit X with
        // quantity 2.
        assertEquals(listOf("XS", "P1", "X", "2"), listOf("lineType", "productCode", "unitCode", "quantity").map { line[it].asString })
        assertTrue(main.isFinishing)
    }

    @Test
    fun j63_addReturnGoodsAndStarAFavourite() {
        // Adds a stub for the favourite endpoint on top of the defaults; a null body is enough
        // because only the request itself is checked.
        val backend = B2b.backend("{$data, \"POST /b2b-dealer/v1/purchasePopularProduct/addData\": null}")
        AppRun.login()
        val main = mainScreen()
        // Opens the chooser in return mode from the order screen.
        main.findViewById<View>(R.id.layoutReturn).tap()
        val chooser = AppRun.next(main, FragmentParentActivity::class.java)
        val rv = chooser.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.until { rv.adapter!!.itemCount == 1 }
        // Tapping the star on the product row marks it as a favourite.
        B2b.row(rv, 0).findViewById<View>(R.id.ivStar).tap()
        // Starring reloads the list, so findUpByConditions has been called twice: the first load
        // and the refresh.
        B2b.until { backend.calls("findUpByConditions").size == 2 }
        val star = B2b.body(backend.calls("purchasePopularProduct/addData").single())
        // The favourite is stored per dealer, terminal and product, so the body carries D8, T7 and
        // P1.
        assertEquals(listOf("D8", "T7", "P1"), listOf("tenantCode", "terminalCode", "productCode").map { star[it].asString })
        // a type click is ignored while the list refreshes
        B2b.until { chooser.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        // Type row 1 is expected to request favourites only, which is why it must wait for the
        // refresh from the star to end.
        B2b.row(chooser.findViewById(R.id.rvGoodsType), 1).performClick()
        B2b.until { backend.calls("findUpByConditions").size == 3 }
        // The third load, made after the type click, is asserted to carry popularFlag Y.
        assertEquals("Y", backend.calls("findUpByConditions").last().param("popularFlag"))
        // Closes this chooser so chooseGoods can open a fresh one from the order screen below.
        chooser.finish()

        chooseGoods(main, R.id.layoutReturn, "1")
        // The returned product is grouped under the return heading and marked with the return tag.
        assertTrue(B2b.rows(main.findViewById(R.id.rvGoods)).containsAll(listOf("退货商品", "退", "啤酒")))
        // One returned case at 50 counts against the order: ¥-50.00 for returns, and ¥-50.00 as
        // the total since nothing is sold.
        assertEquals("¥-50.00", text(main, R.id.tvReturnAmount))
        assertEquals("¥-50.00", text(main, R.id.tvTotalAmount))
    }

    @Test
    fun j64_exchangeGoods() {
        // Repeats the goods key with a two-product page; the test expects two rows, so this later
        // entry is the one in effect.
        B2b.backend("""{$data, "GET /b2b-dealer/v1/productVo/findUpByConditions":
            ${B2b.b2bPage(goods("P1", "啤酒", 50) + "," + goods("P2", "可乐", 30))}}""")
        AppRun.login()
        val main = mainScreen()
        main.findViewById<View>(R.id.layoutChange).tap()
        val change = AppRun.next(main, FragmentParentActivity::class.java)
        val rv = change.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.until { rv.adapter!!.itemCount == 2 }
        // The first tap picks P1 as the goods coming back; the notice then asks for the goods
        // going out.
        B2b.row(rv, 0).performClick()
        assertEquals("请选择换出商品", text(change, R.id.tvChangeNotice))
        // Picking the second product P2 as the goods going out opens the exchange dialog.
        B2b.row(rv, 1).performClick()
        val dialog = B2b.await(change, GoodsChangeDialog::class.java).requireView()
        val commit = dialog.findViewById<View>(R.id.tvCommit)
        // Committing with no quantities is refused, and quantities on the returning side are
        // checked first.
        commit.tap()
        assertEquals("请编辑换回商品数量", B2b.toast())
        B2b.row(dialog.findViewById(R.id.rvBackEdit), 0).findViewById<EditText>(R.id.tvNum).setText("1")
        commit.tap()
        // With only the returning side filled in, the commit is refused again, this time for the
        // outgoing side.
        assertEquals("请编辑换出商品数量", B2b.toast())
        B2b.row(dialog.findViewById(R.id.rvOutEdit), 0).findViewById<EditText>(R.id.tvNum).setText("2")
        // Both sides are now filled in, so the commit closes the exchange screen.
        commit.tap()
        B2b.until { change.isFinishing }
        assertTrue(B2b.rows(main.findViewById(R.id.rvGoods)).containsAll(listOf("换货商品", "换回", "啤酒", "换出", "可乐")))
        // 2 × 30 going out minus 1 × 50 coming back = 10, shown as ¥10.00.
        assertEquals("¥10.00", text(main, R.id.tvChangeAmount))
    }

    @Test
    fun j65_recordRecycledItems() {
        // Two recyclables: R1 is exchanged for money at 5 per 10 units with 3 units already held;
        // R2 is a deposit item at 20 per unit with refundDeposit 40.
        val backend = B2b.backend("""{"GET /b2b-dealer/v1/recycleManage/findByConditionsForOrder": ${B2b.b2bPage("""
            {"recycleCode": "R1", "recycleName": "空瓶", "recycleNum": 10, "recycleAmount": 5, "remainRecycleNum": 3,
             "recycleType": "convert_money", "unitName": "个", "unitCode": "G"},
            {"recycleCode": "R2", "recycleName": "周转箱", "recycleNum": 1, "recycleAmount": 20, "recycleQuantity": 2,
             "refundDeposit": 40, "recycleType": "cash_money", "unitName": "个", "unitCode": "G"}""")}}""")
        AppRun.login()
        val main = mainScreen()
        main.findViewById<View>(R.id.layoutRecycle).tap()
        val recycle = AppRun.next(main, FragmentParentActivity::class.java)
        val rv = recycle.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.until { rv.adapter!!.itemCount == 2 }
        // The recycle list is loaded for this dealer and terminal, so the first call carries D8
        // and T7.
        assertEquals(listOf("D8", "T7"), listOf("tenantCode", "terminalCode").map { backend.calls("findByConditionsForOrder")[0].param(it) })
        B2b.row(rv, 0).performClick()
        val money = B2b.await(recycle, RecycleDuiQianDialog::class.java).requireView()
        // Recycles 4 units of R1; with 3 units already held, 7 are available to exchange.
        money.findViewById<EditText>(R.id.tvNumRecycle).setText("4")
        // 9 exceeds the 7 available, so the field is reset to 0.
        money.findViewById<EditText>(R.id.tvNumDui).setText("9")
        assertEquals("0", money.findViewById<EditText>(R.id.tvNumDui).text.toString())
        // 6 fits within the 7 available; at 5 per 10 units this exchanges for ¥3.00.
        money.findViewById<EditText>(R.id.tvNumDui).setText("6")
        money.findViewById<View>(R.id.tvCommit).tap()
        B2b.row(rv, 1).performClick()
        val deposit = B2b.await(recycle, RecycleYaDialog::class.java).requireView()
        deposit.findViewById<EditText>(R.id.etReceiveNum).setText("3")
        // A return count of 5 is rejected and reset to 0, while 1 is accepted next.
        deposit.findViewById<EditText>(R.id.etReturnNum).setText("5")
        assertEquals("0", deposit.findViewById<EditText>(R.id.etReturnNum).text.toString())
        deposit.findViewById<EditText>(R.id.etReturnNum).setText("1")
        deposit.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { true }
        // Two kinds are chosen, and the 8 units are 4 recycled, 3 deposits received and 1 deposit
        // returned.
        assertEquals("已选择 2 种回收品，共 8 个", text(recycle, R.id.tvAmountTotal))
        recycle.findViewById<View>(R.id.tvCommit).tap()
        B2b.until { true }

        // The recycle section renders as two adapter groups, so rows from groups 0 and 1 are
        // merged before checking.
        val groups = (0..1).flatMap { B2b.rows(main.findViewById(R.id.rvGoods), it) }
        assertTrue(groups.toString(), groups.containsAll(listOf("回收品", "回收：4个", "兑钱：¥3.00", "收押金  x 3", "退押金  x 1")))
        // The ¥3.00 exchange is paid out to the customer, so it shows as ¥-3.00.
        assertEquals("¥-3.00", text(main, R.id.tvRecycleAmount))
        // Deposits are 3 received minus 1 returned, each at 20: 60 - 20 = 40.
        assertEquals("¥40.00", text(main, R.id.tvYjAmount))
        // 40 in deposits minus 3 exchanged = ¥37.00.
        assertEquals("¥37.00", text(main, R.id.tvTotalAmount))
    }

    @Test
    fun aLowerRecycleCountKeepsAnExchangeThatTheRemainingPointsCover() {
        // R1 exchanges for money and holds 8 units; R3 exchanges for goods and holds 20. Both use
        // 10 as their recycleNum.
        B2b.backend("""{"GET /b2b-dealer/v1/recycleManage/findByConditionsForOrder": ${B2b.b2bPage("""
            {"recycleCode": "R1", "recycleName": "空瓶", "recycleNum": 10, "recycleAmount": 5, "remainRecycleNum": 8,
             "recycleType": "convert_money", "unitName": "个", "unitCode": "G"},
            {"recycleCode": "R3", "recycleName": "瓶盖", "recycleNum": 10, "recycleTotal": 1, "remainRecycleNum": 20,
             "recycleType": "convert_goods", "unitName": "个", "unitCode": "G"}""")}}""")
        AppRun.login()
        // Opens the recycle picker as a controller and waits for its 2 rows before the first
        // dialog is opened.
        val screen = pickerController(R.id.layoutRecycle, 2).get()
        // Enters a recycle count of 4 and an exchange amount, then lowers the recycle count to 2
        // and taps the minus button. It asserts that the exchange amount is kept while the units
        // left are recomputed.
        fun lower(row: Int, dialog: Class<out Fragment>, exchange: String, left: String) {
            B2b.row(screen.findViewById(R.id.rvGoods), row).performClick()
            val form = B2b.await(screen, dialog).requireView()
            form.findViewById<EditText>(R.id.tvNumRecycle).setText("4")
            form.findViewById<EditText>(R.id.tvNumDui).setText(exchange)
            form.findViewById<EditText>(R.id.tvNumRecycle).setText("2")
            form.findViewById<View>(R.id.ivDelRecycle).tap()
            // The units left equal held plus recycled minus exchanged: R3 gives 20 + 1 - 10 = 11,
            // and R1 gives 8 + 1 - 6 = 3.
            assertEquals(listOf("1", exchange, left), listOf(R.id.tvNumRecycle, R.id.tvNumDui, R.id.tvNumLeave).map { form.findViewById<TextView>(it).text.toString() })
            // Closes the dialog so the next call can open another one from the same screen.
            form.findViewById<View>(R.id.ivClose).tap()
        }
        lower(1, RecycleDuiHDialog::class.java, "10", "11个")
        lower(0, RecycleDuiQianDialog::class.java, "6", "3个")
    }

    @Test
    fun aDepositDialogClosesWhenTheScreenIsRecreated() {
        // A single deposit recyclable is enough to open the deposit dialog.
        B2b.backend("""{"GET /b2b-dealer/v1/recycleManage/findByConditionsForOrder": ${B2b.b2bPage("""{"recycleCode": "R2", "recycleName": "周转箱",
            "recycleNum": 1, "recycleAmount": 20, "recycleQuantity": 2, "refundDeposit": 40, "recycleType": "cash_money", "unitName": "个", "unitCode": "G"}""")}}""")
        AppRun.login()
        val screen = pickerController(R.id.layoutRecycle, 1)
        val rv = screen.get().findViewById<RecyclerView>(R.id.rvGoods)
        B2b.row(rv, 0).performClick()
        // Row 0 is a cash_money item, so the tap opens the deposit dialog; the test then asserts
        // that it is gone after the picker is recreated.
        B2b.closesWhenRecreated(screen, RecycleYaDialog::class.java)
    }

    @Test
    fun j66_applyAPromotion() {
        // Shared product fields for the promotion stub; includeStatus N and quantity 0 leave the
        // amounts to be entered in the test.
        val product = """"unitCode": "X", "unitName": "箱", "includeStatus": "N", "quantity": 0"""
        // The left group (BUY 2) holds the goods that must be bought and the right group (BUY 1)
        // holds the gifts. The execute call returns the lines that the order screen then shows.
        val backend = B2b.backend("""{
            "GET /b2b-dealer/v1/order/promotion/findByConditions": ${B2b.b2bPage("""{"activityCode": "A1", "activityName": "买二赠一",
              "themeName": "夏日", "type": "gift", "activityRule": "买2箱赠1箱"}""")},
            "GET /b2b-dealer/v1/order/promotion/takePromotionProduct": {
              "left": [{"BUY": 2, "GROUP": 1, "PRODUCT": [{"productCode": "P1", "productName": "啤酒", "productPrice": 50, $product}]}],
              "right": [{"BUY": 1, "GROUP": 1, "PRODUCT": [{"productCode": "P9", "productName": "汽水", "productPrice": 3, $product}]}]},
            "POST /b2b-dealer/v1/order/promotion/execute": [
              {"lineType": "CX", "productCode": "P1", "productName": "啤酒", "unitCode": "X", "unitName": "箱", "price": 50, "quantity": 2, "amount": 100, "promotionName": "买二赠一"},
              {"lineType": "CXZ", "productCode": "P9", "productName": "汽水", "unitCode": "X", "unitName": "箱", "price": 3, "quantity": 1, "amount": 0, "promotionName": "买二赠一"}]}""")
        AppRun.login()
        val main = mainScreen()
        main.findViewById<View>(R.id.tvCuXActive).tap()
        val list = B2b.await(main, PromotionListDialog::class.java).requireView()
        // The promotion list is requested with activityType gift.
        assertEquals("gift", backend.calls("promotion/findByConditions").single().param("activityType"))
        list.findViewById<View>(R.id.tvCommit).tap()
        // Committing before any activity is chosen is refused with a toast.
        assertEquals("请选择活动类型", B2b.toast())
        B2b.row(list.findViewById(R.id.rvActive), 0).performClick()
        list.findViewById<View>(R.id.tvCommit).tap()
        val promotion = AppRun.next(main, FragmentParentActivity::class.java)
        B2b.await(promotion, PromotionFragment::class.java)
        val normal = promotion.findViewById<RecyclerView>(R.id.rvNormalGoods)
        B2b.until { normal.adapter!!.itemCount == 1 }
        // BUY 2 on the left group shows as a limit of any 2 items.
        assertEquals("（任选2件）", text(promotion, R.id.tvNormalLimit))
        B2b.row(normal, 0).findViewById<EditText>(R.id.etNum).setText("2")
        B2b.row(promotion.findViewById(R.id.rvGiftGoods), 0).findViewById<EditText>(R.id.etNum).setText("1")
        // 2 cases of P1 at 50 = ¥100.00 in the bought-goods total.
        assertEquals("¥100.00", text(promotion, R.id.tvNormalAmount))
        promotion.findViewById<View>(R.id.tvCommit).tap()
        // The promotion screen finishes once execute has answered.
        B2b.until { promotion.isFinishing }

        val req = B2b.body(backend.calls("promotion/execute").single())
        assertEquals(listOf("A1", "D8", "gift"), listOf("activityCode", "tenantCode", "type").map { req[it].asString })
        // Quantities are sent per group number, with bought goods under bpMap and gifts under
        // zpMap, each keyed by the group "1".
        assertEquals(2, req["bpMap"].asJsonObject["1"].asJsonArray[0].asJsonObject["quantity"].asInt)
        assertEquals(1, req["zpMap"].asJsonObject["1"].asJsonArray[0].asJsonObject["quantity"].asInt)
        // The gift line comes back from the stub with amount 0, so its subtotal shows ¥0.
        assertTrue(B2b.rows(main.findViewById(R.id.rvGoods)).containsAll(listOf("买二赠一", "啤酒", "汽水", "小计：¥0")))
        // Only the bought line counts, so the order total stays ¥100.00.
        assertEquals("¥100.00", text(main, R.id.tvTotalAmount))
    }

    @Test
    fun aLoneDecimalPointAsThePriceCountsAsZero() {
        B2b.backend("{$data}")
        AppRun.login()
        // Opens the sale chooser as a controller and waits for its single product row.
        val chooser = pickerController(R.id.layoutSale, 1).get()
        val rv = chooser.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.row(rv, 0).performClick()
        val row = B2b.row(B2b.await(chooser, GoodsEditDialog::class.java).requireView().findViewById(R.id.rvEdit), 0)
        row.findViewById<EditText>(R.id.tvNum).setText("2")
        // A price of "." alone would not parse as a number, so the amount must come out as zero.
        row.findViewById<EditText>(R.id.tvPrice).setText(".")
        // 2 × 0 gives ￥0.00, written with the sign this row uses.
        assertEquals("￥0.00", row.findViewById<TextView>(R.id.tvAmount).text.toString())
    }

    @Test
    fun aGiftWithoutAPriceOpensAndAClearedQuantityCostsNothing() {
        // Leaves out quantity here; the stub gives P1 a quantity of 2 and the gift no price at
        // all.
        val product = """"unitCode": "X", "unitName": "箱", "includeStatus": "N""""
        B2b.backend("""{
            "GET /b2b-dealer/v1/order/promotion/findByConditions": ${B2b.b2bPage("""{"activityCode": "A1", "activityName": "买二赠一", "type": "gift"}""")},
            "GET /b2b-dealer/v1/order/promotion/takePromotionProduct": {
              "left": [{"BUY": 2, "GROUP": 1, "PRODUCT": [{"productCode": "P1", "productName": "啤酒", "productPrice": 50, "quantity": 2, $product}]}],
              "right": [{"BUY": 1, "GROUP": 1, "PRODUCT": [{"productCode": "P9", "productName": "汽水", "quantity": 1, $product}]}]}}""")
        AppRun.login()
        val main = mainScreen()
        main.findViewById<View>(R.id.tvCuXActive).tap()
        val list = B2b.await(main, PromotionListDialog::class.java).requireView()
        B2b.row(list.findViewById(R.id.rvActive), 0).performClick()
        list.findViewById<View>(R.id.tvCommit).tap()
        val promotion = AppRun.next(main, FragmentParentActivity::class.java)
        B2b.await(promotion, PromotionFragment::class.java)
        val normal = promotion.findViewById<RecyclerView>(R.id.rvNormalGoods)
        B2b.until { normal.adapter!!.itemCount == 1 }
        // The preset quantity 2 × 50 shows as ¥100.00 once the screen has opened despite the gift
        // having no price.
        assertEquals("¥100.00", text(promotion, R.id.tvNormalAmount))
        B2b.row(normal, 0).findViewById<EditText>(R.id.etNum).setText("")
        // An empty quantity counts as zero, so the bought-goods total drops to ¥0.00.
        assertEquals("¥0.00", text(promotion, R.id.tvNormalAmount))
    }

    @Test
    fun j67_joinAnOrderMeeting() {
        // An empty list of joined meetings plus one open meeting M1 with a total of 500. The
        // meeting dates enclose the current date, and create returns the code OM1.
        val backend = B2b.backend("""{
            "GET /b2b-dealer/v1/orderMeeting/findByConditions": {"content": [], "last": true, "totalElements": 0},
            "GET /b2b-dealer/v1/order/promotion/findByConditions": ${B2b.b2bPage("""{"activityCode": "M1", "activityName": "春季订货会",
              "type": "orderMeeting", "totalAmount": 500}""")},
            "GET /b2b-dealer/v1/order/promotion/findOrderMeetingInfo": {"activityCode": "M1", "activityName": "春季订货会",
              "groupProductVoList": [{"groupNumber": 1, "prestoreAmount": 500, "quantity": 10, "productVoList": [{"productName": "啤酒",
                "productPrice": 50, "unitName": "箱"}]}], "groupGiftProductVoList": [],
              "activityStartDate": "2024-03-01 00:00:00", "activityEndDate": "2030-03-31 00:00:00"},
            "POST /b2b-dealer/v1/orderMeeting/create": "OM1"}""")
        AppRun.login()
        val main = mainScreen()
        main.findViewById<View>(R.id.tvPredetermine).tap()
        val meetings = AppRun.next(main, FragmentParentActivity::class.java)
        // The meetings screen holds several list fragments; the one whose KEY_BOOLEAN argument is
        // false is the list of open meetings asserted on here.
        val open = B2b.await(meetings, PredetermineMainFragment::class.java).childFragmentManager.fragments
            .filterIsInstance<PredetermineListFragment>().single { it.arguments?.getBoolean("KEY_BOOLEAN") == false }
        val rv = open.requireView().findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv.adapter!!.itemCount == 1 }
        // Open meetings are requested as promotions of type orderMeeting.
        assertEquals("orderMeeting", backend.calls("promotion/findByConditions").single().param("activityType"))
        // Joined meetings are requested per terminal T7.
        assertEquals("T7", backend.calls("orderMeeting/findByConditions").single().param("terminalCode"))
        B2b.row(rv, 0).performClick()
        val detail = AppRun.next(meetings, FragmentParentActivity::class.java)
        B2b.until { text(detail, R.id.tvActiveName) == "春季订货会" }
        // The meeting detail is requested with the activity code, its type and the dealer.
        assertEquals(listOf("M1", "orderMeeting", "D8"), listOf("activityCode", "type", "tenantCode").map { backend.calls("findOrderMeetingInfo").single().param(it) })
        detail.findViewById<View>(R.id.tvCommit).tap()
        val commit = B2b.await(detail, PredetermineCommitDialog::class.java).requireView()
        // The amount due is the meeting's 500, shown without a currency sign.
        assertEquals("500.00", commit.findViewById<TextView>(R.id.tvShouldAmount).text.toString())
        commit.findViewById<EditText>(R.id.etAmount).setText("300")
        // 500 due - 300 paid = 200 owed.
        assertEquals("200.00", commit.findViewById<TextView>(R.id.tvDebtAmount).text.toString())
        commit.findViewById<EditText>(R.id.etRemark).setText("先付一部分")
        commit.findViewById<View>(R.id.tvCommit).tap()

        val intent = B2b.started(detail)
        // After create, the pick-up screen is started with the new meeting code OM1 and dealer D8.
        assertEquals(PredetermineDeliveryFragment::class.java, intent.getSerializableExtra("KEY_FRAGMENT"))
        assertEquals(listOf("OM1", "D8"), listOf(intent.getStringExtra("KEY_PARAM1"), intent.getStringExtra("KEY_PARAM2")))
        val body = B2b.body(backend.calls("orderMeeting/create").single())
        // The body sends the full 500 as totalAmount and the 300 typed as receiptAmount.
        assertEquals(listOf("500", "300", "D8", "T7", "先付一部分"), listOf("totalAmount", "receiptAmount", "tenantCode", "terminalCode", "remark").map { body[it].asString })
    }

    @Test
    fun aJoinedMeetingsGoodsArePickedUpIntoTheOrder() {
        // Meeting OM1 has 3 cases left to pick up in its one normal group.
        val backend = B2b.backend("""{
            "GET /b2b-dealer/v1/orderMeeting/findInfoById": {"orderMeetingCode": "OM1", "orderMeetingName": "春季订货会", "remainQuantity": 3,
              "totalAmount": 500, "receiptAmount": 300, "groupProductVoList": [{"groupNumber": 1, "productType": "normal", "remainQuantity": 3,
                "productVoList": [{"productCode": "P1", "productName": "啤酒", "productPrice": 50, "unitCode": "X", "unitName": "箱", "quantity": 9}]}],
              "groupGiftProductVoList": []}}""")
        AppRun.login()
        val main = mainScreen()
        // Opens the pick-up screen on top of the order screen so the picked goods can be checked
        // there.
        val pick = AppRun.open(main, PredetermineDeliveryFragment::class.java) { putExtra("KEY_PARAM1", "OM1"); putExtra("KEY_PARAM2", "D8") }
        val groups = pick.findViewById<RecyclerView>(R.id.rvNormalParent)
        B2b.until { groups.adapter!!.itemCount == 1 }
        // The meeting is loaded by its id OM1.
        assertEquals("OM1", backend.calls("findInfoById").single().param("id"))
        pick.findViewById<View>(R.id.tvCommit).tap()
        // Committing with nothing picked is refused.
        assertEquals("请选择提货商品", B2b.toast())
        val num = B2b.row(B2b.row(groups, 0).findViewById(R.id.rvGoods), 0).findViewById<EditText>(R.id.etNum)
        num.setText("4")
        // 4 exceeds the 3 left, so a toast is shown and the field is reset to 0.
        assertEquals("超出可提货数量", B2b.toast())
        assertEquals("0", num.text.toString())
        num.setText("2")
        pick.findViewById<View>(R.id.tvCommit).tap()
        // 2 is within the limit, so the commit closes the pick-up screen.
        B2b.until { pick.isFinishing }
        // The picked goods are grouped under the meeting name with the pick-up tag and the
        // quantity 2.
        assertTrue(B2b.rows(main.findViewById(R.id.rvGoods)).containsAll(listOf("春季订货会", "提货", "啤酒", "2")))
    }

    @Test
    fun j68_createTheOrderAndCollectPayment() {
        val backend = B2b.backend("{$data}")
        AppRun.login()
        // Switches the logged-in user before the order screen opens; unlike the earlier tests, the
        // summary here shows a pay button.
        B2b.user("ZW006")
        val main = mainScreen()
        chooseGoods(main, R.id.layoutSale, "2")
        val view = display(main)
        // Paying sends the order from the pay dialog rather than from the summary's commit.
        view.findViewById<View>(R.id.tvPay).tap()
        val pay = B2b.await(main, BillingPayDialog::class.java).requireView()
        val amount = pay.findViewById<EditText>(R.id.tvPayAmount)
        // The amount to collect starts at the full total of 2 × 50.
        assertEquals("100.00", amount.text.toString())
        amount.setText("60")
        // 100 - 60 collected = 40.00 owed.
        assertEquals("40.00", pay.findViewById<TextView>(R.id.tvDebtAmount).text.toString())
        amount.setText("")
        pay.findViewById<View>(R.id.tvCommit).tap()
        // An empty amount is refused before any order request is made.
        assertEquals("请输入收款金额", B2b.toast())
        assertTrue(backend.calls("b2b-dealer/v1/order").isEmpty())
        amount.setText("60")
        pay.findViewById<EditText>(R.id.etRemark).setText("余款下次")
        pay.findViewById<View>(R.id.tvCommit).tap()
        assertEquals(BillingOrderDetailActivity::class.java.name, B2b.started(main).component?.className)
        val body = B2b.body(backend.calls("b2b-dealer/v1/order").single())
        // With payment, the order is sent with submitConfirm true and the 60 collected; the payee
        // account and name are asserted alongside the remark.
        assertEquals(listOf("true", "60", "zhangsan", "王司机", "余款下次"),
            listOf("submitConfirm", "receivePayment", "receivePaymentAccount", "receivePaymentName", "paymentRemark").map { body[it].asString })
    }

    @Test
    fun aNegativeTotalIsPaidBackInFull() {
        val backend = B2b.backend("{$data}")
        AppRun.login()
        // A different user than j68, but the pay button is still reached.
        B2b.user("ZW007")
        val main = mainScreen()
        chooseGoods(main, R.id.layoutReturn, "1")
        display(main).findViewById<View>(R.id.tvPay).tap()
        val pay = B2b.await(main, BillingPayDialog::class.java).requireView()
        // A negative total shows a notice on the pay dialog.
        assertEquals(View.VISIBLE, pay.findViewById<View>(R.id.tvPayNotice).visibility)
        // The amount to pay back is the full -50.00 from the single return.
        assertEquals("-50.00", pay.findViewById<EditText>(R.id.tvPayAmount).text.toString())
        pay.findViewById<View>(R.id.tvCommit).tap()
        B2b.started(main)
        // The commit needs no input; the full -50 is sent as receivePayment.
        assertEquals(-50, B2b.body(backend.calls("b2b-dealer/v1/order").single())["receivePayment"].asInt)
    }

    @Test
    fun anOrderNeedsGoodsAQuantityOfOneAndARecentBillDate() {
        val backend = B2b.backend("{$data}")
        AppRun.login()
        val main = mainScreen()
        // Committing an empty order is refused before the salesman lookup is made.
        main.findViewById<View>(R.id.tvCommit).tap()
        assertEquals("请先添加商品", B2b.toast())
        assertTrue(backend.calls("findSalesmanByTerminal").isEmpty())
        chooseGoods(main, R.id.layoutSale, "1")
        val line = B2b.row(B2b.row(main.findViewById(R.id.rvGoods), 0).findViewById(R.id.list), 0)
        // The line holds quantity 1, so lowering it is refused.
        line.findViewById<View>(R.id.ivDel).tap()
        assertEquals("商品数量不能小于1", B2b.toast())
        line.findViewById<View>(R.id.ivAdd).tap()
        // The add button raises the line to 2, so the total becomes 2 × 50 = ¥100.00.
        assertEquals("¥100.00", text(main, R.id.tvTotalAmount))
        val view = display(main)
        // The driver shown comes from the findSalesmanByTerminal stub.
        assertEquals("李司机", view.findViewById<TextView>(R.id.tvDriver).text.toString())
        // This login has no pay button, unlike the users set in j68 and the following test.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvPay).visibility)
        // Sets a bill date 5 days back, 86,400,000 ms per day; orders may be at most 3 days old.
        view.findViewById<TextView>(R.id.tvTime).text = TimeUtil.format(System.currentTimeMillis() - 5 * 86_400_000L, "yyyy-MM-dd")
        view.findViewById<View>(R.id.tvCommit).tap()
        assertEquals("只可创建3天以内的订单", B2b.toast())
        // The refused date stops the order request from being sent.
        assertTrue(backend.calls("b2b-dealer/v1/order").isEmpty())
    }

    @Test
    fun aRefusedOrderShowsTheServersMessage() {
        // ${'$'} writes a literal dollar sign, so the stub's keys are $code and $message; the
        // error body replaces the default order response.
        B2b.backend("{$data, \"POST /b2b-dealer/v1/order\": {\"${'$'}code\": 500, \"${'$'}message\": \"库存不足\"}}")
        AppRun.login()
        val main = mainScreen()
        chooseGoods(main, R.id.layoutSale, "1")
        display(main).findViewById<View>(R.id.tvCommit).tap()
        B2b.until { AppRun.dialogMessage() != null }
        // The server's message is shown in a dialog.
        assertEquals("库存不足", AppRun.dialogMessage())
    }

    @Test
    fun noPromotionSaysSo() {
        // An empty promotion page must produce a toast instead of the list dialog.
        B2b.backend("""{"GET /b2b-dealer/v1/order/promotion/findByConditions": {"content": [], "last": true, "totalElements": 0}}""")
        AppRun.login()
        val main = mainScreen()
        main.findViewById<View>(R.id.tvCuXActive).tap()
        B2b.until { B2b.toast() == "当前没有促销活动" }
    }

    /**
     * Stored order O1 with bill date today: one sale line of 2 cases at 50 and a delivery person,
     * shared by the detail tests.
     */
    private val order = """{"id": "O1", "orderCode": "XS001", "orderStatus": "1", "terminalCode": "T7", "terminalName": "好运超市",
        "tenantCode": "D8", "customerName": "大发商贸", "billDate": "${TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")}",
        "receivableTotalAmount": 100, "saleAmount": 100, "salesmanFullName": "张三", "distribution": {"deliveryManName": "李司机"},
        "products": [{"lineType": "XS", "productCode": "P1", "productName": "啤酒", "unitCode": "X", "unitName": "箱", "price": 50,
          "quantity": 2, "amount": 100, "basicUnit": true, "separateName": "ACTION_XS"}]}"""
    /**
     * Dictionary lookup that maps status codes to display text on the order list and detail
     * screens.
     */
    private val dict = "GET /crm-mdm/v1/dictionary/dictdata/findContainExtendByConditions"

    @Test
    fun j69_queryOrdersWithStatisticsAndFilters() {
        // approval maps to 待审核, which the list row must show instead of the raw status code.
        val backend = B2b.backend("""{"$dict": [{"dictCode": "approval", "dictValue": "待审核"}],
            "POST /b2b-dealer/v1/order/orderTotal": {"numberOfCustomer": 3, "numberOfOrder": 5, "numberOfProductBig": 8,
              "numberOfProductSmall": 2, "amountOfOrder": 900, "details": [{"salesman": "张三", "numberOfOrder": 5, "amountOfOrder": 900}]},
            "POST /b2b-dealer/v1/order/findByConditionsApp": ${B2b.b2bPage("""{"id": "O1", "orderCode": "XS001", "terminalName": "好运超市",
              "receivableTotalAmount": 100, "salesmanFullName": "张三", "orderStatusStr": "approval"}""")}}""")
        AppRun.login()
        val stats = AppRun.open(AppRun.host(), BillingOrderMainFragment::class.java)
        // The statistics screen fills its counts from orderTotal; 5 orders is the value waited
        // for.
        B2b.until { text(stats, R.id.tvOrderNum) == "5" }
        // Amounts show with two decimals, so 900 becomes 900.00.
        assertEquals(listOf("3", "8", "2", "900.00"), listOf(R.id.tvCustomerNum, R.id.tvGoodsNumBig, R.id.tvGoodsNumSmall, R.id.tvAmount).map { text(stats, it) })
        assertTrue(B2b.rows(stats.findViewById(R.id.rvSalesForm)).containsAll(listOf("张三", "5", "900.00")))
        // Tapping the order count opens the order list.
        stats.findViewById<View>(R.id.tvOrderNum).tap()
        val list = AppRun.next(stats, FragmentParentActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv.adapter!!.itemCount == 1 }
        assertTrue(B2b.rows(rv).containsAll(listOf("XS001", "好运超市", "¥100.00", "张三", "待审核")))
        val first = B2b.body(backend.calls("findByConditionsApp")[0])
        // The first query covers today only, starting at today's start time.
        assertEquals(TimeUtil.getTodayStartTime("yyyy-MM-dd HH:mm:ss"), first["createTimeStart"].asString)

        list.findViewById<EditText>(R.id.etSaleMan).setText("李四")
        // Choosing all times removes createTimeStart from the next query.
        list.findViewById<View>(R.id.tvTimeAll).tap()
        list.findViewById<View>(R.id.tvSure).tap()
        // Confirming the filter causes a second list request.
        B2b.until { backend.calls("findByConditionsApp").size == 2 }
        val filtered = B2b.body(backend.calls("findByConditionsApp")[1])
        assertEquals("李四", filtered["salesmanFullName"].asString)
        assertTrue(filtered["createTimeStart"] == null)
        B2b.row(rv, 0).performClick()
        val intent = B2b.started(list)
        assertEquals(BillingOrderDetailActivity::class.java.name, intent.component?.className)
        // The detail screen is opened with the order id and the normal mode.
        assertEquals(listOf("O1", "OPERATE_NORMAL"), listOf(intent.getStringExtra("KEY_PARAM1"), intent.getStringExtra("KEY_TYPE")))
    }

    @Test
    fun loadingMoreOrdersAsksForTheNextPage() {
        val backend = B2b.backend("""{"$dict": [], "POST /b2b-dealer/v1/order/findByConditionsApp": {"content": [{"id": "O1",
            "orderCode": "XS001", "terminalName": "好运超市"}], "last": false, "totalElements": 2}}""")
        AppRun.login()
        // An empty OrderListReq is passed as the filter.
        val list = AppRun.open(AppRun.host(), BillingOrderListFragment::class.java) { putExtra("KEY_PARAM1", com.biz.dayao.entity.req.OrderListReq()) }
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        B2b.until { rv.adapter!!.itemCount == 1 }
        list.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        B2b.until { rv.adapter!!.itemCount == 2 }
        // Loading more asks for page 1 after the first page 0.
        assertEquals(listOf(0, 1), backend.calls("findByConditionsApp").map { B2b.body(it)["pageNumber"].asInt })
    }

    /**
     * Builds the detail activity directly from an intent carrying order O1 and a mode, instead of
     * reaching it through the list.
     */
    private fun detail(type: String) = Robolectric.buildActivity(BillingOrderDetailActivity::class.java,
        android.content.Intent(AppRun.host(), BillingOrderDetailActivity::class.java).putExtra("KEY_PARAM1", "O1").putExtra("KEY_TYPE", type)).setup().get()

    @Test
    fun j70_viewAnOrderAndCancelIt() {
        // Status code 1 maps to 待审核; the updateStatus stub returns null because only the request
        // is checked.
        val backend = B2b.backend("""{"$dict": [{"dictCode": "1", "dictValue": "待审核"}], "GET /b2b-dealer/v1/order/O1": $order,
            "POST /b2b-dealer/v1/order/updateStatus": null}""")
        AppRun.login()
        val detail = detail("OPERATE_NORMAL")
        val status = detail.findViewById<TextView>(R.id.tvOrderStatus)
        B2b.until { status.text.toString() == "待审核" }
        // The line counts show as 0 big and 2 small for the 2 basic-unit cases.
        assertEquals(listOf("XS001", "好运超市", "张三", "李司机", "¥100.00", "共1种，合计 0 大 2 小"),
            listOf(R.id.tvOrderCode, R.id.tvTerminalName, R.id.tvSaleMan, R.id.tvActualDelivery, R.id.tvTotalAmount, R.id.tvTotalNotice)
                .map { detail.findViewById<TextView>(it).text.toString() })
        // The bottom bar with cancel and modify is visible for this order.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.layoutBottom).visibility)
        detail.findViewById<View>(R.id.tvCancel).tap()
        val cancel = B2b.await(detail, OrderCancelDialog::class.java).requireView()
        cancel.findViewById<EditText>(R.id.etReason).setText("客户不要了")
        cancel.findViewById<View>(R.id.tvSure).tap()
        // After cancelling, the order is reloaded, so the detail request has been made twice.
        B2b.until { backend.calls("order/O1").size == 2 }
        val body = B2b.body(backend.calls("updateStatus").single())
        // Cancelling sends status 8 with the single id O1 and the typed reason.
        assertEquals(listOf("O1", "8", "客户不要了"), listOf(body["ids"].asJsonArray.single().asString, body["status"].asString, body["cancelReason"].asString))
    }

    @Test
    fun modifyingAnOrderUpdatesItWithItsId() {
        // The PATCH stub answers modifications with the same id O1.
        val backend = B2b.backend("""{"$dict": [], "GET /b2b-dealer/v1/order/O1": $order,
            "GET /b2b-dealer/v1/linemanage/findSalesmanByTerminal": {"salesmanName": "张三"}, "PATCH /b2b-dealer/v1/order": {"id": "O1"}}""")
        AppRun.login()
        // Same user as j68; the summary still hides its pay button in modify mode.
        B2b.user("ZW006")
        val detail = detail("OPERATE_NORMAL")
        B2b.until { detail.findViewById<TextView>(R.id.tvOrderCode).text.toString() == "XS001" }
        detail.findViewById<View>(R.id.tvModify).tap()
        val edit = AppRun.next(detail, FragmentParentActivity::class.java)
        // The edit screen is filled from the stored order: 2 × 50 = ¥100.00 under the sale
        // heading.
        assertEquals("¥100.00", text(edit, R.id.tvTotalAmount))
        assertTrue(B2b.rows(edit.findViewById(R.id.rvGoods)).containsAll(listOf("销售商品", "啤酒")))
        val view = display(edit)
        // The driver comes from the stored order's delivery person, because this salesman stub has
        // no driver name.
        assertEquals("李司机", view.findViewById<TextView>(R.id.tvDriver).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvPay).visibility)
        view.findViewById<View>(R.id.tvCommit).tap()
        B2b.started(edit)
        // Modifying sends a PATCH rather than a POST, carrying the order id, the terminal and the
        // dealer.
        val body = B2b.body(backend.calls("b2b-dealer/v1/order").single { it.method == "PATCH" })
        assertEquals(listOf("O1", "T7", "D8"), listOf("id", "terminalCode", "tenantCode").map { body[it].asString })
        // The detail screen finishes once the modification has been sent.
        B2b.until { detail.isFinishing }
    }

    /** The order screen, kept as a controller so a test can recreate it. */
    private fun mainController() = Robolectric.buildActivity(FragmentParentActivity::class.java, mainScreen().intent).setup()

    /** The goods picker that [layout] on the order screen opens, kept as a controller, once it lists [goods] rows. */
    private fun pickerController(layout: Int, goods: Int) = mainScreen().let { main ->
        main.findViewById<View>(layout).tap()
        // Rebuilds the chooser from the intent that the order screen started, so the test owns a
        // controller it can recreate.
        Robolectric.buildActivity(FragmentParentActivity::class.java, B2b.started(main)).setup().also { screen ->
            B2b.until { screen.get().findViewById<RecyclerView>(R.id.rvGoods).adapter!!.itemCount == goods }
        }
    }

    @Test
    fun aPromotionListIsShownAgainWhenTheScreenIsRecreated() {
        // One promotion row that must reappear after the screen is recreated.
        B2b.backend("""{"GET /b2b-dealer/v1/order/promotion/findByConditions": ${B2b.b2bPage("""{"activityCode": "A1", "activityName": "买二赠一"}""")}}""")
        AppRun.login()
        val screen = mainController()
        screen.get().findViewById<View>(R.id.tvCuXActive).tap()
        B2b.await(screen.get(), PromotionListDialog::class.java)
        // Recreates the activity while the promotion list dialog is showing.
        screen.recreate()
        // The recreated screen must show the dialog again with the same single row.
        B2b.until { B2b.rows(B2b.find(screen.get(), PromotionListDialog::class.java)!!.requireView().findViewById(R.id.rvActive)) == listOf("买二赠一") }
    }

    @Test
    fun aGoodsEditDialogClosesWhenTheScreenIsRecreated() {
        B2b.backend("{$data}")
        AppRun.login()
        val screen = pickerController(R.id.layoutSale, 1)
        val rv = screen.get().findViewById<RecyclerView>(R.id.rvGoods)
        B2b.row(rv, 0).performClick()
        // The single product row was tapped, so the goods edit dialog is open; the test then
        // asserts it is gone after recreation.
        B2b.closesWhenRecreated(screen, GoodsEditDialog::class.java)
    }

    @Test
    fun aReopenedGoodsEditDialogKeepsTheEditedPrice() {
        B2b.backend("{$data}")
        AppRun.login()
        val chooser = pickerController(R.id.layoutSale, 1).get()
        val rv = chooser.findViewById<RecyclerView>(R.id.rvGoods)
        B2b.row(rv, 0).performClick()
        var dialog = B2b.await(chooser, GoodsEditDialog::class.java)
        var line = B2b.row(dialog.requireView().findViewById(R.id.rvEdit), 0)
        // Edits the price to 40 and the quantity to 2 before committing.
        line.findViewById<EditText>(R.id.tvPrice).setText("40")
        line.findViewById<EditText>(R.id.tvNum).setText("2")
        dialog.requireView().findViewById<View>(R.id.tvCommit).tap()
        // Waits until the committed dialog is gone, so the next tap opens a new one.
        B2b.until { B2b.find(chooser, GoodsEditDialog::class.java) == null }
        B2b.row(rv, 0).performClick()
        dialog = B2b.await(chooser, GoodsEditDialog::class.java)
        line = B2b.row(dialog.requireView().findViewById(R.id.rvEdit), 0)
        // The reopened dialog keeps price 40.00 and quantity 2, so the amount is 2 × 40 = ￥80.00.
        assertEquals(listOf("40.00", "2", "￥80.00"), listOf(R.id.tvPrice, R.id.tvNum, R.id.tvAmount).map { line.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun anOrderPaymentClosesWhenTheScreenIsRecreated() {
        B2b.backend("{$data}")
        AppRun.login()
        B2b.user("ZW006")
        val screen = mainController()
        chooseGoods(screen.get(), R.id.layoutSale, "1")
        display(screen.get()).findViewById<View>(R.id.tvPay).tap()
        // The pay dialog was opened from the summary, and the test asserts it is gone after
        // recreation.
        B2b.closesWhenRecreated(screen, BillingPayDialog::class.java)
    }

    @Test
    fun aGoodsExchangeDialogClosesWhenTheScreenIsRecreated() {
        B2b.backend("""{$data, "GET /b2b-dealer/v1/productVo/findUpByConditions":
            ${B2b.b2bPage(goods("P1", "啤酒", 50) + "," + goods("P2", "可乐", 30))}}""")
        AppRun.login()
        val screen = pickerController(R.id.layoutChange, 2)
        val rv = screen.get().findViewById<RecyclerView>(R.id.rvGoods)
        B2b.row(rv, 0).performClick()
        // Tapping both products opens the exchange dialog, which the test then expects to close on
        // recreation.
        B2b.row(rv, 1).performClick()
        B2b.closesWhenRecreated(screen, GoodsChangeDialog::class.java)
    }
}
