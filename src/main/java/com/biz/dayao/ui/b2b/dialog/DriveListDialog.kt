/*
 * Shows a bottom sheet listing delivery users for one customer code, loaded page by page through
 * BillingViewModel, and hands the chosen user to a callback. The caller must call setData before
 * the view is created, because it supplies both the code and the callback. onViewCreated wires the
 * cancel and commit buttons and the refresh and load-more gestures, all of which go through
 * getUserListByCode. It also observes userListLiveData, replacing the list on page 0 and appending
 * on later pages. Each entity's isSelected flag holds the selection, and item clicks rewrite it so
 * at most one row is flagged.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.DriveUserEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.DensityUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class DriveListDialog : BaseDialogFragment<BillingViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The no-title feature has to be requested before the window gets its content, so it is
        // set here rather than in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_drive_list, container, false)
    }

    /**
     * Set only through setData. It cannot survive recreation, so the dialog dismisses itself when
     * its view is created without it.
     */
    private lateinit var mAction: (DriveUserEntity) -> Unit
    /**
     * Passed unchanged to every page request, including when setData received null.
     */
    private var customerCode: String? = null
    /**
     * Zero-based page index. The observer reads it to choose between replacing and appending, so
     * it is updated before each request is sent.
     */
    var mPage = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::mAction.isInitialized) {
            dismiss()
            return
        }
        view.findViewById<View>(R.id.tvCancel).onClick {
            dismiss()
        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            // Item clicks leave at most one entity flagged, so this yields that entity, or null
            // when nothing was picked.
            val lastOrNull = mAdapter.data.lastOrNull { it.isSelected }
            if (null == lastOrNull) {
                // The prompt asks the user to choose a delivery person, and the dialog stays open.
                Toast.makeText(requireContext(), "请选择送货员", Toast.LENGTH_LONG).show()
                return@onClick
            }
            mAction(lastOrNull)
            dismiss()
        }
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            mPage = 0
            mViewModel?.getUserListByCode(mPage, customerCode)
        }
        refreshLayout.setOnLoadMoreListener {
            mPage++
            mViewModel?.getUserListByCode(mPage, customerCode)
        }
        // Both indicators are stopped on every emission, so whichever one is running ends, and a
        // null result leaves the list untouched. For example, a refresh sets mPage to 0 and the
        // result replaces the rows, while the next load-more sets it to 1 and the result is
        // appended.
        mViewModel?.userListLiveData?.observe(this, {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                if (mPage == 0) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }

            }
        })
        val rvList = view.findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        // When fullName is null, the label falls back to 司机 plus the row position, so position 2
        // shows 司机2.
        mAdapter = CommonAdapter(R.layout.item_drive_choose) { holder: BaseViewHolder, entity: DriveUserEntity ->
            holder.setText(
                R.id.tvContent,
                entity.fullName ?: "司机" + holder.layoutPosition
            )
            holder.setVisible(R.id.ivChoose, entity.isSelected)
            requireContext().let {
                if (entity.isSelected) {
                    holder.setBackgroundColor(R.id.layoutParent, it.getCompatColor(R.color.color_201556AD))
                } else {
                    holder.setBackgroundColor(R.id.layoutParent, it.getCompatColor(R.color.white))

                }
            }
        }
        rvList.adapter = mAdapter
        // Only the clicked index is set true and every other row is cleared, then all rows redraw
        // so the old tick and highlight disappear.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEachIndexed { index, driveUserEntity ->
                driveUserEntity.isSelected = position == index
            }
            mAdapter.notifyDataSetChanged()
        }
        // This fires the refresh listener, which loads page 0. It runs after mAdapter is assigned
        // because the result is written into it.
        refreshLayout.autoRefresh()
    }

    lateinit var mAdapter: CommonAdapter<DriveUserEntity>

    override fun initViewModel(): BillingViewModel {
        return ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Anchors the sheet at the bottom, full width and 360dp tall.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(360f)
        )
    }

    /**
     * Returns this so the call can be chained before showing the dialog.
     */
    fun setData(customerCode: String?, function: (DriveUserEntity) -> Unit): DriveListDialog {
        this.customerCode = customerCode
        this.mAction = function
        return this
    }

}
