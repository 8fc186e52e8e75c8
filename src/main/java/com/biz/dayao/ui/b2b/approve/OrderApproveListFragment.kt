/*
 * Shows a paged, searchable list of approval orders in one of two modes, picked by the flag given
 * to getInstance. initView wires the views, the selection checkboxes and the refresh and load-more
 * listeners. initData then sets the status filter, observes the view model's LiveData, loads the
 * status dictionary and starts the first refresh. Every load goes through the shared mOrderReq,
 * and the list observer replaces or appends rows according to its page number. The agree and
 * reject buttons send the ids of the selected rows, and the list reloads when the call succeeds.
 */
package com.biz.dayao.ui.b2b.approve

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.emnu.OrderStatusEnum
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.entity.req.OrderUpdateReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.billing.BillingOrderDetailActivity
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe

class OrderApproveListFragment : BaseLiveDataFragment<BillingViewModel>() {


    //是否为待审批
    private var isUnApprove = true

    //是否全选
    var isAllChoose = false

    companion object {

        /**
         * The flag is stored under "KEY_BOOLEAN" and read back in initData as isUnApprove, so
         * passing true opens the pending mode with the bottom action bar.
         */
        fun getInstance(isDone: Boolean): OrderApproveListFragment {
            val fragment = OrderApproveListFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_BOOLEAN", isDone)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shared by refresh, load-more and initData, and read again by the list observer, whose
     * pageNumber decides between replacing and appending rows.
     */
    private val mOrderReq = OrderListReq()
    lateinit var mAdapter: CommonAdapter<BillingOrderListEntity>
    //搜索
    private lateinit var etSearch: EditText
    private lateinit var layoutBottom: LinearLayout
    lateinit var cbAll: CheckBox
    private lateinit var tvReject: TextView
    private lateinit var tvAgree: TextView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvOrders: RecyclerView
    /**
     * Filled only when the dictData callback returns. If a row is bound before then, reading this
     * lateinit field throws.
     */
    private lateinit var mDictList: List<DictEntity>

    override fun getLayout() = R.layout.fragment_order_approve_list

    /**
     * onAttach runs before the fragment's view is created, so the view model exists ahead of view
     * setup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        layoutBottom = findViewById(R.id.layoutBottom)
        cbAll = findViewById(R.id.cbAll)
        tvReject = findViewById(R.id.tvReject)
        tvAgree = findViewById(R.id.tvAgree)
        // Flips its own flag rather than reading the box, then marks every loaded row and redraws
        // so the row checkboxes follow.
        cbAll.onClick {
            isAllChoose = !isAllChoose
            for (item in mAdapter.data) {
                item.isSelected = isAllChoose
            }
            mAdapter.notifyDataSetChanged()
        }
        // Collects the ids of the selected rows, and the reject button sends "1" where agree sends
        // "0". With nothing selected the list is empty and the request is still sent.
        tvReject.onClick {
            val ids = arrayListOf<String>()
            for (item in mAdapter.data) {
                if (item.isSelected) {
                    ids.add(item.id)
                }
            }
            showProgressView()
            mViewModel.orderApprove(OrderUpdateReq(ids, "1"))
        }
        tvAgree.onClick {
            val ids = arrayListOf<String>()
            for (item in mAdapter.data) {
                if (item.isSelected) {
                    ids.add(item.id)
                }
            }
            showProgressView()
            mViewModel.orderApprove(OrderUpdateReq(ids, "0"))
        }
        refreshLayout = findViewById(R.id.refreshLayout)
        // Resets to page 1 and takes the keyword from etSearch. That field is lateinit, so
        // bindingSearchView must have run before the first refresh in initData.
        refreshLayout.setOnRefreshListener {
            mOrderReq.pageNumber = 1
            mOrderReq.keyword = etSearch.text.toString()
            mViewModel.getHistoryOrder(mOrderReq)
        }
        // Keeps the previous keyword and only advances the page: after a refresh at page 1, two
        // load-mores request pages 2 and 3.
        refreshLayout.setOnLoadMoreListener {
            mOrderReq.pageNumber++
            mViewModel.getHistoryOrder(mOrderReq)
        }
        rvOrders = findViewById(R.id.rvOrders)
        rvOrders.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_order_approve_teminal) { helper, item ->
            helper.setText(R.id.tvOrderCode, item.orderCode.getNonNullString())
            helper.setText(R.id.tvTerminalName, item.terminalName.getNonNullString())
            helper.setText(R.id.tvTerminalAddress, item.terminalAddress.getNonNullString())
            helper.setText(R.id.tvSaleMan, "业务员：${item.salesmanFullName.getNonNullString()}")
            helper.setText(R.id.tvAmount, item.receivableTotalAmount.getNonNullString())
            // Row checkboxes appear only in the pending mode.
            helper.setGone(R.id.cbChoose, !isUnApprove)
            val ivTerminal = helper.getView<ImageView>(R.id.ivTerminal)
            GlideUtils.getInstance().displayImage(
                requireContext(),
                item.terminalPic.getNonNullString(),
                ivTerminal
            )
            val cbChoose = helper.getView<CheckBox>(R.id.cbChoose)
            cbChoose.isChecked = item.isSelected
            // Toggles this row and rescans all loaded rows to sync the select-all box. For
            // example, with 3 rows and 2 selected, checking the third checks cbAll, and unchecking
            // any row clears it.
            cbChoose.onClick {
                item.isSelected = !item.isSelected
                var isAllSelect = true
                for (data in mAdapter.data) {
                    if (!data.isSelected) {
                        isAllSelect = false
                        break
                    }
                }
                isAllChoose = isAllSelect
                cbAll.isChecked = isAllSelect
            }
            val tvOrderStatus = helper.getView<TextView>(R.id.tvOrderStatus)
            // The label comes from the dictionary list, while the text and background colours come
            // from the view model by status code.
            tvOrderStatus.text = mViewModel.getDictTextByCode(item.orderStatusStr, mDictList).getNonNullString()
            tvOrderStatus.setTextColor(mViewModel.getTextColorByCode(item.orderStatusStr, requireContext()))
            tvOrderStatus.background = mViewModel.getBgColorByCode(item.orderStatusStr, requireContext())
        }

        rvOrders.adapter = mAdapter
        // Opens the order detail with type "OPERATE_APPROVE" and the order id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            IntentBuilder.Builder()
                .setClass(requireContext(), BillingOrderDetailActivity::class.java)
                .putExtra("KEY_TYPE", "OPERATE_APPROVE")
                .putExtra("KEY_PARAM1", item.id)
                .startActivity()
        }
    }

    override fun initData() {
        // A null arguments bundle gives null, which is not false, so the mode defaults to pending.
        // A bundle without the key gives false.
        isUnApprove = arguments?.getBoolean("KEY_BOOLEAN") != false
        Log.e("测试数据显示", isUnApprove.getNonNullString())
        if (isUnApprove) {
            layoutBottom.visibility = View.VISIBLE
            // The pending mode filters on two statuses and shows the action bar. The other mode
            // filters on five and hides it.
            mOrderReq.orderStatusList = arrayListOf(
                OrderStatusEnum.WAIT_APPROVE.code,
                OrderStatusEnum.SD.code
            )
        } else {
            mOrderReq.orderStatusList = arrayListOf(
                OrderStatusEnum.WAIT_DISTRIBUTE.code,
                OrderStatusEnum.WAIT_.code,
                OrderStatusEnum.YSD.code,
                OrderStatusEnum.COMPLETE.code,
                OrderStatusEnum.CANCEL.code
            )
            layoutBottom.visibility = View.GONE
        }
        // Both indicators are stopped on every result, even a null one. Page 1 replaces the rows,
        // any later page appends them, and load-more is turned off once pages.last is true.
        mViewModel.historyOrderLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let { pages ->
                if (mOrderReq.pageNumber == 1) {
                    mAdapter.setNewInstance(pages.content)
                } else {
                    mAdapter.addData(pages.content)
                }
                refreshLayout.setEnableLoadMore(!pages.last)
            }
        }
        // After a successful approve or reject, autoRefresh reloads from page 1 with the current
        // keyword.
        mViewModel.orderApproveLiveData.observe(this) {
            dismissProgressView()
            if (it == true) {
                showToast("操作成功")
                refreshLayout.autoRefresh()
            }
        }
        mViewModel.dictData("B2b_order_state"){
            mDictList = it
        }
        // Starts the first load, which goes through the refresh listener.
        refreshLayout.autoRefresh()
    }

    /**
     * Reloads the list whenever a BillingRefreshEvent is posted to this subscriber.
     */
    @Subscribe
    fun refreshEvent(event: BillingRefreshEvent) {
        refreshLayout.autoRefresh()
    }

    /**
     * The host supplies the search box here, and the refresh listener reads its text.
     */
    fun bindingSearchView(editText: EditText) {
        etSearch = editText
    }

    /**
     * Re-runs the refresh, which picks up the current search text as the keyword.
     */
    fun setSearch() {
        refreshLayout.autoRefresh()
    }
}
