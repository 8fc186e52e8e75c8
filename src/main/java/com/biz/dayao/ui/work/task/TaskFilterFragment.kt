/*
 * Hosts a task filter form whose rows are view holders added in code to a config list. The rows
 * are a title and a status chosen from dictionaries loaded through the view model, a free-text
 * executor name, and two start/end date pairs. Its only output is EventBus: confirm posts a
 * TaskFilterEvent carrying each field's current value, cancel clears every row and posts
 * TaskFilterEvent(true), and toolbar navigation posts TaskFilterEvent(false). The view model is
 * set up in onAttach before initView binds the view and wires the click handlers. Picker helpers
 * are created on first tap and then kept and reused.
 */
package com.biz.dayao.ui.work.task

import android.content.Context
import android.text.TextUtils
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildEdit2InputViewHolder
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class TaskFilterFragment : BaseLiveDataFragment<TaskViewModel>() {
    lateinit var binding: FragmentTaskFilterLayoutBinding
    /**
     * Shared by the title and status rows, so each opener sets its own picker title before showing
     * it.
     */
    internal var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null
    private var mTimePickerUtil: TimePickerUtil? = null
    /**
     * Used only by the creation-date row; unlike mTimePickerUtil, no start time is set on it here.
     */
    private var mCreateTimePickerUtil: TimePickerUtil? = null
    internal var statusViewHolder: ChildInputSelectViewHolder? = null
    private var time1ViewHolder: ChildEdit2InputViewHolder? = null
    private var time2ViewHolder: ChildEdit2InputViewHolder? = null
    internal var titleViewHolder: ChildInputSelectViewHolder? = null
    private var userCode: String? = null
    private var userViewHolder: ChildEditInputViewHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before initView, so mViewModel is ready for the dictionary lookups wired there.
        initViewModel(TaskViewModel::class.java)
    }

    override fun initView() {
        // Binds to the already-created view, so this must run after the fragment's view exists.
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())

        // Empties all seven inputs (title, executor, status and four dates) before posting the
        // event, so the form and its listeners both show no filter set.
        binding.btnCancel.onClick {
            titleViewHolder?.setData("", null)
            userViewHolder?.setData(null)
            statusViewHolder?.setData("", null)
            time1ViewHolder?.setData1("", null)
            time1ViewHolder?.setData2("", null)
            time2ViewHolder?.setData1("", null)
            time2ViewHolder?.setData2("", null)
            EventBus.getDefault().post(TaskFilterEvent(true))
        }

        binding.btnConfirm.onClick {
            // Reads the date and executor values straight from the text fields, so an untouched
            // field is sent as an empty string rather than being left out.
            EventBus.getDefault().post(
                TaskFilterEvent(
                    titleViewHolder?.data,
                    userViewHolder?.binding?.edit?.text?.toString(),
                    statusViewHolder?.data,
                    time1ViewHolder?.binding?.editType1?.text?.toString(),
                    time1ViewHolder?.binding?.editType2?.text?.toString(),
                    time2ViewHolder?.binding?.editType1?.text?.toString(),
                    time2ViewHolder?.binding?.editType2?.text?.toString(),
                    true
                )
            )
        }

        // Removes earlier rows so another initView call does not stack duplicates; the order of
        // the create calls below is the order the rows appear in.
        binding.configList.removeAllViews()
        ChildInputSelectViewHolder.create(binding.configList).apply {
            titleViewHolder = this
            bindData(false, "任务标题", "请选择")
            // Inside apply, binding is this row holder's binding, shadowing the fragment's, so
            // editType is the row's own field.
            binding.editType.onClick {
                setProgressVisible(true)
                // The progress indicator shown above is hidden only in this callback, which
                // receives the dictionary items that feed the picker.
                mViewModel.dictData("SFA_task_title") {
                    setProgressVisible(false)
                    if (mSelectedDictPickerUtil == null) {
                        mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                    }
                    mSelectedDictPickerUtil?.setTitle("请选择任务标题")
                    // Passes both dictValue and dictCode of the chosen item to the row; a null
                    // item passes nulls.
                    mSelectedDictPickerUtil?.openSelect(it, "") { item ->
                        titleViewHolder?.setData(item?.dictValue, item?.dictCode)
                    }
                }
            }
        }

        ChildEditInputViewHolder.create(binding.configList).apply {
            userViewHolder = this
            bindData(false, "执行人", "请输入执行人名称")
        }

        ChildInputSelectViewHolder.create(binding.configList).apply {
            statusViewHolder = this
            bindData(false, "任务状态", "请选择")
            binding.editType.onClick {
                setProgressVisible(true)
                // Same flow as the title row, but loads the execute_status dictionary into the
                // shared picker.
                mViewModel.dictData("execute_status") {
                    setProgressVisible(false)
                    if (mSelectedDictPickerUtil == null) {
                        mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                    }
                    mSelectedDictPickerUtil?.setTitle("请选择任务状态")
                    mSelectedDictPickerUtil?.openSelect(it, "") { item ->
                        statusViewHolder?.setData(item?.dictValue, item?.dictCode)
                    }
                }
            }
        }

        ChildEdit2InputViewHolder.create(binding.configList).apply {
            time1ViewHolder = this
            bindData(false, "创建日期")
            binding.editType1.hint = "开始日期"
            binding.editType2.hint = "结束日期"
            binding.editType1.onClick {
                if (mCreateTimePickerUtil == null) {
                    mCreateTimePickerUtil = TimePickerUtil(requireContext())
                }
                mCreateTimePickerUtil?.setTitle("请选择开始日期")
                var time = binding.editType1.text.toString()
                // An empty field opens the picker at the current day formatted as yyyy-MM-dd, so
                // openTime always gets a value in that form.
                if (TextUtils.isEmpty(time)) {
                    time = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
                }
                mCreateTimePickerUtil?.openTime(time) {
                    binding.editType1.setText(it)
                }
            }
            // Shares mCreateTimePickerUtil with the start field, which is why the title is set
            // again on each tap.
            binding.editType2.onClick {
                if (mCreateTimePickerUtil == null) {
                    mCreateTimePickerUtil = TimePickerUtil(requireContext())
                }
                mCreateTimePickerUtil?.setTitle("请选择结束日期")
                var time = binding.editType2.text.toString()
                if (TextUtils.isEmpty(time)) {
                    time = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
                }
                mCreateTimePickerUtil?.openTime(time) {
                    binding.editType2.setText(it)
                }
            }
        }

        ChildEdit2InputViewHolder.create(binding.configList).apply {
            time2ViewHolder = this
            bindData(false, "截止日期")
            binding.editType1.hint = "开始日期"
            binding.editType2.hint = "结束日期"
            binding.editType1.onClick {
                if (mTimePickerUtil == null) {
                    mTimePickerUtil = TimePickerUtil(requireContext())
                }
                mTimePickerUtil?.setTitle("请选择开始日期")
                // Sets the picker's start time to the current moment minus one year, recomputed on
                // every tap, so it moves forward with the clock.
                mTimePickerUtil?.setStartTime(Calendar.getInstance().apply {
                    add(Calendar.YEAR, -1)
                }.timeInMillis)
                var time = binding.editType1.text.toString()
                if (TextUtils.isEmpty(time)) {
                    time = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
                }
                mTimePickerUtil?.openTime(time) {
                    binding.editType1.setText(it)
                }
            }
            binding.editType2.onClick {
                if (mTimePickerUtil == null) {
                    mTimePickerUtil = TimePickerUtil(requireContext())
                }
                mTimePickerUtil?.setTitle("请选择结束日期")
                // Same one-year-back start time as the start field, because both fields share
                // mTimePickerUtil.
                mTimePickerUtil?.setStartTime(Calendar.getInstance().apply {
                    add(Calendar.YEAR, -1)
                }.timeInMillis)
                var time = binding.editType2.text.toString()
                if (TextUtils.isEmpty(time)) {
                    time = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
                }
                mTimePickerUtil?.openTime(time) {
                    binding.editType2.setText(it)
                }
            }
        }

        binding.toolBar.setNavigationOnClickListener {
            // Navigation posts the event with false and no field values, while cancel posts it
            // with true and confirm passes true along with the values.
            EventBus.getDefault().post(TaskFilterEvent(false))
        }
    }

    /**
     * Empty, because all setup happens in initView and dictionaries load only when a row is
     * tapped.
     */
    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Supplies the layout that initView binds through FragmentTaskFilterLayoutBinding.
     */
    override fun getLayout(): Int = R.layout.fragment_task_filter_layout
}
