/*
 * Shows a paged list of pickup records for one order-meeting code and customer code, where each
 * row shows its order code, creator and an inner list of products with quantities. initView builds
 * the adapters. initData reads both codes from the intent and subscribes to the view model's
 * history data. search asks the view model for the current page; results replace the list when
 * mPage is 1 and are appended otherwise.
 */
package com.biz.dayao.ui.b2b.active

import android.content.Context
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.DeliveryOrderEntity
import com.biz.dayao.entity.req.OrderGoodsLineReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseListFragment
import com.biz.dayao.viewmodel.BillingViewModel

class PredetermineHistoryFragment : BaseListFragment<BillingViewModel>() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    private lateinit var mAdapter: CommonAdapter<DeliveryOrderEntity>
    private lateinit var orderMeetingCode: String
    private lateinit var mCustomerCode: String

    override fun initView() {
        super.initView()
        setTitle("订货会提货历史")
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_predetermine_history) { mHelper, item ->
            mHelper.setText(R.id.tvOrderCode, item.orderCode.getNonNullString())
            mHelper.setText(R.id.tvSaleMan, "下单人：${item.creatorFullName.getNonNullString()}")
            val rvGoods = mHelper.getView<RecyclerView>(R.id.rvGoods)
            // A new inner adapter is built on every bind, so each row's nested list shows only
            // that row's productVoList.
            val mGoodsAdapter =
                CommonAdapter<OrderGoodsLineReq>(R.layout.item_predetermine_history_goods) { helper, req ->
                    helper.setText(R.id.tvGoodsName, req.productName.getNonNullString())
                    helper.setText(R.id.tvNum, "提货数量：${req.quantity.getNonNullString()}")
                }
            rvGoods.adapter = mGoodsAdapter
            mGoodsAdapter.setNewInstance(item.productVoList)
        }
        rvList.adapter = mAdapter
    }

    override fun initData() {
        // A missing extra falls back to an empty string, so both lateinit codes are set before
        // search reads them.
        orderMeetingCode = intent.getStringExtra("KEY_PARAM1") ?: ""
        mCustomerCode = intent.getStringExtra("KEY_PARAM2") ?: ""
        // The observer is attached before autoRefresh is called, so a result from that first
        // refresh reaches the adapter.
        mViewModel.deliveryHistoryLiveData.observe(this, Observer {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // A null emission only ends the refresh and load-more indicators and leaves the rows
            // unchanged.
            it?.let { page ->
                if (mPage == 1) {
                    mAdapter.setNewInstance(page.content)
                } else {
                    mAdapter.addData(page.content)
                }
                // Load-more stays enabled only while page.last is false.
                refreshLayout.setEnableLoadMore(!page.last)
            }
        })
        refreshLayout.autoRefresh()
    }

    override fun search() {
        mViewModel.getPredetermineDeliveryHistory(mCustomerCode, orderMeetingCode, mPage)
    }
}
