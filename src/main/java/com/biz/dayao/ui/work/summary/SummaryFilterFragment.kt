/*
 * Builds a filter panel for a summary screen, with a status picker row and a start/end time range
 * row added to the config list. The two picker helpers are created on first tap and then reused.
 * Results leave the fragment only through EventBus: confirm posts the status row's data and both
 * times, cancel clears both rows and posts an event with true, and toolbar navigation posts one
 * with false. The click handlers read the view holders that initView creates, so initView must run
 * first.
 */
package com.biz.dayao.ui.work.summary

import android.content.Context
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.ClickUtil
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.config.ChildTimeRangeSelectViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus

class SummaryFilterFragment : BaseLiveDataFragment<SummaryViewModel>() {
    private var mTimePickerUtil: TimePickerUtil? = null
    private var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    lateinit var binding: FragmentTaskFilterLayoutBinding
    var statusViewHolder: ChildInputSelectViewHolder?=null
    var timeViewHolder: ChildTimeRangeSelectViewHolder?=null
    /**
     * Android calls onAttach before the view exists, so the view model is ready before initView
     * builds anything.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(SummaryViewModel::class.java)
    }

    override fun initView() {
        // Binds to the already inflated view, so this only works once the fragment has a view.
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())
        binding.apply {
            btnCancel.onClick {
                // Resets the status row to empty text and no code, alongside clearing the time
                // range.
                statusViewHolder?.setData("",null)
                timeViewHolder?.clearData()
                EventBus.getDefault().post(SummaryFilterEvent(true))
            }
            btnConfirm.onClick {
                EventBus.getDefault().post(
                    SummaryFilterEvent(
                        statusViewHolder?.getData(),
                        timeViewHolder?.getStartTime(),
                        timeViewHolder?.getEndTime(),
                        true
                    )
                )
            }
            configList.apply {
                // Clears old rows first so a second initView call does not add duplicate filter
                // rows.
                removeAllViews()
                //点评状态

                statusViewHolder = ChildInputSelectViewHolder.create(this)
                statusViewHolder?.bindData(false, "查看范围", "请选择")
                statusViewHolder?.binding?.editType?.onClick {
                    if (mSelectedDictPickerUtil == null) {
                        mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                    }
                    mSelectedDictPickerUtil?.setTitle("请选择任务状态")
                    // The "全部" (all) entry carries an empty code, and the other two carry codes 1
                    // and 2. The chosen entry's dictValue becomes the shown text and its dictCode
                    // becomes the stored data.
                    mSelectedDictPickerUtil?.openSelect(Lists.newArrayList(DictEntity("","全部"),DictEntity("1","已点评"),DictEntity("2","待点评")), "") {
                        statusViewHolder?.setData(it?.dictValue, it?.dictCode)
                    }
                }

                timeViewHolder = ChildTimeRangeSelectViewHolder.create(this)
                timeViewHolder?.binding?.rlStart?.onClick {
                    // Ignores a quick repeat tap on this row so that one picker is not opened
                    // twice.
                    if (ClickUtil.isFastDoubleClick(R.id.rl_start))
                        return@onClick
                    if (mTimePickerUtil == null) {
                        mTimePickerUtil = TimePickerUtil(requireContext())
                    }
                    // Opens the picker at the time currently shown and writes the picked value
                    // into both arguments of setStartTime.
                    mTimePickerUtil?.openTime(timeViewHolder!!.binding.tvStartTime.text.toString()) {
                        timeViewHolder?.setStartTime(it,it)
                    }
                }
                timeViewHolder?.binding?.rlEnd?.onClick {
                    if (ClickUtil.isFastDoubleClick(R.id.rl_end))
                        return@onClick
                    // Creates the same shared picker as the start row, so whichever row is tapped
                    // first creates it.
                    if (mTimePickerUtil == null) {
                        mTimePickerUtil = TimePickerUtil(requireContext())
                    }
                    mTimePickerUtil?.openTime(timeViewHolder!!.binding.tvEndTime.text.toString()) {
                        timeViewHolder?.setEndTime(it,it)
                    }
                }
            }


            toolBar.setNavigationOnClickListener {
                EventBus.getDefault().post(SummaryFilterEvent(false))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the shared time picker together with the view.
        mTimePickerUtil?.onDestroy()
    }
    override fun initData() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_filter_layout
    }

}
