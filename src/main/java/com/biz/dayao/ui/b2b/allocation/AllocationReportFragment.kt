/*
 * Shows a per-driver delivery report with pull-to-refresh. Refreshing calls
 * BillingViewModel.orderDeliveryReport, and the deliveryReportLiveData observer stops the spinner
 * and replaces the list with the response's details. Three header texts open the allocation
 * history screen, show a RuleAllocationDialog, or post TabChangeAllocationEvent(1). Tapping a row
 * posts the same event with that driver's name added. onAttach creates the view model, so
 * mViewModel is ready before initView and initData use it.
 */
package com.biz.dayao.ui.b2b.allocation

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.TabChangeAllocationEvent
import com.biz.dayao.entity.rep.DeliveryManEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.RuleAllocationDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

class AllocationReportFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var tvAllocationRecord: TextView//分配记录
    private lateinit var tvRuleAllocation: TextView//规则分配
    private lateinit var tvOrderAllocation: TextView//订单分配
    private lateinit var rvSalesForm: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var mAdapter: CommonAdapter<DeliveryManEntity>

    override fun getLayout(): Int {
        return R.layout.fragment_allocation_report
    }

    companion object {
        fun getInstance(): AllocationReportFragment {
            return AllocationReportFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before initView and initData, both of which reach mViewModel through the refresh
        // listener and the LiveData observer.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        rvSalesForm = findViewById(R.id.rvSalesForm)
        tvAllocationRecord = findViewById(R.id.tvAllocationRecord)
        tvRuleAllocation = findViewById(R.id.tvRuleAllocation)
        tvOrderAllocation = findViewById(R.id.tvOrderAllocation)
        refreshLayout = findViewById(R.id.refreshLayout)

        // Only pull-to-refresh is offered, because each response replaces the whole list rather
        // than adding a page.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            mViewModel.orderDeliveryReport()
        }

        tvAllocationRecord.onClick {
            IntentBuilder.Builder().startParentActivity(
                requireActivity(),
                RuleAllocationHistoryFragment::class.java
            )
        }
        tvRuleAllocation.onClick {
            RuleAllocationDialog().show(childFragmentManager, "")
        }
        tvOrderAllocation.onClick {
            // Posts tab index 1 without a driver name, whereas a row tap posts the same index with
            // that row's driver.
            EventBus.getDefault().post(TabChangeAllocationEvent(1))
        }

        rvSalesForm.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_sales_billing_form) { holder, item: DeliveryManEntity ->
            when (holder.layoutPosition % 2) {
                0 -> {
                    // The last row is found by comparing against the adapter's current data size,
                    // so a row's background depends on how many rows are loaded when it is bound.
                    if (holder.layoutPosition == mAdapter.data.size - 1) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_corner8_bottom_fbfbfb)
                    } else {
                        holder.itemView.setBackgroundResource(R.color.color_FBFBFB)
                    }
                }
                else -> {
                    if (holder.layoutPosition == mAdapter.data.size - 1) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_corner8_bottom_white)
                    } else {
                        holder.itemView.setBackgroundResource(R.color.white)
                    }
                }
            }
            holder.setText(R.id.tvSaleMan, getNonNullString(item.driverFullName))
            holder.setText(R.id.tvOrderNum, getNonNullString(item.numberOfOrder))
            holder.setText(R.id.tvAmount, getNonNullString(item.numberOfDistribution))
        }

        rvSalesForm.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            EventBus.getDefault().post(TabChangeAllocationEvent(1, item.driverFullName))
        }
    }

    override fun initData() {
        // The observer is tied to this fragment's lifecycle. It ends the refresh animation first,
        // then swaps in the new details list.
        mViewModel.deliveryReportLiveData.observe(this) {
            refreshLayout.finishRefresh()
            mAdapter.setNewInstance(it.details)
        }
        // Called after the observer is registered, so the first response is received. autoRefresh
        // fires the refresh listener, which starts the initial orderDeliveryReport request.
        refreshLayout.autoRefresh()
    }
}
