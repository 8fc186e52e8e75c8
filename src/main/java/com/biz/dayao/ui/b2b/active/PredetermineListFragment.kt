/*
 * Lists order-meeting promotion records for one terminal and customer in one of two modes, set by
 * a boolean argument: joined records with amounts, dates and a pickup status, or open activities.
 * getInstance packs the mode and both entities into the fragment arguments. initView reads the
 * mode, picks the matching row binder and wires item clicks. initData reads the entities from the
 * intent and observes paged results, and search passes the mode, customer code and terminal code
 * to the view model. Clicking a joined record opens the pickup screen, while clicking an open
 * activity opens the detail screen.
 */
package com.biz.dayao.ui.b2b.active

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.entity.rep.PromotionEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseListFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel

class PredetermineListFragment : BaseListFragment<BillingViewModel>() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    /**
     * Set from the arguments in initView and read by initAdapter, search and the click handler, so
     * it must be set before any of them run; it stays false when the argument is absent.
     */
    private var mIsDone: Boolean = false

    companion object {
        /**
         * Stores isDone under KEY_BOOLEAN and the two Parcelable entities under KEY_PARAM1 and
         * KEY_PARAM2 of the fragment arguments.
         */
        fun getInstance(
            isDone: Boolean,
            terminalEntity: LineTerminalEntity,
            customerEntity: LineCustomerEntity
        ): PredetermineListFragment {
            val fragment = PredetermineListFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_BOOLEAN", isDone)
            bundle.putParcelable("KEY_PARAM1", terminalEntity)
            bundle.putParcelable("KEY_PARAM2", customerEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mTerminalEntity: LineTerminalEntity
    private lateinit var mCustomerEntity: LineCustomerEntity
    private lateinit var mAdapter: CommonAdapter<PromotionEntity>
    override fun search() {
        mViewModel.getPredetermineList(
            mIsDone,
            mCustomerEntity.customerCode,
            mTerminalEntity.terminalCode
        )
    }

    override fun initData() {
        // The !! makes a missing terminal or customer extra throw here, before search or a click
        // can read the lateinit fields.
        mTerminalEntity = intent.getParcelableExtra<LineTerminalEntity>("KEY_PARAM1")!!
        mCustomerEntity = intent.getParcelableExtra<LineCustomerEntity>("KEY_PARAM2")!!
        // Page 1 replaces the list and later pages are appended; load-more is switched off once
        // page.last is true, and a null emission only stops the indicators.
        mViewModel.predetermineListLiveData.observe(this, Observer {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let { page ->
                if (mPage == 1) {
                    mAdapter.setNewInstance(page.content)
                } else {
                    mAdapter.addData(page.content)
                }
                refreshLayout.setEnableLoadMore(!page.last)
            }
        })

        // The observer is registered above this call, so results from the first refresh have a
        // listener.
        refreshLayout.autoRefresh()
    }

    override fun initView() {
        super.initView()
        // This must run before initAdapter, because the row layout and binder are chosen from
        // mIsDone once and kept for the adapter's lifetime.
        mIsDone = arguments?.getBoolean("KEY_BOOLEAN") ?: false
        mAdapter = initAdapter()
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // For joined records, only the record id and the customer code are passed on. For open
            // activities, the whole PromotionEntity and both entities are passed as extras.
            if (mIsDone) {
                IntentBuilder.Builder().putExtra("KEY_PARAM1", item.id)
                    .putExtra("KEY_PARAM2", mCustomerEntity.customerCode)
                    .startParentActivity(requireActivity(), PredetermineDeliveryFragment::class.java)
            } else {
                IntentBuilder.Builder().putExtra("KEY_PARAM1", item)
                    .putExtra("KEY_PARAM2", mTerminalEntity)
                    .putExtra("KEY_PARAM3", mCustomerEntity)
                    .startParentActivity(requireActivity(), PredetermineDetailFragment::class.java)
            }
        }
    }

    private fun initAdapter(): CommonAdapter<PromotionEntity> {
        // Joined rows read orderMeetingName and orderMeetingCode and show the received and total
        // amounts, the rule, the creator, the end and join dates and a status. Open rows read
        // activityName and activityCode and show only the total amount and the end date.
        return if (mIsDone) {
            CommonAdapter(R.layout.item_predetermine_active_list) { mHelper, item ->
                mHelper.setText(R.id.tvActiveName, item.orderMeetingName.getNonNullString())
                mHelper.setText(
                    R.id.tvActualAmount,
                    "实收金额：¥${item.receiptAmount.getNonNullString()}"
                )
                mHelper.setText(
                    R.id.tvTotalAmount,
                    "活动金额：¥${item.totalAmount.getNonNullString()}"
                )
                mHelper.setText(R.id.tvActiveRule, item.activityRule.getNonNullString())
                mHelper.setText(R.id.tvActiveCode, item.orderMeetingCode.getNonNullString())
                mHelper.setText(R.id.tvSaleMan, item.createName.getNonNullString())
                // Timestamps arrive as yyyy-MM-dd HH:mm:ss and are reformatted through
                // TimeUtil.parseFormat to the date part alone.
                mHelper.setText(
                    R.id.tvActiveEnd,
                    "活动结束时间：${
                        TimeUtil.parseFormat(
                            item.activityEndDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd"
                        )
                    }"
                )
                mHelper.setText(
                    R.id.tvJoinTime,
                    "活动参加时间：${
                        TimeUtil.parseFormat(
                            item.createTime,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd"
                        )
                    }"
                )
                val tvActiveStatus = mHelper.getView<TextView>(R.id.tvActiveStatus)

                // A null remainQuantity counts as 0. For example, 3 remaining shows the pending
                // status with blue text and border, while 0 or null shows the picked-up status in
                // green.
                if ((item.remainQuantity ?: 0) > 0) {
                    tvActiveStatus.text = "待提货"
                    tvActiveStatus.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                    tvActiveStatus.background =
                        requireContext().getCompatDrawable(R.drawable.stroke_corner2_blue)
                } else {
                    tvActiveStatus.text = "已提货"
                    tvActiveStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                    tvActiveStatus.background =
                        requireContext().getCompatDrawable(R.drawable.stroke_corner2_green)
                }
            }
        } else {
            // Open activities use a separate row layout that binds only four fields and has no
            // status badge.
            CommonAdapter(R.layout.item_predetermine_active_list1) { mHelper, item ->
                mHelper.setText(R.id.tvActiveName, item.activityName.getNonNullString())
                mHelper.setText(
                    R.id.tvActualAmount,
                    "活动金额：¥${item.totalAmount.getNonNullString()}"
                )
                mHelper.setText(R.id.tvActiveCode, item.activityCode.getNonNullString())
                mHelper.setText(
                    R.id.tvActiveEnd,
                    "活动结束时间：${
                        TimeUtil.parseFormat(
                            item.activityEndDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd"
                        )
                    }"
                )
            }
        }
    }
}
