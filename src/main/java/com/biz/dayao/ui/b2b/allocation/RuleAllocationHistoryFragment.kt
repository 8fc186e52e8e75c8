/*
 * Shows a paged list of rule-transfer history records on top of BaseListFragment, which supplies
 * rvList, refreshLayout and the page counters. A refresh calls search() with mPage, and the view
 * model posts that page to transferRuleHistoryData. The observer then replaces or appends rows and
 * decides whether more pages can be loaded. Each row's cancel button sends disableRuleTransfer,
 * and the reply triggers a fresh reload so the new status appears.
 */
package com.biz.dayao.ui.b2b.allocation

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.RuleTransferHistoryEntity
import com.biz.dayao.entity.req.IdReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseListFragment
import com.biz.dayao.viewmodel.BillingViewModel

class RuleAllocationHistoryFragment : BaseListFragment<BillingViewModel>() {

    private lateinit var mAdapter: CommonAdapter<RuleTransferHistoryEntity>

    /**
     * The view model is created in onAttach, so mViewModel is ready before initView and initData
     * use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        setTitle("规则转派记录")
        // Paging starts at 0, which matches the mPage == 0 check that replaces the list instead of
        // appending to it.
        initPage = 0
        rvList.layoutManager = LinearLayoutManager(requireContext())

        mAdapter = CommonAdapter(R.layout.item_rule_allocation_history) { helper, item ->

            helper.setText(R.id.tvEffectiveTime, item.startDate.getNonNullString() + " ~ " + item.endDate.getNonNullString())
            helper.setText(R.id.tvDefaultDelivery, item.defaultDeliveryManName.getNonNullString())
            helper.setText(R.id.tvActualDelivery, item.deliveryManName.getNonNullString())
            helper.setText(R.id.tvCreateTime, item.createTime.getNonNullString())

            val tvCancel = helper.getView<TextView>(R.id.tvCancel)

            // The listener is set again on each bind, so it captures the id of the record the row
            // shows now.
            tvCancel.onClick {
                showProgressView()
                mViewModel.disableRuleTransfer(IdReq(item.id))
            }

            val tvStatus = helper.getView<TextView>(R.id.tvStatus)
            // The cancel button is visible only for status "0" and "1", and status "2" hides it.
            when (item.effectiveStatus) {
                "0" -> {
                    tvStatus.text = "待生效"
                    tvStatus.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
                    tvStatus.setBackgroundResource(R.drawable.stroke_corner2_blue)

                    tvCancel.visibility = View.VISIBLE
                }
                "1" -> {
                    tvStatus.text = "生效中"
                    tvStatus.setTextColor(getCompatColor(requireContext(), R.color.color_00a858))
                    tvStatus.setBackgroundResource(R.drawable.stroke_corner2_green)

                    tvCancel.visibility = View.VISIBLE
                }
                "2" -> {
                    tvStatus.text = "已失效"
                    tvStatus.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
                    tvStatus.setBackgroundResource(R.drawable.stroke_corner2_grey)

                    tvCancel.visibility = View.GONE
                }
            }
        }
        rvList.adapter = mAdapter
    }

    override fun search() {
        mViewModel.getTransferRuleHistory(mPage)
    }

    override fun initData() {
        mViewModel.transferRuleHistoryData.observe(this) { result ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            result?.let {
                // For example, page 0 replaces all rows, while page 2 appends its content after
                // the rows already loaded.
                if (mPage == 0) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                // When the last page has arrived, load-more is turned off.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }

        mViewModel.disableRuleLivaData.observe(this){
            // Any reply, whatever its content, hides the progress view and reloads the list.
            dismissProgressView()
            refreshLayout.autoRefresh()
        }

        // The first load starts here, once both observers are registered.
        refreshLayout.autoRefresh()
    }
}
