/*
 * Shows today's order statistics: totals for customers, orders, large and small product counts and
 * amount, plus one row per salesman in a list. initView binds the views and builds the row
 * adapter. initData subscribes to the view model's statistics LiveData, then starts the load
 * behind a progress view. Tapping the order total or a salesman row opens BillingOrderListFragment
 * with an OrderListReq limited to today's start and end times, and a row tap also filters by that
 * salesman.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.StatisticsChildEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel

class BillingOrderMainFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var tvCustomerNum: TextView
    private lateinit var tvOrderNum: TextView
    private lateinit var tvGoodsNumBig: TextView
    private lateinit var tvGoodsNumSmall: TextView
    private lateinit var tvAmount: TextView
    private lateinit var rvSalesForm: RecyclerView
    private lateinit var mAdapter: CommonAdapter<StatisticsChildEntity>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach comes before the view is built, so the view model is ready for later uses such as
        // initData.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("订单查看")
        tvCustomerNum = findViewById(R.id.tvCustomerNum)
        tvOrderNum = findViewById(R.id.tvOrderNum)
        tvGoodsNumBig = findViewById(R.id.tvGoodsNumBig)
        tvGoodsNumSmall = findViewById(R.id.tvGoodsNumSmall)
        tvAmount = findViewById(R.id.tvAmount)
        // The order-total tap sets only today's time range and no salesman, so the list covers
        // every order created today.
        tvOrderNum.onClick {
            IntentBuilder.Builder().putExtra("KEY_PARAM1", OrderListReq().apply {
                createTimeStart = TimeUtil.getTodayStartTime("yyyy-MM-dd HH:mm:ss")
                createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")
            }).startParentActivity(requireActivity(), BillingOrderListFragment::class.java)
        }
        rvSalesForm = findViewById(R.id.rvSalesForm)
        // Text fields fall back through getNonNullString, so null entity values still give the
        // TextViews a value.
        mAdapter = CommonAdapter(R.layout.item_billing_form) { holder, item ->
            holder.setText(R.id.tvSaleMan, item.salesman.getNonNullString())
            holder.setText(R.id.tvOrderNum, item.numberOfOrder.getNonNullString())
            holder.setText(R.id.tvAmount, item.amountOfOrder.getNonNullString())
            holder.setText(R.id.tvCustomer, item.customerName.getNonNullString())

            // Rows alternate by position parity, and the last row takes a bottom-rounded drawable.
            // With three rows, position 0 gets color_FBFBFB, 1 gets white, and 2 gets
            // shape_corner8_bottom_fbfbfb.
            when (holder.layoutPosition % 2) {
                0 -> {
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
        }
        rvSalesForm.adapter = mAdapter
        // The item is read by position from the adapter's current data, and its salesman name
        // becomes salesmanFullName in the request.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            IntentBuilder.Builder().putExtra("KEY_PARAM1", OrderListReq().apply {
                salesmanFullName = item.salesman
                createTimeStart = TimeUtil.getTodayStartTime("yyyy-MM-dd HH:mm:ss")
                createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")
            }).startParentActivity(requireActivity(), BillingOrderListFragment::class.java)
        }
    }

    override fun initData() {
        // The observer is registered before getOrderStatistics runs, so the first result is
        // caught. A null result only hides the progress view and leaves the earlier values on
        // screen.
        mViewModel.orderStatisticsLiveData.observe(this, Observer {
            dismissProgressView()
            if (it != null) {
                tvCustomerNum.text = it.numberOfCustomer.getNonNullString()
                tvOrderNum.text = it.numberOfOrder.getNonNullString()
                tvGoodsNumBig.text = it.numberOfProductBig.getNonNullString()
                tvGoodsNumSmall.text = it.numberOfProductSmall.getNonNullString()
                tvAmount.text = it.amountOfOrder.getNonNullString()
                // Replaces the whole row list with the new details.
                mAdapter.setNewInstance(it.details)

            }
        })
        showProgressView()
        mViewModel.getOrderStatistics()
    }


    override fun getLayout(): Int = R.layout.fragment_billing_order_main

}
