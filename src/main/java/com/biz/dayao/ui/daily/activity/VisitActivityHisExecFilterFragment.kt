/*
 * Filter panel for past activity executions. It builds an activity-name input and a start/end date
 * pair inside configList, then reports the user's choices through EventBus as
 * VisitActivityHisExecFilterEvent. Confirm posts the three field texts plus true. Cancel clears
 * the fields and posts a one-argument event with true. Toolbar navigation posts one with false.
 * Both date fields share one lazily created TimePickerUtil.
 */
package com.biz.dayao.ui.daily.activity

import android.content.Context
import android.text.TextUtils
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildEdit2InputViewHolder
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus

class VisitActivityHisExecFilterFragment : BaseLiveDataFragment<VisitActivityViewModel>() {

    private var userViewHolder: ChildEditInputViewHolder? = null
    private var time1ViewHolder: ChildEdit2InputViewHolder? = null

    lateinit var binding: FragmentTaskFilterLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitActivityViewModel::class.java)
    }


    override fun getLayout(): Int = R.layout.fragment_task_filter_layout



    override fun initView() {

        // requireView throws when no view exists, so initView must run after the layout from
        // getLayout has been inflated.
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())

        binding.btnCancel.onClick {
            // Fields are cleared before the event is posted, so the panel shows empty inputs the
            // next time it is seen.
            userViewHolder?.setData(null)
            time1ViewHolder?.setData1("", null)
            time1ViewHolder?.setData2("", null)
            EventBus.getDefault().post(VisitActivityHisExecFilterEvent(true))
        }

        binding.btnConfirm.onClick {
            // Texts are read at click time. A holder that was never created yields null for its
            // field instead of an empty string.
            EventBus.getDefault().post(
                VisitActivityHisExecFilterEvent(
                    userViewHolder?.binding?.edit?.text?.toString(),
                    time1ViewHolder?.binding?.editType1?.text?.toString(),
                    time1ViewHolder?.binding?.editType2?.text?.toString(),
                    true
                )
            )
        }

        // Clearing first keeps a repeated initView from stacking duplicate input rows.
        binding.configList.removeAllViews()

        //活动名称
        userViewHolder = ChildEditInputViewHolder.create(binding.configList).apply {
            bindData(false, "活动名称", "请输入执活动名称")
        }


        //创建日期
        time1ViewHolder = ChildEdit2InputViewHolder.create(binding.configList).apply {
            bindData(false, "创建日期")

            binding.editType1.hint = "开始日期"
            binding.editType2.hint = "结束日期"

            binding.editType1.onClick {
                // The picker is created on first use and reused by both date fields, so the title
                // is set again on every tap.
                if (mTimePickerUtil == null) mTimePickerUtil = TimePickerUtil(requireContext())
                mTimePickerUtil!!.setTitle("请选择开始日期")
                val startDate: String? = binding.editType1.text.toString()
                // An empty field opens the picker at today's date in yyyy-MM-dd form, otherwise at
                // the field's current text. The chosen value is written back into the field.
                mTimePickerUtil!!.openTime(
                    if (TextUtils.isEmpty(startDate))
                        TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd") else startDate!!
                ) {
                    binding.editType1.setText(it)
                }
            }

            binding.editType2.onClick {
                if (mTimePickerUtil == null) mTimePickerUtil = TimePickerUtil(requireContext())
                mTimePickerUtil!!.setTitle("请选择结束日期")
                val endDate: String? = binding.editType2.text.toString()
                mTimePickerUtil!!.openTime(
                    if (TextUtils.isEmpty(endDate))
                        TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd") else endDate!!
                ) {
                    binding.editType2.setText(it)
                }
            }

        }

        binding.toolBar.setNavigationOnClickListener {
            // Leaving through navigation posts false without clearing the inputs.
            EventBus.getDefault().post(VisitActivityHisExecFilterEvent(false))
        }

    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Stays null until a date field is first tapped.
     */
    private var mTimePickerUtil: TimePickerUtil? = null


}
