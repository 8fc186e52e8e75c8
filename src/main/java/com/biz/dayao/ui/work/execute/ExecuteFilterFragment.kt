/*
 * Builds a filter panel that edits one ExecuteTerminalReq held in mReq and broadcasts it over
 * EventBus. The seven time tabs in idList act as a single-choice group whose selected position
 * becomes timeType. Two channel views switch channel between "c" and "l", and date pickers fill
 * startDate and endDate; picking any date moves the tab group back to the first tab. Reset posts a
 * cleared request, confirm posts only when the start date is not after the end date, and incoming
 * ExecuteTerminalReq events are mapped back onto the tab group through chooseFilter.
 */
package com.biz.dayao.ui.work.execute

import android.content.Context
import android.widget.TextView
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentExecuteFilterBinding
import com.biz.dayao.entity.req.ExecuteTerminalReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExecuteFilterFragment : BaseLiveDataFragment<BillingViewModel>() {
    override fun getLayout(): Int = R.layout.fragment_execute_filter
    lateinit var binding: FragmentExecuteFilterBinding
    private lateinit var timePickerUtil: TimePickerUtil
    var mReq = ExecuteTerminalReq()
    /**
     * Order matters: a view's position in this list is the value written to timeType, so tvTimeAll
     * maps to "0" and tvTimeLastMonth to "6".
     */
    val idList = arrayListOf<TextView>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }


    override fun initView() {
        binding = FragmentExecuteFilterBinding.bind(requireView())
        idList.add(binding.tvTimeAll)
        idList.add(binding.tvTimeToday)
        idList.add(binding.tvTimeYesterday)
        idList.add(binding.tvTimeWeek)
        idList.add(binding.tvTimeLastWeek)
        idList.add(binding.tvTimeMonth)
        idList.add(binding.tvTimeLastMonth)

        idList.forEach { view ->
            binding.apply {
                onClick(view) {
                    resetCreateTab(view)
                }
            }

        }
        binding.apply {
            // Selecting one channel marks it active and the other inactive; only the reset button
            // clears the channel back to null.
            onClick(tvChannelCy) {
                tvChannelCy.setTextColor(getCompatColor(requireContext(),R.color.white))
                tvChannelCy.background= getCompatDrawable(requireContext(),R.drawable.shape_corner4_primary)
                tvChannelLt.setTextColor(getCompatColor(requireContext(),R.color.color_333333))
                tvChannelLt.background= getCompatDrawable(requireContext(),R.drawable.shape_corner4_gray)
                mReq.channel = "c"

            }
            onClick(tvChannelLt){
                tvChannelCy.setTextColor(getCompatColor(requireContext(),R.color.color_333333))
                tvChannelCy.background= getCompatDrawable(requireContext(),R.drawable.shape_corner4_gray)
                tvChannelLt.setTextColor(getCompatColor(requireContext(),R.color.white))
                tvChannelLt.background= getCompatDrawable(requireContext(),R.drawable.shape_corner4_primary)
                mReq.channel = "l"
            }
            onClick(tvStartTime) {
                timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                    binding.tvStartTime.text = it
                    // A custom date moves the tab group to position 0, which also sets timeType
                    // back to "0".
                    resetCreateTab(idList[0])
                    mReq.startDate = it
                }
            }
            onClick(tvEndTime) {
                timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                    binding.tvEndTime.text = it
                    resetCreateTab(idList[0])
                    mReq.endDate = it
                }
            }
            onClick(tvReset) {
                // After the fresh request is built, timeType is still set to "0" and the dates and
                // channel to null, before the cleared request is posted without validation.
                mReq = ExecuteTerminalReq()
                resetCreateTab(idList[0])
                mReq.timeType = "0"
                mReq.startDate = null
                mReq.endDate = null
                mReq.channel = null
                binding.tvStartTime.text = null
                binding.tvEndTime.text = null
                tvChannelCy.setTextColor(getCompatColor(requireContext(),R.color.color_333333))
                tvChannelCy.background= getCompatDrawable(requireContext(),R.drawable.shape_corner4_gray)
                tvChannelLt.setTextColor(getCompatColor(requireContext(),R.color.color_333333))
                tvChannelLt.background= getCompatDrawable(requireContext(),R.drawable.shape_corner4_gray)
                EventBus.getDefault().post(mReq)
            }
            onClick(tvSure) {
                // Both dates are parsed with the pattern they were written in. A start later than
                // the end only shows a toast and posts nothing, while equal dates or a missing
                // date are posted as they are.
                if (mReq.startDate != null &&
                    mReq.endDate != null &&
                    TimeUtil.parse(mReq.startDate!!, "yyyy-MM-dd") > TimeUtil.parse(
                        mReq.endDate!!,
                        "yyyy-MM-dd"
                    )
                )
                    showToast("开始时间不能大于结束时间")
                else
                    EventBus.getDefault().post(mReq)
            }
        }


    }

    override fun initData() {
        mReq.timeType = "0"
        // timePickerUtil is lateinit, so this must run before either date view is tapped.
        timePickerUtil = TimePickerUtil(requireContext())
        timePickerUtil.setStartTime(TimeUtil.getYear(-30, 0).time)
        timePickerUtil.setEndTime(TimeUtil.getYear(2, 0).time)
    }

    /**
     * Matches by view id and writes the matched position into mReq.timeType; tapping tvTimeWeek at
     * position 3 gives "3" and greys the other six tabs.
     */
    fun resetCreateTab(chooseTextView: TextView) {
        idList.forEachIndexed { index, textView ->
            if (chooseTextView.id == textView.id) {
                mReq.timeType = index.toString()
                textView.setTextColor(getCompatColor(requireContext(),R.color.white))
                textView.background =
                    getCompatDrawable(requireContext(),R.drawable.shape_corner4_primary)
            } else {
                textView.setTextColor(getCompatColor(requireContext(),R.color.color_333333))
                textView.background = getCompatDrawable(requireContext(),R.drawable.shape_corner4_gray)
            }
        }
    }

    @Subscribe
    fun chooseFilter(req: ExecuteTerminalReq) {
        // The incoming timeType string is turned back into a list position, so "2" selects
        // tvTimeYesterday; since resetCreateTab writes into mReq, the event's time tab is copied
        // into this fragment's own request.
        req.timeType?.let {
            resetCreateTab(idList[it.toInt()])
        }
    }


}
