/*
 * Shows a delivery dashboard: two summary counts and a list with one row per driver. Each of them
 * opens OrderDeliveryTabFragment when tapped. initData shows a progress view and asks
 * BillingViewModel for the delivery report. The observer then hides the progress view and fills
 * the counts and the list. The pending-count tap passes no extras. The today-count tap passes a
 * request limited to today's confirm-delivery range plus "KEY_TYPE" true. A row tap passes a
 * request holding only that driver's name.
 */
package com.biz.dayao.ui.b2b.delivery

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.DeliveryManEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel

class OrderDeliveryMainFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var tvUnDeliveryNum: TextView
    private lateinit var tvTodayDeliveryNum: TextView
    private lateinit var rvSalesForm: RecyclerView
    private lateinit var mAdapter: CommonAdapter<DeliveryManEntity>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("订单送货")

        tvUnDeliveryNum = findViewById(R.id.tvUnDeliveryNum) as TextView
        tvTodayDeliveryNum = findViewById(R.id.tvTodayDeliveryNum) as TextView
        rvSalesForm = findViewById(R.id.rvSalesForm) as RecyclerView

        tvUnDeliveryNum.onClick {
            IntentBuilder.Builder()
                .startParentActivity(
                    requireActivity(),
                    OrderDeliveryTabFragment::class.java
                )
        }

        tvTodayDeliveryNum.onClick {
            val req = OrderListReq()
            // The start and end use the same yyyy-MM-dd pattern, so both bounds name today's date.
            // The day span comes from TimeUtil's start and end helpers.
            req.confirmDeliveryDateStart = TimeUtil.getTodayStartTime("yyyy-MM-dd")
            req.confirmDeliveryDateEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd")
            IntentBuilder.Builder().putExtra("KEY_PARAM1", req)
                .putExtra("KEY_TYPE", true)
                .startParentActivity(
                    requireActivity(),
                    OrderDeliveryTabFragment::class.java
                )
        }

        mAdapter =
            CommonAdapter<DeliveryManEntity>(R.layout.item_sales_billing_form, false) { helper, item ->
                when (helper.layoutPosition % 2) {
                    0 -> {
                        // mAdapter can be read inside its own constructor lambda because binding
                        // only runs after the assignment at the top.
                        if (helper.layoutPosition == mAdapter.data.size - 1) {
                            helper.itemView.setBackgroundResource(R.drawable.shape_corner8_bottom_fbfbfb)
                        } else {
                            helper.itemView.setBackgroundResource(R.color.color_FBFBFB)
                        }
                    }
                    else -> {
                        if (helper.layoutPosition == mAdapter.data.size - 1) {
                            helper.itemView.setBackgroundResource(R.drawable.shape_corner8_bottom_white)
                        } else {
                            helper.itemView.setBackgroundResource(R.color.white)
                        }
                    }
                }
                helper.setText(R.id.tvSaleMan, getNonNullString(item.driverFullName))
                helper.setText(R.id.tvOrderNum, getNonNullString(item.numberOfOrder))
                // The amount column shows numberOfDistribution, the same field the header uses for
                // the today count.
                helper.setText(R.id.tvAmount, getNonNullString(item.numberOfDistribution))
            }
        rvSalesForm.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)

            val req = OrderListReq()
            // Only the driver name is set, so the tab screen gets no date range from this path.
            req.driverFullName = item.driverFullName
            IntentBuilder.Builder().putExtra("KEY_PARAM1", req)
                .startParentActivity(
                    requireActivity(),
                    OrderDeliveryTabFragment::class.java
                )
        }
    }

    override fun initData() {
        mViewModel.deliveryReportLiveData.observe(this) {
            // This hides the progress view that initData shows before sending the report request.
            dismissProgressView()
            tvUnDeliveryNum.text = getNonNullString(it.numberOfOrder)
            tvTodayDeliveryNum.text = getNonNullString(it.numberOfDistribution)
            // setNewInstance replaces the whole list with the report's details on every emission.
            mAdapter.setNewInstance(it.details)
        }

        showProgressView()
        mViewModel.orderDeliveryReport()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_order_delivery
    }
}
