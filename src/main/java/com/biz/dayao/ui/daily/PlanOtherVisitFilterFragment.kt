/*
 * Lets the user pick filters for the other-visit plan list and sends them to the rest of the app
 * as a PlanOtherVisitFilterEvent on the default EventBus. Select rows load their options through
 * the view model's dictData call and show them in a shared dictionary picker. The terminal-channel
 * row instead calls terminalChannel() and answers through terminalChannelLiveData, guarded by a
 * request flag. Each row holder keeps the chosen code in its data while the label shows the
 * readable value, and confirm reads both back into the event.
 */
package com.biz.dayao.ui.daily

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentPlanOtherFilterLayoutBinding
import com.biz.dayao.entity.rep.TerminalChannelEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.gyf.barlibrary.ImmersionBar
import org.greenrobot.eventbus.EventBus

class PlanOtherVisitFilterFragment : BaseLiveDataFragment<PlanOtherVisitListViewModel>() {

    lateinit var binding: FragmentPlanOtherFilterLayoutBinding
    /**
     * Row holders stay null until initView creates them, so the buttons reach them through safe
     * calls.
     */
    private var nameViewHolder: ChildEditInputViewHolder? = null
    private var mStatusViewHolder: ChildInputSelectViewHolder? = null
    private var mTerminalChannelViewHolder: ChildInputSelectViewHolder? = null
    private var mActivityViewHolder: ChildInputSelectViewHolder? = null
    private var mFreezerViewHolder: ChildInputSelectViewHolder? = null
    private var mPutViewHolder: ChildInputSelectViewHolder? = null
    private var mLevelViewHolder: ChildInputSelectViewHolder? = null

    /**
     * Pickers are built lazily on first use and released in onDestroyView, so each view gets fresh
     * ones tied to its context.
     */
    private var mSelectedPickerUtil: SelectedPickerUtil? = null
    private var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    /**
     * Set only by requestTerminalChannel, so the observer opens the picker only for a click it was
     * asked for.
     */
    private var mTerminalChannelRequested = false
    override fun getLayout() = R.layout.fragment_plan_other_filter_layout

