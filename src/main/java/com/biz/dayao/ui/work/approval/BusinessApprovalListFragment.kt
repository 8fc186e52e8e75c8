/*
 * Shows one paged list of business approvals, either pending or processed, chosen by the boolean
 * argument that getInstance stores. The refresh and load-more listeners ask the view model for a
 * page. Its approvalListLiveData delivers the result, and the observer replaces or appends rows
 * depending on mPage. The shared mPage counter ties these together: refresh resets it to 1, load
 * more raises it, and the observer reads it to decide. Tapping a row opens a detail screen picked
 * by the row's applyType.
 */
package com.biz.dayao.ui.work.approval

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.FreezerRefreshEvent
import com.biz.dayao.entity.rep.ApprovalEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.b2b.freezer.FreezerApprovalErrorFragment
import com.biz.dayao.ui.b2b.freezer.FreezerApprovalFragment
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe

/** 业务审批列表
 *
 */
class BusinessApprovalListFragment : BaseLiveDataFragment<ApprovalBusinessViewModel>() {

    //是否为已审批
    private var isDone = true

    /**
     * Page number of the latest request; 1 means the next result replaces the list, and anything
     * higher means it is appended.
     */
    private var mPage = 1

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var mAdapter: CommonAdapter<ApprovalEntity>
    private lateinit var rvOrders: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates the view model as soon as the fragment is attached, so mViewModel is set up
        // before the listeners and observer in this class use it.
        initViewModel(ApprovalBusinessViewModel::class.java)
    }

    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        // Pull to refresh restarts at page 1. The status filter is "PROCESSED" when isDone is true
        // and "WAIT" otherwise, and isDone is read each time a request is made.
        refreshLayout.setOnRefreshListener {
            mPage = 1
            mViewModel.approvalList(mPage, if (isDone) "PROCESSED" else "WAIT", null)
        }
        refreshLayout.setOnLoadMoreListener {
            // The counter is raised before the request, so after the first page the next call asks
            // for page 2 and the observer appends that result.
            mPage++
            mViewModel.approvalList(mPage, if (isDone) "PROCESSED" else "WAIT", null)
        }

        rvOrders = findViewById(R.id.list)
        rvOrders.layoutManager = LinearLayoutManager(requireContext())
        // Binds each row with a type label from applyType (terminal rows also check processType),
        // the apply code, the applicant and the dealer name, plus a status badge; an unlisted
        // applyType gives an empty label.
        mAdapter = CommonAdapter<ApprovalEntity>(R.layout.item_business_approval) { holder, item ->
            holder.setText(
                R.id.tvType, when (item.applyType) {
                    "launch" -> "冰柜投放"
                    "shiftProduct" -> "产品调货审批"
                    "shiftFreezer" -> "冰柜交接"
                    "terminal" -> when (item.processType) {
                        "create" -> "终端新增"
                        "terminal_close" -> "终端关闭"
                        else -> "终端审批"
                    }
                    "freezerRetrieve" -> "冰柜找回"
                    "freezerDiscard" -> "冰柜报废"
                    "freezerReport" -> "异常提报"
                    "freezerLost" -> "冰柜遗失"
                    else -> ""
                }
            )
            holder.setText(R.id.tvContent1, getNonNullString(item.applyCode))
            holder.setText(R.id.tvContent2, "申请人：" + getNonNullString(item.createName))
            holder.setText(R.id.tvContent3, "所属经销商：" + item.findCustomerName())

            val tvStatus: TextView = holder.getView(R.id.tvStatus)
            // Status "1" and "2" both show as pending, "3" as approved and "4" as rejected; any
            // other value leaves the badge's text, color and background as they already were.
            when (item.processStatus) {
                "3" -> {
                    tvStatus.text = "已审批"
                    tvStatus.setTextColor(
                        getCompatColor(
                            requireContext(), R.color.color_00763E
                        )
                    )
                    tvStatus.background = getCompatDrawable(
                        requireContext(), R.drawable.stroke_corner2_green
                    )
                }
                "4" -> {
                    tvStatus.text = "已驳回"
                    tvStatus.setTextColor(
                        getCompatColor(
                            requireContext(), R.color.color_999999
                        )
                    )
                    tvStatus.background = getCompatDrawable(
                        requireContext(), R.drawable.stroke_corner2_grey
                    )
                }
                "1", "2" -> {
                    tvStatus.text = "待审批"
                    tvStatus.setTextColor(
                        getCompatColor(
                            requireContext(), R.color.colorPrimary
                        )
                    )
                    tvStatus.background = getCompatDrawable(
                        requireContext(), R.drawable.stroke_corner2_red
                    )
                }
            }
        }
        rvOrders.adapter = mAdapter
        // Opens a detail screen chosen by applyType, and KEY_BOOLEAN is true only while the item
        // is pending (status "1" or "2"). Terminal items pass their status, remark and accounts,
        // with applyCode as KEY_ID. Types not listed here do nothing on tap.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            when (item.applyType) {
                "shiftFreezer" -> //冰柜交接
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", item.extends1)
                        .putExtra("KEY_BOOLEAN", item.processStatus == "1" || item.processStatus == "2")
                        .startParentActivity(requireActivity(), FreezerApprovalFragment::class.java)
                "shiftProduct" -> //调货审批
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", item.extends1)
                        .putExtra("KEY_BOOLEAN", item.processStatus == "1" || item.processStatus == "2")
                        .startParentActivity(requireActivity(), ProductTransferApprovalFragment::class.java)
                "terminal" -> //终端审批
                    IntentBuilder.Builder().putExtra("processStatus", item.processStatus)
                        .putExtra("remark", item.remark)
                        .putExtra("secondProcessAccount",item.secondProcessAccount)
                        .putExtra("firstProcessAccount", item.firstProcessAccount)
                        .putExtra("createAccount", item.createAccount)
                        .putExtra("KEY_ID", item.applyCode)
                        .startParentActivity(requireActivity(), ApprovalTerminalDetailFragment::class.java)
                "launch", "freezerRetrieve", "freezerDiscard", "freezerReport","freezerLost" ->//冰柜业务审批
                    IntentBuilder.Builder().putExtra("KEY_PARAM1", item.extends1)
                        .putExtra("KEY_PARAM2", item.applyType)
                        .putExtra("KEY_BOOLEAN", item.processStatus == "1" || item.processStatus == "2")
                        .startParentActivity(requireActivity(), FreezerApprovalErrorFragment::class.java)
            }
        }
    }

    override fun initData() {
        // Reads the flag written by getInstance; with no arguments it is false, so the list shows
        // pending items. It is set before the first autoRefresh below because the listeners read
        // isDone.
        isDone = arguments?.getBoolean("KEY_BOOLEAN") ?: false
        // Both finish calls run on every emission, so whichever indicator is showing stops even
        // when the result is null. Example: a page 1 result goes through setNewInstance; a later
        // load more makes mPage 2, and those records go through addData.
        mViewModel.approvalListLiveData.observe(this, Observer {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.run {
                if (mPage == 1) {
                    mAdapter.setNewInstance(records)
                } else {
                    mAdapter.addData(records)
                }
                // isLoadMore from the result decides whether load more stays available.
                refreshLayout.setEnableLoadMore(isLoadMore)
            }
        })
        // Triggers the first load. refreshLayout is lateinit, so initView must already have
        // assigned it.
        refreshLayout.autoRefresh()
    }

    /**
     * On a FreezerRefreshEvent the list reloads through autoRefresh, which runs the refresh
     * listener and so starts again from page 1.
     */
    @Subscribe
    fun refreshEvent(e: FreezerRefreshEvent) {
        refreshLayout.autoRefresh()
    }

    override fun getLayout() = R.layout.fragment_business_list

    companion object {
        /**
         * Stores isDone under KEY_BOOLEAN; true gives the processed list and false the pending
         * list.
         */
        fun getInstance(isDone: Boolean): BusinessApprovalListFragment {
            val fragment = BusinessApprovalListFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_BOOLEAN", isDone)
            fragment.arguments = bundle
            return fragment
        }
    }

}
