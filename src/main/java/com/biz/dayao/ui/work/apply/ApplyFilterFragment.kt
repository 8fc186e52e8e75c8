/*
 * Builds a filter panel with one person-name input and one start/end date pair, and sends the
 * outcome through EventBus as an ApplyFilterEvent. Confirm posts the three field texts plus true.
 * Cancel empties the fields and then posts ApplyFilterEvent(true). The toolbar back button posts
 * ApplyFilterEvent(false). Tapping either date field opens one shared TimePickerUtil, set to that
 * field's text or to today, and writes the chosen value back into the same field.
 */
package com.biz.dayao.ui.work.apply

import android.content.Context
import android.text.TextUtils
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskFilterLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.ClickUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildEdit2InputViewHolder
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus

class ApplyFilterFragment : BaseLiveDataFragment<ApplyViewModel>() {


    /**
     * Assigned in initView; until then the click handlers reach it only through null-safe calls,
     * which do nothing while it is null.
     */
    private var userViewHolder: ChildEditInputViewHolder? = null
    private var time1ViewHolder: ChildEdit2InputViewHolder? = null
    /**
     * Created on the first tap of either date field and then reused by both, so each tap sets its
     * own title again before the picker opens.
     */
    private var mTimePickerUtil: TimePickerUtil? = null
    lateinit var binding: FragmentTaskFilterLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(ApplyViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_task_filter_layout
    }


    override fun initView() {
        // Bound to requireView(), so initView must run after the fragment's view exists or this
        // call throws.
        binding = FragmentTaskFilterLayoutBinding.bind(requireView())
        binding.btnCancel.onClick {
            // Cancel empties all three inputs before posting, so a later confirm does not send the
            // old values.
            userViewHolder?.setData(null)

            time1ViewHolder?.setData1("", null)
            time1ViewHolder?.setData2("", null)

            EventBus.getDefault().post(ApplyFilterEvent(true))
        }
        // Texts are read when the button is tapped; an empty field gives "" and a holder that was
        // never created gives null.
        binding.btnConfirm.onClick {
            EventBus.getDefault().post(
                ApplyFilterEvent(
                    userViewHolder?.binding?.edit?.text?.toString(),
                    time1ViewHolder?.binding?.editType1?.text?.toString(),
                    time1ViewHolder?.binding?.editType2?.text?.toString(),
                    true
                )
            )
        }

        binding.configList.run {
            // Clears configList before the two rows are created with it as their parent, so no
            // earlier rows are left behind.
            removeAllViews()
            userViewHolder = ChildEditInputViewHolder.create(this).apply {
                bindData(false, "人员名称", "请输入人员名称")
            }
            time1ViewHolder =
                ChildEdit2InputViewHolder.create(this).apply {
                    bindData(false, "开展日期")

                    // Inside this apply block, binding is the holder's binding, not the
                    // fragment's, so editType1 and editType2 belong to the date row.
                    binding.editType1.hint = "开始日期"
                    binding.editType2.hint = "结束日期"
                    binding.editType1.onClick {
                        if (!ClickUtil.isFastDoubleClick(R.id.editType1)) {
                            if (mTimePickerUtil == null)
                                mTimePickerUtil = TimePickerUtil(requireContext())
                            mTimePickerUtil?.run {
                                setTitle("请选择开始日期")
                                var timeStr = binding.editType1.text.toString()
                                // An empty field falls back to today's date, so the first tap on
                                // an empty field opens the picker at the current day in yyyy-MM-dd
                                // form.
                                if (TextUtils.isEmpty(timeStr)) {
                                    timeStr = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
                                }

                                mTimePickerUtil?.openTime(timeStr) {
                                    binding.editType1.setText(it)
                                }
                            }
                        }
                    }
                    binding.editType2.onClick {
                        if (!ClickUtil.isFastDoubleClick(R.id.editType1)) {
                            if (mTimePickerUtil == null)
                                mTimePickerUtil = TimePickerUtil(requireContext())
                            mTimePickerUtil?.run {
                                setTitle("请选择结束日期")
                                var timeStr = binding.editType2.text.toString()
                                if (TextUtils.isEmpty(timeStr)) {
                                    timeStr = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
                                }

                                mTimePickerUtil?.openTime(timeStr) {
                                    binding.editType2.setText(it)
                                }
                            }
                        }
                    }

                }

        }


        // Unlike the two buttons, this posts false and sends no field values.
        binding.toolBar.setNavigationOnClickListener {
            EventBus.getDefault().post(
                ApplyFilterEvent(false)
            )
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
