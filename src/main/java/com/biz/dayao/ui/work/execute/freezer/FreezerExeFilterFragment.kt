package com.biz.dayao.ui.work.execute.freezer

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentFreezerExecuteFilterBinding
import com.biz.dayao.entity.req.FreezerExeTerminalReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Filter panel for freezer execution terminals: the time tabs, the two date pickers and the name
 * field edit mReq, and Reset or Confirm posts it on the default EventBus.
 */
class FreezerExeFilterFragment : BaseLiveDataFragment<BillingViewModel>() {
    lateinit var binding: FragmentFreezerExecuteFilterBinding
    private lateinit var timePickerUtil: TimePickerUtil
    var mReq = FreezerExeTerminalReq()
    /**
     * Order matters: chooseFilter selects tabs by index (0 all, 1 today, 3 week, 5 month), and the
     * date pickers and Reset highlight index 0.
     */
    val idList = arrayListOf<TextView>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        // requireView throws unless the fragment's view already exists.
        binding = FragmentFreezerExecuteFilterBinding.bind(requireView())
        idList.add(binding.tvTimeAll)
        idList.add(binding.tvTimeToday)
        idList.add(binding.tvTimeYesterday)
        idList.add(binding.tvTimeWeek)
        idList.add(binding.tvTimeLastWeek)
        idList.add(binding.tvTimeMonth)
        idList.add(binding.tvTimeLastMonth)

        idList.forEach { view ->
            view.onClick {
                resetCreateTab(view)
                // The tabs with a scope the request knows (the ones chooseFilter maps back) write
                // it into the request.
                mapOf(binding.tvTimeAll to "", binding.tvTimeToday to "day", binding.tvTimeWeek to "week",
                    binding.tvTimeMonth to "month")[view]?.let { mReq.queryScope = it }
            }
        }

        binding.tvStartTime.onClick {
            // Today's date, formatted yyyy-MM-dd, goes to the picker, and the picked string is
            // used as both the label and the request value.
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                binding.tvStartTime.text = it
                // A custom date highlights the All tab but leaves queryScope unchanged.
                resetCreateTab(idList[0])
                mReq.startDate = it
            }
        }

        binding.tvEndTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                binding.tvEndTime.text = it
                resetCreateTab(idList[0])
                mReq.endDate = it
            }
        }

        binding.tvReset.onClick {
            // The new request clears every field, queryScope and clientName included, and is
            // posted at once, without waiting for Confirm.
            mReq = FreezerExeTerminalReq()
            resetCreateTab(idList[0])
            mReq.startDate = null
            mReq.endDate = null
            binding.tvStartTime.text = null
            binding.tvEndTime.text = null
            binding.etCreateMan.text = null
            EventBus.getDefault().post(mReq)
        }

        binding.tvSure.onClick {
            // Dates are compared only when both are set; if the start parses later than the end, a
            // toast is shown and nothing is posted.
            if (mReq.startDate != null &&
                mReq.endDate != null &&
                TimeUtil.parse(mReq.startDate, "yyyy-MM-dd") >
                TimeUtil.parse(mReq.endDate, "yyyy-MM-dd")) {
                showToast("开始时间不能大于结束时间")
                return@onClick
            }
            // The name is read only here, trimmed, so an empty field gives an empty string rather
            // than null.
            mReq.clientName = binding.etCreateMan.text.toString().trim()
            EventBus.getDefault().post(mReq)
        }

    }

    override fun initData() {
        // timePickerUtil is lateinit, so initData must run before either date label is tapped.
        timePickerUtil = TimePickerUtil(requireContext()).apply { setStartTime(TimeUtil.getYear(-30, 0).time) }
        timePickerUtil.setEndTime(TimeUtil.getYear(2, 0).time)
    }

    // Highlights the chosen time tab and greys out the others
    fun resetCreateTab(chooseTextView: TextView) {
        // Tabs are matched by view id, so every tab needs a distinct id.
        idList.forEach { view ->
            if (chooseTextView.id == view.id) {
                view.setTextColor(requireContext().getCompatColor(R.color.white))
                view.background = requireContext().getCompatDrawable(R.drawable.shape_corner4_primary)
            } else {
                view.setTextColor(requireContext().getCompatColor(R.color.color_333333))
                view.background = requireContext().getCompatDrawable(R.drawable.shape_corner4_gray)
            }
        }
    }

    /**
     * Only queryScope is copied from the posted request, and a null scope changes nothing; for
     * example, "week" selects idList[3], the week tab, while an unknown value is stored without
     * moving the highlight.
     */
    @Subscribe
    fun chooseFilter(req: FreezerExeTerminalReq) {
        req.queryScope?.let {
            mReq.queryScope = it
            if (TextUtils.isEmpty(it)) {
                resetCreateTab(idList[0])
            } else if (it == "day") {
                resetCreateTab(idList[1])
            } else if (it == "week") {
                resetCreateTab(idList[3])
            } else if (it == "month") {
                resetCreateTab(idList[5])
            }
        }
    }

    /**
     * This is the layout that initView binds against.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_freezer_execute_filter
    }
}