    /**
     * onAttach runs before the fragment's view callbacks, so mViewModel is ready by the time
     * initView uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(PlanOtherVisitListViewModel::class.java)
    }

    override fun initView() {
        // Binds the inflated root, so this needs the view to exist already.
        binding = FragmentPlanOtherFilterLayoutBinding.bind(requireView())

        // The status-bar spacer and the toolbar's top margin both get the status bar height, but
        // only when the parent layout is a ConstraintLayout.
        val statusLayoutParams = binding.statusBarView.layoutParams
        if (statusLayoutParams is ConstraintLayout.LayoutParams) {
            statusLayoutParams.height = ImmersionBar.getStatusBarHeight(baseActivity)
        }

        val toolbarLayoutParams = binding.toolBar.layoutParams
        if (toolbarLayoutParams is ConstraintLayout.LayoutParams) {
            toolbarLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(baseActivity)
        }

        // Clears every row's text and code, then posts an event with flag true and no filter
        // fields, so listeners get an empty filter.
        binding.btnCancel.onClick {
            mStatusViewHolder?.setData("", null)
            mTerminalChannelViewHolder?.setData("", null)
            mActivityViewHolder?.setData("", null)
            mFreezerViewHolder?.setData("", null)
            mPutViewHolder?.setData("", null)
            mLevelViewHolder?.setData("", null)
            nameViewHolder?.setData("")
            EventBus.getDefault().post(PlanOtherVisitFilterEvent(true))
        }

        // A row left unpicked gives null through getData(). The channel name comes from the
        // label's text, and the customer name is trimmed, so a blank entry becomes an empty
        // string.
        binding.btnConfirm.onClick {
            val event = PlanOtherVisitFilterEvent(true)
            event.terminalStatus = mStatusViewHolder?.getData()
            event.firstChannelCode = mTerminalChannelViewHolder?.getData()
            event.firstChannelName = mTerminalChannelViewHolder?.binding?.editType?.text?.toString()
            event.isAct = mActivityViewHolder?.getData()
            event.isFreezer = mFreezerViewHolder?.getData()
            event.isDistribution = mPutViewHolder?.getData()
            event.terminalLevel = mLevelViewHolder?.getData()
            event.customerName = nameViewHolder?.binding?.edit?.text?.trim()?.toString()
            EventBus.getDefault().post(event)
        }

        // Empties the container before the rows below are created into it.
        binding.configList.removeAllViews()

        mStatusViewHolder =
            ChildInputSelectViewHolder.create(binding.configList).run {
                bindData(false, "终端状态", "请选择终端状态")
                binding.editType.onClick {
                    setProgressVisible(true)
                    // "mdm_terminal_status" is the dictionary code that supplies this row's
                    // options, and the spinner stays up until the callback runs.
                    mViewModel.dictData("mdm_terminal_status"){
                        setProgressVisible(false)
                        if(mSelectedDictPickerUtil == null){
                            mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                        }
                        // One picker is shared by the four dictionary rows, so each row sets its
                        // own title before opening it.
                        mSelectedDictPickerUtil!!.setTitle("请选择终端状态")
                        mSelectedDictPickerUtil!!.openSelect(it,""){
                            // A null choice leaves an empty label and a null code.
                            binding.editType.text = it?.dictValue?:""
                            data = it?.dictCode
                        }
                    }
                }
                this
            }

        mTerminalChannelViewHolder =
            ChildInputSelectViewHolder.create(binding.configList).run {
                bindData(false, "终端渠道", "请选择")
                // This row goes through the LiveData path in requestTerminalChannel instead of a
                // dictData callback.
                binding.editType.onClick { requestTerminalChannel() }
                this
            }

        mActivityViewHolder =
            ChildInputSelectViewHolder.create(binding.configList).run {
                bindData(false, "是否活动门店", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    // The activity-store and freezer rows both draw their options from the
                    // "yesOrNo" dictionary.
                    mViewModel.dictData("yesOrNo"){
                        setProgressVisible(false)
                        if(mSelectedDictPickerUtil == null){
                            mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                        }
                        mSelectedDictPickerUtil!!.setTitle("请选择是否活动门店")
                        mSelectedDictPickerUtil!!.openSelect(it,""){
                            binding.editType.text = it?.dictValue?:""
                            data = it?.dictCode
                        }
                    }
                }
                this
            }

        mFreezerViewHolder =
            ChildInputSelectViewHolder.create(binding.configList).run {
                bindData(false, "是否含有冰柜", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    mViewModel.dictData("yesOrNo"){
                        setProgressVisible(false)
                        if(mSelectedDictPickerUtil == null){
                            mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                        }
                        mSelectedDictPickerUtil!!.setTitle("请选择是否含有冰柜")
                        mSelectedDictPickerUtil!!.openSelect(it,""){
                            binding.editType.text = it?.dictValue?:""
                            data = it?.dictCode
                        }
                    }
                }
                this
            }

        mLevelViewHolder =
            ChildInputSelectViewHolder.create(binding.configList).run {
                bindData(false, "客户等级", "请选择")
                binding.editType.onClick {
                    setProgressVisible(true)
                    // "mdm_terminal_level" supplies the level options, and the stored code is read
                    // into terminalLevel on confirm.
                    mViewModel.dictData("mdm_terminal_level"){
                        setProgressVisible(false)
                        if(mSelectedDictPickerUtil == null){
                            mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                        }
                        mSelectedDictPickerUtil!!.setTitle("请选择客户等级")
                        mSelectedDictPickerUtil!!.openSelect(it,""){
                            binding.editType.text = it?.dictValue?:""
                            data = it?.dictCode
                        }
                    }
                }
                this
            }

        nameViewHolder =
            ChildEditInputViewHolder.create(binding.configList).run {
                // A free-text row, so it has no picker and no code, only the trimmed text read on
                // confirm.
                bindData(false, "经销商名称", "请输入经销商名称")
                this
            }

        // Back navigation posts the event with flag false and no filter fields.
        binding.toolBar.setNavigationOnClickListener {
            EventBus.getDefault().post(PlanOtherVisitFilterEvent(false))
        }

        // LiveData hands its last value to a new observer, for example after the view is rebuilt.
        // The request flag stops that replay from opening the picker uninvited, while the spinner
        // is still hidden either way.
        mViewModel.terminalChannelLiveData.observe(viewLifecycleOwner, Observer { list: List<TerminalChannelEntity> ->
            setProgressVisible(false)
            if (!mTerminalChannelRequested) return@Observer
            mTerminalChannelRequested = false
            if (mSelectedPickerUtil == null) {
                mSelectedPickerUtil = SelectedPickerUtil(requireContext())
            }
            mSelectedPickerUtil!!.setTitle("请选择终端渠道")
            // The name list keeps the entity order, so the picked index maps straight back to
            // list[index]. For example, index 2 stores the third entity's code and name, and a
            // null name shows as an empty string.
            mSelectedPickerUtil!!.openSelectIndex(list.map { it.name ?: "" }, "") { index ->
                mTerminalChannelViewHolder?.data = list[index].code
                mTerminalChannelViewHolder?.binding?.editType?.text = list[index].name
            }
        })
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases both pickers and nulls them, so initView's lazy checks build new ones bound to
        // the next view.
        mSelectedPickerUtil?.onDestroy()
        mSelectedDictPickerUtil?.onDestroy()
        mSelectedPickerUtil = null
        mSelectedDictPickerUtil = null
    }

    private fun requestTerminalChannel() {
        setProgressVisible(true)
        // The flag is raised before the request, so a result can never arrive while it is still
        // false.
        mTerminalChannelRequested = true
        mViewModel.terminalChannel()
    }

}
