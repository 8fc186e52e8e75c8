/*
 * Shows an approval-status filter with three tag options and reports the user's action over
 * EventBus as ApprovalFilterEvent. Confirm posts the selected index as text with isSearch true.
 * Cancel calls check(0) on the radio group and posts a search with no status. The toolbar
 * navigation button posts isSearch false with no status. initView creates both the binding and the
 * status holder, so the button handlers depend on it having run first.
 */
package com.biz.dayao.ui.work.approval

import android.content.Context

import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildTagRadioViewHolder

import org.greenrobot.eventbus.EventBus

class ApprovalFilterFragment : BaseLiveDataFragment<ApprovalViewModel>() {

    lateinit var binding: FragmentTaskFilterLayoutBinding
    private var statusViewHolder: ChildTagRadioViewHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(ApprovalViewModel::class.java)
    }

    override fun getLayout() = R.layout.fragment_task_filter_layout

    override fun initView() {
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())
        binding.btnCancel.onClick {
            statusViewHolder?.binding?.radioGroup?.check(0)
            EventBus.getDefault().post(ApprovalFilterEvent(true))
        }

        binding.btnConfirm.onClick {
            // If statusViewHolder is null, the safe call gives null and toString turns it into the
            // text "null".
            EventBus.getDefault().post(ApprovalFilterEvent(statusViewHolder?.checkIndex().toString(), true))
        }

        binding.configList.apply {
            // Clearing the container first keeps a repeated initView from adding a second status
            // group.
            removeAllViews()
            statusViewHolder = ChildTagRadioViewHolder.create(this).apply {
                bindData(false, "审批状态", Lists.newArrayList("全部", "报备申请", "转场计划申请"))
            }
        }
        binding.toolBar.setNavigationOnClickListener {
            EventBus.getDefault().post(ApprovalFilterEvent(false))
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
