/*
 * Shows a paged list of freezer transfer orders, either outgoing or incoming depending on a
 * boolean argument. Pull-to-refresh resets mPage to 0 and load-more increments it; both call
 * search, which asks the view model for the matching direction. The observed LiveData then
 * replaces or appends rows based on mPage and turns off load-more once the last page arrives.
 * Tapping a row opens one of three detail screens, chosen by shift type and direction.
 */
package com.biz.dayao.ui.b2b.freezer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.TransferOrderEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.b2b.dialog.FreezerTransferCustomerDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.work.approval.ProductTransferApprovalFragment
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe

class FreezerTransferListFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var rvList: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var mAdapter: CommonAdapter<TransferOrderEntity>
    /**
     * Zero-based page index shared between the refresh and load-more listeners, search and the
     * LiveData observer, which reads it to tell a first page from a later one.
     */
    private var mPage = 0
    /**
     * Read from the arguments only in initData, but the row binder and the click listener read it
     * later, when rows are bound or tapped, so they see the stored value.
     */
    private var isTransferOut = false
    private lateinit var ivAdd: ImageView

    companion object {
        /**
         * Stores the direction under "KEY_BOOLEAN"; initData reads it back and defaults to false
         * (incoming) if the arguments are missing.
         */
        fun getInstance(isOut: Boolean): FreezerTransferListFragment {
            val fragment = FreezerTransferListFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_BOOLEAN", isOut)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }


    override fun getLayout(): Int = R.layout.fragment_freezer_transfer_list

    override fun initView() {
        ivAdd = findViewById(R.id.ivAdd)
        ivAdd.onClick {
            FreezerTransferCustomerDialog().show(childFragmentManager, "")
        }

        refreshLayout = findViewById(R.id.refreshLayout)
        // Setting mPage to 0 makes the observer replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener {
            mPage = 0
            search()
        }
        // mPage is incremented before the request, so the response for page 1 is appended after
        // page 0.
        refreshLayout.setOnLoadMoreListener {
            mPage++
            search()
        }
        rvList = findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_freezer_transfer) { holder, item ->
            holder.setText(R.id.tvCode, item.shiftNo.getNonNullString())
            holder.setText(R.id.tvNum, item.shiftNum.getNonNullString())
            // Outgoing orders show the receiving dealer and incoming orders show the sending
            // dealer, under a matching title.
            if (isTransferOut) {
                holder.setText(R.id.tvCustomerTitle, "转给经销商：")
                holder.setText(R.id.tvCustomerName, "" + item.toDealerName.getNonNullString())
            } else {
                holder.setText(R.id.tvCustomerTitle, "转出经销商：")
                holder.setText(R.id.tvCustomerName, "" + item.fromDealerName.getNonNullString())
            }
            val tvStatus = holder.getView<TextView>(R.id.tvStatus)
            tvStatus.text = item.shiftStatus.getNonNullString()
            // Only these four status labels get a color and outline; any other label keeps
            // whatever style the recycled view already had.
            when (item.shiftStatus) {
                "已取消" -> {
                    tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_999999))
                    tvStatus.background =
                        requireContext().getCompatDrawable(R.drawable.stroke_corner2_grey)
                }
                "已完成" -> {
                    tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                    tvStatus.background =
                        requireContext().getCompatDrawable(R.drawable.stroke_corner2_green)
                }
                "待审核" -> {
                    tvStatus.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                    tvStatus.background = requireContext().getCompatDrawable(R.drawable.stroke_corner2_red)
                }
                "待确认" -> {
                    tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                    tvStatus.background =
                        requireContext().getCompatDrawable(R.drawable.stroke_corner2_blue)
                }
            }
        }
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Product handover orders always open the approval screen with the boolean extra
            // false, whatever the direction; other orders open the sign screen when incoming and
            // the transfer detail screen when outgoing.
            if (item.shiftType == "产品交接") {
                IntentBuilder.Builder().putExtra("KEY_PARAM1", item.id).putExtra("KEY_BOOLEAN", false)
                    .startParentActivity(requireActivity(), ProductTransferApprovalFragment::class.java)
            } else {
                if (!isTransferOut) {
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", item.id)
                        .startParentActivity(requireActivity(), FreezerSignDetailFragment::class.java)
                } else {
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", item.id)
                        .startParentActivity(requireActivity(), FreezerTransferDetailFragment::class.java)
                }
            }


        }

    }

    override fun initData() {
        // initData reads ivAdd, which is a lateinit set in initView, so initView must run first or
        // an UninitializedPropertyAccessException is thrown.
        isTransferOut = arguments?.getBoolean("KEY_BOOLEAN") ?: false
        ivAdd.visibility = if (isTransferOut) View.VISIBLE else View.GONE
        // Both spinners are stopped on every emission, even a null one; a null result leaves the
        // list and the load-more setting unchanged.
        mViewModel.freezerTransferListData.observe(this, { data ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (data != null) {
                if (mPage == 0) {
                    mAdapter.setNewInstance(data.content)
                } else {
                    mAdapter.addData(data.content)
                }
                // For example, when the response is marked last, further load-more gestures are
                // disabled until the next refresh re-enables them.
                refreshLayout.setEnableLoadMore(!data.last)
            }

        })
        // Triggers the refresh listener, which loads page 0 when the screen first opens.
        refreshLayout.autoRefresh()

    }

    /**
     * When a FreezerRefreshEvent is delivered, the list reloads from the first page in the same
     * way.
     */
    @Subscribe
    fun transferRefreshEvent(b: FreezerRefreshEvent) {
        refreshLayout.autoRefresh()

    }

    /**
     * The direction flag alone chooses between the outgoing and incoming queries for the current
     * mPage.
     */
    private fun search() {
        if (isTransferOut) {
            mViewModel.getFreezerTransferOut(mPage)
        } else {
            mViewModel.getFreezerTransferIn(mPage)
        }
    }


}
