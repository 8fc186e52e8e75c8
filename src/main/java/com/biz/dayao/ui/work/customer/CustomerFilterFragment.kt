/*
 * Shows a filter panel with a single approval-status selector and reports the user's choice
 * through EventBus as a CustomerFilterEvent. Cancel clears the selector and then posts an event
 * with only the flag `true`. Confirm posts the selector's current data with `true`. The toolbar's
 * navigation button posts `false`. The status options are loaded from the view model's dictionary
 * lookup each time the selector is tapped, and a single picker is created lazily and kept for
 * later taps.
 */
package com.biz.dayao.ui.work.customer

import android.content.Context
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import org.greenrobot.eventbus.EventBus

class CustomerFilterFragment : BaseLiveDataFragment<CustomerListViewModel>() {

    lateinit var binding: FragmentTaskFilterLayoutBinding
    var statusViewHolder: ChildInputSelectViewHolder?=null

    override fun initView() {
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())
        binding.btnCancel.onClick {
            // Resets the selector before posting, so the panel shows nothing selected once cancel
            // has been handled.
            statusViewHolder?.setData("",null)
            EventBus.getDefault().post(CustomerFilterEvent(true))
        }
        binding.btnConfirm.onClick {
            // If the selector was never created, `statusViewHolder` is null and the event carries
            // null data.
            EventBus.getDefault().post(CustomerFilterEvent(statusViewHolder?.getData(),true))
        }

        // Empties the container before the selector row is built, so running `initView` again does
        // not leave an earlier row behind.
        binding.configList.removeAllViews()
        statusViewHolder = ChildInputSelectViewHolder.create(binding.configList).apply {
            bindData(false, "审批状态", "请选择")
            binding.editType.onClick {
                // Every tap asks for the dictionary again; the picker only opens once the callback
                // delivers the list.
                mViewModel.dictData("sfa_approval_status") { list ->
                    if (mSelectedDictPickerUtil == null) {
                        mSelectedDictPickerUtil =
                            SelectedDictPickerUtil(requireContext())
                    }
                    mSelectedDictPickerUtil!!.setTitle("请选择审批状态")
                    mSelectedDictPickerUtil!!.openSelect(list,""
                    ) {
                        // A null pick passes null for both the value and the code.
                        statusViewHolder?.setData(it?.dictValue,it?.dictCode)
                    }
                }
            }
        }



        binding.toolBar.setNavigationOnClickListener {
            // Unlike cancel, this leaves the current selection in place.
            EventBus.getDefault().post(CustomerFilterEvent(false))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in `onAttach`, before the view exists, so `mViewModel` is ready when the click
        // handlers in `initView` use it.
        initViewModel(CustomerListViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_filter_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Created on the first dictionary result and reused after that, so the title is set again
     * before each open.
     */
    private var mSelectedDictPickerUtil : SelectedDictPickerUtil?= null


    override fun initData() {

    }

}
