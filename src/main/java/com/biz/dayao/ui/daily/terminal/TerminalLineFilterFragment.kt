/*
 * Builds a filter form with city-group and salesperson text inputs and reports the user's choice
 * as TerminalLineFilterEvent posts on the default EventBus. initView binds the layout, fills the
 * config container with two input holders, then sets up the Cancel, Confirm and toolbar navigation
 * actions. Confirm reads the typed text from those holders, and the holders are created in the
 * same initView call, before any click can happen.
 */
package com.biz.dayao.ui.daily.terminal

import android.content.Context
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.MainViewModel
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import org.greenrobot.eventbus.EventBus

class TerminalLineFilterFragment : BaseLiveDataFragment<MainViewModel>() {
    lateinit var binding: FragmentTaskFilterLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun getLayout(): Int = R.layout.fragment_task_filter_layout

    /**
     * Null until initView creates them; while null, the safe calls in the click handlers post null
     * text instead of throwing.
     */
    private var cityViewHolder: ChildEditInputViewHolder? = null
    private var userViewHolder: ChildEditInputViewHolder? = null

    override fun initView() {
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())
        // Cancel clears both the city and the salesperson inputs.
        binding.btnCancel.onClick {
            cityViewHolder?.setData(null)
            userViewHolder?.setData(null)
            EventBus.getDefault().post(TerminalLineFilterEvent(true))
        }
        binding.btnConfirm.onClick {
            EventBus.getDefault().post(
                TerminalLineFilterEvent(
                    cityViewHolder?.binding?.edit?.text?.toString(),
                    userViewHolder?.binding?.edit?.text?.toString(), true
                )
            )
        }
        binding.configList.run {
            removeAllViews()
            cityViewHolder = ChildEditInputViewHolder.create(this)
            cityViewHolder?.bindData(false, "城市群", "请输入城市群")
            userViewHolder = ChildEditInputViewHolder.create(this)
            userViewHolder?.bindData(false, "业务员", "请输入业务员")
        }

        binding.toolBar.setNavigationOnClickListener {
            // Navigation posts the event with false and no texts, unlike Cancel, which clears the
            // inputs first.
            EventBus.getDefault().post(TerminalLineFilterEvent(false))
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
