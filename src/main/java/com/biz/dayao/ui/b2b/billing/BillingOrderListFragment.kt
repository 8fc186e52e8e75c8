/*
 * Lists historical billing orders page by page, filtered by an OrderListReq taken from the intent
 * and later replaced by the filter drawer. search() writes the keyword and a page number into that
 * request and asks the view model for data. The observer on historyOrderLiveData replaces or
 * appends adapter data and stops load-more once the server marks the last page. Status labels take
 * their text from a dictionary loaded for "B2b_order_state", and their colours and background from
 * the view model. A reload is triggered by onResume, by a BillingRefreshEvent, and by a posted
 * OrderListReq, which swaps the whole request.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.BillingRefreshEvent
import com.biz.dayao.entity.rep.BillingOrderListEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseFilterSearchListFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe

/**
 * 开单-历史订单
 */
class BillingOrderListFragment : BaseFilterSearchListFragment<BillingViewModel>() {

    private lateinit var mOrderReq: OrderListReq
    private lateinit var mAdapter: CommonAdapter<BillingOrderListEntity>
    private lateinit var mDictList: List<DictEntity>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        // The !! throws if the intent carries no request; search() and the filter fragment both
        // depend on it.
        mOrderReq = intent.getParcelableExtra("KEY_PARAM1")!!
        super.initView()
        setTitle("订单查看")
        etSearch.hint = "客户名称/订单号"
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_billing_order_list, { helper: BaseViewHolder, item: BillingOrderListEntity ->
            helper.setText(R.id.tvOrderCode, getNonNullString(item.orderCode))
            helper.setText(R.id.tvTerminalName, getNonNullString(item.terminalName))
            helper.setText(R.id.tvAmount, "¥" + getNonNullString(item.receivableTotalAmount))
            helper.setText(R.id.tvSaleMan, getNonNullString(item.salesmanFullName))
            helper.setText(R.id.tvException, getNonNullString(item.exceptionTips))
            // The exception line is hidden whenever the tip is null or empty.
            helper.setGone(R.id.tvException, TextUtils.isEmpty(item.exceptionTips))

            GlideUtils.getInstance().displayImage(requireContext(), getNonNullString(item.terminalPic), helper.getView<ImageView>(R.id.ivTerminal))

            val tvActiveStatus = helper.getView<TextView>(R.id.tvActiveStatus)
            // The status text comes from looking up orderStatusStr in mDictList, which is only
            // assigned once the dictionary callback in initData has run.
            tvActiveStatus.text = getNonNullString(mViewModel.getDictTextByCode(item.orderStatusStr, mDictList))
            tvActiveStatus.setTextColor(mViewModel.getTextColorByCode(item.orderStatusStr, requireContext()))
            tvActiveStatus.background = mViewModel.getBgColorByCode(item.orderStatusStr, requireContext())
        })
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { helper: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = mAdapter.getItem(position)
            IntentBuilder.Builder()
                    .setClass(requireContext(), BillingOrderDetailActivity::class.java)
                    .putExtra("KEY_PARAM1", item.id)
                    .putExtra("KEY_TYPE", "OPERATE_NORMAL")
                    .startActivity()
        }
    }

    override fun initData() {
        mViewModel.historyOrderLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                if (mPage == 1) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                // Paging stops from the server's last flag rather than by comparing the page size.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }

        mViewModel.dictData("B2b_order_state") {
            // Until this callback runs, mDictList has no value.
            mDictList = it
        }
    }

    override fun search() {
        mOrderReq.keyword = etSearch.text.toString()
        // The request takes a page number offset by initPage; for example, with initPage 1, mPage
        // 3 sends pageNumber 2.
        mOrderReq.pageNumber = mPage - initPage
        mViewModel.getHistoryOrder(mOrderReq)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen becomes visible again, for example on return from the order
        // detail screen.
        refreshLayout.autoRefresh()
    }

    @Subscribe
    fun refreshEvent(b: BillingRefreshEvent) {
        refreshLayout.autoRefresh()
    }

    @Subscribe
    fun searchFilter(b: OrderListReq) {
        drawer.closeDrawers()
        // The posted request replaces the old one entirely; its keyword is overwritten from the
        // search box on the next search().
        mOrderReq = b
        refreshLayout.autoRefresh()
    }

    override fun getFilterFragment(): BillingOrderFilterFragment {
        // The filter drawer starts from the request currently in use.
        return BillingOrderFilterFragment(mOrderReq)
    }
}
