/*
 * Lists orders waiting for delivery in pages and lets the user pick several of them. Their goods
 * are then merged, matched with stock from the current warehouse, and sent on through EventBus.
 * The search box, the filter drawer, pull-to-refresh and load-more all edit one shared mOrderReq
 * and reload through BillingViewModel.historyOrderLiveData. Confirming starts a chain:
 * getMergeGoodsByCode fills mergeOrderLiveData, then getWarehouseProductInventory fills
 * productInventoryLiveData. That second observer posts a LoadingEditEvent and calls finish().
 * mGoodsList carries the merged goods between the two observers, and mCurrentInHouse must be set
 * before the chain runs.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.emnu.OrderStatusEnum
import com.biz.dayao.entity.event.LoadingEditEvent
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.req.LoadingMergeOrderReq
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoadingChooseOrderFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvList: RecyclerView
    private lateinit var cbAll: CheckBox
    private lateinit var tvAction: TextView
    private lateinit var drawer: DrawerLayout
    private lateinit var filterLayout: FrameLayout
    private lateinit var etSearch: EditText
    private lateinit var mAdapter: CommonAdapter<BillingOrderListEntity>
    /**
     * Set by the merge observer. The inventory observer writes actualInventory into these same
     * objects before posting them.
     */
    private var mGoodsList: List<OrderGoodsLineReq>? = null
    /**
     * Read from the intent in initData. The merge observer dereferences it with !!, so it must be
     * set before any merge result arrives.
     */
    private var mCurrentInHouse: WarehouseEntity? = null//当前所在仓库
    /**
     * True only when every loaded row is selected. cbAll flips it, and each row tap recomputes it.
     */
    private var isAllChoose = false
    /**
     * Shared by search, filter, refresh and load more. Its pageNumber decides whether results
     * replace the list or are appended to it.
     */
    private var mOrderReq: OrderListReq = OrderListReq()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_choose_order

    override fun initView() {
        setTitle("待配送订单")
        initFilter(LoadingOrderFilterFragment())
        refreshLayout = findViewById(R.id.refreshLayout)
        rvList = findViewById(R.id.rvList)
        drawer = findViewById(R.id.drawer)
        filterLayout = findViewById(R.id.filterLayout)
        etSearch = findViewById(R.id.etSearch)
        findViewById<View>(R.id.ivFilter).onClick {
            if (!drawer.isDrawerOpen(filterLayout)) {
                drawer.openDrawer(filterLayout)
            }
        }
        // Returns false, so the key is not consumed. On Enter it hides the keyboard, stores the
        // trimmed keyword and refreshes from page 1.
        etSearch.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                mOrderReq.keyword = etSearch.text.toString().trim()
                refreshLayout.autoRefresh()
            }
            false
        }
        tvAction = findViewById(R.id.tvAction)
        // Gathers the codes of the selected rows, and an empty selection stops with a toast. The
        // progress view stays up until the null-merge branch or the inventory observer dismisses
        // it.
        tvAction.onClick {
            val orderCodeList = arrayListOf<String>()
            mAdapter.data.forEach {
                if (it.isSelected) {
                    orderCodeList.add(it.orderCode)
                }
            }
            if (orderCodeList.size == 0) {
                showToast("请先选择订单")
                return@onClick
            }
            showProgressView()
            mViewModel.getMergeGoodsByCode(LoadingMergeOrderReq(orderCodeList))
        }
        cbAll = findViewById(R.id.cbAll)
        // Flips the stored flag rather than reading the checkbox, then makes every row match. For
        // example, if 2 of 3 rows are selected and the flag is false, all 3 become selected.
        cbAll.onClick {
            isAllChoose = !isAllChoose
            mAdapter.data.forEach {
                it.isSelected = isAllChoose
            }
            mAdapter.notifyDataSetChanged()
        }
        // Resetting to page 1 makes the observer replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener {
            mOrderReq.pageNumber = 1
            mViewModel.getHistoryOrder(mOrderReq)
        }

        // Moves from page 1 to page 2, for example, so the observer appends the new rows.
        refreshLayout.setOnLoadMoreListener {
            mOrderReq.pageNumber = mOrderReq.pageNumber + 1
            mViewModel.getHistoryOrder(mOrderReq)
        }

        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_loading_order_teminal) { holder, item: BillingOrderListEntity ->
            holder.setText(R.id.tvOrderCode, item.orderCode.getNonNullString())
            holder.setText(R.id.tvTerminalName, item.terminalName.getNonNullString())
            holder.setText(R.id.tvCreateName, "下单人：" + item.salesmanFullName.getNonNullString())
            holder.setText(R.id.tvAmount, item.receivableTotalAmount.getNonNullString())
            val ivTerminal = holder.getView<ImageView>(R.id.ivTerminal)
            GlideUtils.getInstance().displayImage(requireContext(), item.terminalPic.getNonNullString(), ivTerminal)
            val cbChoose = holder.getView<CheckBox>(R.id.cbChoose)
            cbChoose.isChecked = item.isSelected
            // Toggles this row and redraws only it, then rechecks every row. With 3 rows and 2
            // selected, isAllChoose ends false and cbAll is unchecked.
            holder.getView<View>(R.id.layoutChoose).onClick {
                item.isSelected = !item.isSelected
                mAdapter.notifyItemChanged(holder.layoutPosition)
                isAllChoose = true
                mAdapter.data.forEach {
                    if (!it.isSelected) {
                        isAllChoose = false
                    }
                }
                cbAll.isChecked = isAllChoose
            }
        }
        rvList.adapter = mAdapter
    }

    override fun initData() {
        mCurrentInHouse = intent.getParcelableExtra("KEY_PARAM1")
        // Limits the query to this status code. filterEvent replaces mOrderReq entirely, so the
        // limit holds only if the posted request carries it too.
        mOrderReq.orderStatusList = arrayListOf(OrderStatusEnum.WAIT_.code)
        // Serves both refresh and load-more, so both finish calls run. Page 1 replaces the data,
        // any later page appends, and load-more is turned off once `last` is true.
        mViewModel.historyOrderLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                if (mOrderReq.pageNumber == 1) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }
        // A null result means no goods were found, so the progress view is dismissed and the chain
        // stops. Otherwise inventory is requested for the warehouse code, using each goods line's
        // productCode.
        mViewModel.mergeOrderLiveData.observe(this) {
            if (it == null) {
                showToast("未获取到对应订单商品信息")
                dismissProgressView()
                return@observe
            }
            mGoodsList = it
            mViewModel.getWarehouseProductInventory(
                mCurrentInHouse!!.warehouseCode,
                mGoodsList!!.map { item -> item.productCode })
        }

        // Matches inventory entries to goods lines by productCode. If a line for product A gets an
        // entry for A, it takes that actualInventory. A line with no match keeps its own value.
        mViewModel.productInventoryLiveData.observe(this) { list ->
            dismissProgressView()
            list?.forEach { inventory ->
                mGoodsList?.forEach {
                    if (inventory.productCode == it.productCode) {
                        it.actualInventory = inventory.actualInventory
                    }
                }
            }
            EventBus.getDefault().post(LoadingEditEvent("ACTION_ORDER", mGoodsList!!))
            finish()
        }

        refreshLayout.autoRefresh()
    }

    private fun initFilter(filterFragment: LoadingOrderFilterFragment) {
        // The tag is the class's simple name, so a fragment already present under that tag is not
        // added a second time.
        if (childFragmentManager.findFragmentByTag(filterFragment::class.java.simpleName) != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.filterLayout, filterFragment, filterFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /**
     * Takes an OrderListReq from EventBus as the new request. The keyword typed here is dropped
     * unless the posted request carries it.
     */
    @Subscribe
    fun filterEvent(b: OrderListReq) {
        drawer.closeDrawers()
        mOrderReq = b
        refreshLayout.autoRefresh()
    }
}
