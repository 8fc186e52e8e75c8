/*
 * Shows a paged, pull-to-refresh list of billing orders in one of two modes, chosen by the
 * "KEY_BOOLEAN" argument, and lets the user select orders and open a delivery-man dialog for them.
 * initView wires the views and adapter. initData then reads the mode, sets the status filter and
 * button text, attaches the filter fragment, observes the view model's order LiveData and starts
 * the first load. Every reload goes through refreshLayout: refresh resets mOrderReq to page 1,
 * load-more advances the page, and the observer replaces or appends rows based on that page
 * number. initData uses tvAction and refreshLayout, so it must run after initView.
 */
package com.biz.dayao.ui.b2b.allocation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.emnu.OrderStatusEnum
import com.biz.dayao.entity.event.AllocationMsgEvent
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.event.TabChangeAllocationEvent
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.billing.BillingOrderDetailActivity
import com.biz.dayao.ui.b2b.delivery.DeliveryOrderFilterFragment
import com.biz.dayao.ui.b2b.dialog.ChooseDeliveryManDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AllocationListFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var drawer: DrawerLayout
    private lateinit var filterLayout: FrameLayout

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvOrders: RecyclerView

    private lateinit var mAdapter: CommonAdapter<BillingOrderListEntity>

    private lateinit var tvAction: TextView
    private lateinit var cbAll: CheckBox
    private var etSearch: EditText? = null

    /**
     * Shared request state, mutated by the refresh listeners and the tab event, and replaced
     * wholesale by searchFilter.
     */
    private var mOrderReq = OrderListReq()
    /**
     * Defaults to true and is overwritten from the arguments in initData; it picks the status
     * filter, button text, dialog flag and which events apply.
     */
    private var isAllocation: Boolean = true
    /**
     * Tracks the select-all state itself rather than reading cbAll.isChecked; row clicks keep it
     * in sync.
     */
    private var isAllChoose: Boolean = false
    private var mDictList: List<DictEntity>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        drawer = findViewById(R.id.drawer)
        filterLayout = findViewById(R.id.filterLayout)
        findViewById<View>(R.id.tvFilter).onClick {
            if (!drawer.isDrawerOpen(filterLayout)) {
                drawer.openDrawer(filterLayout)
            }
        }

        tvAction = findViewById(R.id.tvAction)
        tvAction.onClick {
            // The tenant code ends up as that of the last selected row in adapter order; with rows
            // A (t1) and B (t2) both selected, t2 is sent.
            var mTenantCode = ""
            val list = arrayListOf<String>()
            mAdapter.data.forEach {
                if (it.isSelected) {
                    list.add(it.id)
                    mTenantCode = it.tenantCode
                }
            }
            // With nothing selected, only a toast is shown and no dialog opens.
            if (list.size == 0) {
                showToast("请先选择订单")
                return@onClick
            }
            // The two modes differ only in the extra true passed to setData.
            if (isAllocation) {
                ChooseDeliveryManDialog().setData(list, mTenantCode, true)
                        .show(childFragmentManager, "")
            } else {
                ChooseDeliveryManDialog().setData(list, mTenantCode)
                        .show(childFragmentManager, "")
            }
        }
        cbAll = findViewById(R.id.cbAll)
        cbAll.onClick {
            // Flips the flag and applies it to every loaded row, then rebinds all rows so each row
            // checkbox matches.
            isAllChoose = !isAllChoose
            mAdapter.data.forEach {
                it.isSelected = isAllChoose
            }
            mAdapter.notifyDataSetChanged()
        }

        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // Refresh always restarts at page 1 and takes the keyword from the search view bound
            // by the parent.
            mOrderReq.pageNumber = 1
            mOrderReq.keyword = etSearch?.text.toString()
            mViewModel.getHistoryOrder(mOrderReq)
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the observer sees pageNumber > 1 and
            // appends instead of replacing.
            mOrderReq.pageNumber++
            mViewModel.getHistoryOrder(mOrderReq)
        }

        rvOrders = findViewById(R.id.rvOrders)
        rvOrders.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_order_approve_teminal) { holder, item ->
            holder.setText(R.id.tvOrderCode, item.orderCode.getNonNullString())
            holder.setText(R.id.tvTerminalName, item.terminalName.getNonNullString())
            holder.setText(R.id.tvTerminalAddress, "地址：${item.terminalAddress.getNonNullString()}")
            holder.setText(R.id.tvSaleMan, "送货员：${item.driverFullName.getNonNullString()}")
            holder.setText(R.id.tvAmount, item.receivableTotalAmount.getNonNullString())

            val ivTerminal = holder.getView<ImageView>(R.id.ivTerminal)
            GlideUtils.getInstance().displayImage(requireContext(), item.terminalPic.getNonNullString(), ivTerminal)

            val cbChoose = holder.getView<CheckBox>(R.id.cbChoose)
            cbChoose.isChecked = item.isSelected
            // After toggling one row, select-all is recomputed over all loaded rows; with 3 rows
            // all selected it becomes true, and deselecting one makes it false.
            cbChoose.onClick {
                item.isSelected = !item.isSelected
                isAllChoose = mAdapter.data.all { it.isSelected }
                cbAll.isChecked = isAllChoose
            }
            // The status label is hidden in this list.
            holder.setGone(R.id.tvOrderStatus, true)
        }
        rvOrders.adapter = mAdapter

        // Opens the detail screen in the "OPERATE_ALLOCATION" mode for the tapped order's id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            IntentBuilder.Builder()
                    .setClass(requireContext(), BillingOrderDetailActivity::class.java)
                    .putExtra("KEY_TYPE", "OPERATE_ALLOCATION")
                    .putExtra("KEY_PARAM1", item.id)
                    .startActivity()
        }
    }

    override fun initData() {
        // Without arguments the fragment falls back to allocation mode.
        isAllocation = arguments?.getBoolean("KEY_BOOLEAN") ?: true

        Log.e("测试数据显示", isAllocation.getNonNullString())
        if (isAllocation) {
            tvAction.text = "转派"
            mOrderReq.orderStatusList = arrayListOf(OrderStatusEnum.WAIT_.code)
        } else {
            mOrderReq.orderStatusList = arrayListOf(OrderStatusEnum.WAIT_DISTRIBUTE.code)
            tvAction.text = "分配"
        }
        // The filter fragment is built from the same request object, and its driver field is
        // hidden in distribute mode.
        val instance = DeliveryOrderFilterFragment.getInstance(mOrderReq)
        instance.setDriveViewHide(!isAllocation)
        initFilter(instance)


        mViewModel.historyOrderLiveData.observe(this) {
            // Both spinners are stopped before the null check, so a null result ends loading and
            // leaves the list unchanged.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                if (!isAllocation) {
                    // Only distribute mode posts the total count, for listeners elsewhere.
                    EventBus.getDefault().post(AllocationMsgEvent(it.totalElements))
                }
                // Page 1 replaces the list and any later page appends to it.
                if (mOrderReq.pageNumber == 1) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                // Load-more is disabled once the server reports the last page.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }

        mViewModel.dictData("B2b_order_state") {
            mDictList = it
        }

        // The first load runs through the refresh listener, which sets page 1 and the keyword.
        refreshLayout.autoRefresh()
    }


    private fun initFilter(fragment: Fragment) {
        // The fragment is tagged with its class name, and the commit is allowed even after state
        // has been saved.
        childFragmentManager.beginTransaction().add(R.id.filterLayout, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    @Subscribe
    fun searchFilter(b: OrderListReq) {
        drawer.closeDrawers()
        // The filter's request replaces the current one; the refresh that follows still forces
        // page 1 and the current keyword onto it.
        mOrderReq = b
        refreshLayout.autoRefresh()
    }

    @Subscribe
    fun pageRefresh(e: BillingRefreshEvent) {
        refreshLayout.autoRefresh()
    }

    @Subscribe
    fun tabChangeEvent(event: TabChangeAllocationEvent) {
        // Driver-name filtering from tab changes only applies in allocation mode.
        if(isAllocation) {
            mOrderReq.driverFullName = event.driverName
            refreshLayout.autoRefresh()
        }
    }

    /**
     * The parent owns the search box; its text is read only when a refresh runs.
     */
    fun bindingSearchView(etSearch: EditText) {
        this.etSearch = etSearch
    }

    fun setSearch() {
        refreshLayout.autoRefresh()
    }

    companion object {
        /**
         * isDone is stored under the key that initData reads into isAllocation.
         */
        fun getInstance(isDone: Boolean): AllocationListFragment {
            val fg = AllocationListFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_BOOLEAN", isDone)
            fg.arguments = bundle
            return fg
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_allocation_list
    }
}
