/*
 * Edits a travel plan. initData asks TravelPlanViewModel for the detail of the apply code taken
 * from the activity intent. The detail observer fills the header fields and builds one
 * TravelItemViewHolder row per apply item inside configList. Each row's view keeps its holder in
 * its tag, which is how validation, renumbering and deletion find rows again. Rows lock some or
 * all inputs depending on how their dates relate to today. On submit, every row is validated in
 * order into submitList, a copy of the loaded entity carries that list and the remark to
 * travelUpdate, and a successful update posts TravelItemEditEvent and closes the screen.
 */
package com.biz.dayao.ui.work.travel

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.lifecycle.Observer
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTravelEditLayoutBinding
import com.biz.dayao.databinding.ItemTravelEditLayoutBinding
import com.biz.dayao.entity.rep.TravelApplyEntity
import com.biz.dayao.entity.rep.TravelEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildEditLineInputViewHolder
import com.biz.dayao.widget.config.ChildInputLineSelectViewHolder
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class TravelPlanEditFragment : BaseLiveDataFragment<TravelPlanViewModel>() {
    lateinit var binding: FragmentTravelEditLayoutBinding
    var applyCode: String? = null

    var mTravelEntity: TravelEntity? = null
    /**
     * Rebuilt from scratch by check() on every submit attempt and handed to the copied entity as
     * its applyItems.
     */
    var submitList: ArrayList<TravelApplyEntity> = ArrayList()


    private var mSelectedPickerUtil: SelectedPickerUtil? = null
    private var mTimePickerUtil: TimePickerUtil? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model must exist before initView and initData touch mViewModel, so it is
        // created as soon as the fragment attaches.
        initViewModel(TravelPlanViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_travel_edit_layout
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun initView() {
        observeErrorLiveData(mViewModel)
        // Read in initView and later passed to travelDetail by initData.
        applyCode = activity?.intent?.getStringExtra("KEY_ID")

        binding = FragmentTravelEditLayoutBinding.bind(requireView())
        setTitle("转场计划")

        // Every emission rebuilds the whole screen from the received entity, and it also replaces
        // the submit listener so the listener captures the latest entity.
        mViewModel.travelDetailLiveData.observe(this, Observer {


            mTravelEntity = it
            setProgressVisible(false)
            binding.editTimeType.setText(it?.applyYearMonth ?: "")
            binding.remark.setText(it?.remark ?: "")

            // Clearing first keeps a repeated emission from appending a second set of rows after
            // the old ones.
            binding.configList.removeAllViews()
            it?.applyItems?.forEach { item ->
                addChildItem(binding.configList, item)
            }

            // Runs after all rows exist, so the numbering and the single add icon match the final
            // child count.
            lastShowAddIcon()

            binding.textUser1.setText(it?.firstLevelApproverName ?: "-")
            // The second approver is optional; its name, card, divider and title are shown only
            // when a name is present.
            if (TextUtils.isEmpty(it?.secondLevelApproverName)) {
                binding.lineCard2.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.user2.visibility = View.GONE
                binding.titleUser2.visibility = View.GONE
            } else {
                binding.lineCard2.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.user2.visibility = View.VISIBLE
                binding.titleUser2.visibility = View.VISIBLE
                binding.textUser2.setText(it?.secondLevelApproverName ?: "")
            }

            binding.btnSubmit.onClick { _ ->
                if (check()) {
                    // Submits a copy of the loaded entity rather than the loaded entity itself,
                    // replacing only its items and trimmed remark; nothing is sent when any row
                    // fails validation.
                    val copy = it?.copy()
                    setProgressVisible(true)
                    copy?.applyItems = submitList
                    copy?.remark = binding.remark.text?.toString()?.trim()
                    mViewModel.travelUpdate(copy)
                }
            }
        })

        // Success path: hide progress, notify listeners through EventBus that an item changed,
        // then close.
        mViewModel.travelUpdateLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("修改成功！")
            EventBus.getDefault().post(TravelItemEditEvent())
            finish()
        }

    }

    /**
     * One editable plan row: five input lines in a fixed order (start time, end time, departure,
     * arrival, important matter), plus flags that decide which of them stay enabled.
     */
    class TravelItemViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemTravelEditLayoutBinding.bind(itemView)
        var data: TravelApplyEntity? = null
        /**
         * Both flags start true and only bindData can clear them, so a row created without data
         * stays fully editable and deletable.
         */
        var isEditAll = false
        var isEditNotTime = false
        /**
         * Set to true only when a date is picked through the time picker; choosing a city does not
         * set it.
         */
        var isEdit = false
        var mStartTimeViewHolder: ChildInputLineSelectViewHolder? = null
        var mEndTimeViewHolder: ChildInputLineSelectViewHolder? = null
        var mChildEditStartInputViewHolder: ChildInputLineSelectViewHolder? = null
        var mChildEditEndInputViewHolder: ChildInputLineSelectViewHolder? = null
        var mChildEditInputViewHolder2: ChildEditLineInputViewHolder? = null


        init {
            isEditAll = true
            isEditNotTime = true

            // Child lines are appended in creation order, so clearing the container first keeps
            // the layout down to exactly these five lines.
            binding.childList.removeAllViews()
            mStartTimeViewHolder = ChildInputLineSelectViewHolder.create(binding.childList).apply {
                bindData(true, "开始时间", "请选择开始时间")
            }

            mEndTimeViewHolder = ChildInputLineSelectViewHolder.create(binding.childList).apply {
                bindData(true, "结束时间", "请选择结束时间")
            }

            mChildEditStartInputViewHolder = ChildInputLineSelectViewHolder.create(binding.childList).apply {
                bindData(true, "计划出发地", "请输入计划出发地")
            }

            mChildEditEndInputViewHolder = ChildInputLineSelectViewHolder.create(binding.childList).apply {
                bindData(true, "计划到达地", "请输入计划到达地")
            }

            mChildEditInputViewHolder2 = ChildEditLineInputViewHolder.create(binding.childList).apply {
                bindData(true, "重要事项", "请输入重要事项")
            }

            binding.iconAdd.visibility = View.VISIBLE
            binding.iconDel.visibility = View.VISIBLE
        }

        @SuppressLint("SetTextI18n")
        fun check(): Boolean {
            if (data == null) {
                data = TravelApplyEntity()
            }

            val startTime = mStartTimeViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(startTime)) {
                ToastUtils.showLong("请选择开始时间")
                return false
            }

            val entTime = mEndTimeViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(entTime)) {
                ToastUtils.showLong("请选择结束时间")
                return false
            }

            val startPlan = mChildEditStartInputViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(startPlan)) {
                ToastUtils.showLong("请输入计划出发地")
                return false
            }

            val entPlan = mChildEditEndInputViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(entPlan)) {
                ToastUtils.showLong("请输入计划到达地")
                return false
            }

            val importantItem = mChildEditInputViewHolder2?.binding?.edit?.text?.trim()?.toString()
            if (TextUtils.isEmpty(importantItem)) {
                ToastUtils.showLong("请输入重要事项")
                return false
            }

            data?.startDate = startTime
            data?.endDate = entTime
            data?.depCity = startPlan
            data?.depCityCode = mChildEditStartInputViewHolder?.data
            data?.planCity = entPlan
            data?.planCityCode = mChildEditEndInputViewHolder?.data
            data?.importantMatter = importantItem
            // Only items that already carry an applyCode get the isEdit flag; new rows leave it
            // untouched.
            if (!TextUtils.isEmpty(data?.applyCode)) {
                data?.isEdit = isEdit
            }
            return true
        }

        @SuppressLint("SetTextI18n")
        fun bindData(data: TravelApplyEntity?) {
            this.data = data
            mStartTimeViewHolder?.binding?.editType?.setText(data?.startDate ?: "")
            mEndTimeViewHolder?.binding?.editType?.setText(data?.endDate ?: "")
            mChildEditStartInputViewHolder?.binding?.editType?.setText(data?.depCity ?: "")
            mChildEditStartInputViewHolder?.setData(data?.depCityCode)
            mChildEditEndInputViewHolder?.binding?.editType?.setText(data?.planCity ?: "")
            mChildEditEndInputViewHolder?.setData(data?.planCityCode)
            mChildEditInputViewHolder2?.binding?.edit?.setText(data?.importantMatter ?: "")


            // Today's boundaries end in millisecond 1 while the plan boundaries below end in
            // millisecond 0, so a plan date equal to today always compares as strictly earlier.
            val calendarSys = Calendar.getInstance()
            calendarSys.set(Calendar.HOUR_OF_DAY, 0)
            calendarSys.set(Calendar.MINUTE, 0)
            calendarSys.set(Calendar.SECOND, 0)
            calendarSys.set(Calendar.MILLISECOND, 1)

            val calendarSysEnd = Calendar.getInstance()
            calendarSysEnd.set(Calendar.HOUR_OF_DAY, 23)
            calendarSysEnd.set(Calendar.MINUTE, 59)
            calendarSysEnd.set(Calendar.SECOND, 59)
            calendarSysEnd.set(Calendar.MILLISECOND, 1)

            val calendarStart = Calendar.getInstance()
            // Only the day part of the parsed date matters, since the time fields are overwritten
            // right after.
            calendarStart.timeInMillis = TimeUtil.parse(data?.startDate, "yyyy-MM-dd")
            calendarStart.set(Calendar.HOUR_OF_DAY, 0)
            calendarStart.set(Calendar.MINUTE, 0)
            calendarStart.set(Calendar.SECOND, 0)
            calendarStart.set(Calendar.MILLISECOND, 0)

            val calendarEnd = Calendar.getInstance()
            calendarEnd.timeInMillis = TimeUtil.parse(data?.endDate, "yyyy-MM-dd")
            // The end date is stretched to its last second so it can be compared against the end
            // of today.
            calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
            calendarEnd.set(Calendar.MINUTE, 59)
            calendarEnd.set(Calendar.SECOND, 59)
            calendarEnd.set(Calendar.MILLISECOND, 0)

            binding.iconDel.visibility = View.VISIBLE

            // Start and end both on or before today clears isEditAll. Example: start two days ago,
            // end today gives end 23:59:59.000 below today's 23:59:59.001, so every field is
            // locked.
            if (calendarStart.timeInMillis < calendarSys.timeInMillis && calendarEnd.timeInMillis < calendarSysEnd.timeInMillis) {
                isEditAll = false
            }

            // Start on or before today with an end after today clears isEditNotTime. Example:
            // start yesterday, end tomorrow. An end cannot be both earlier and later than today's
            // end, so at most one of the two flags is cleared.
            if (calendarStart.timeInMillis < calendarSys.timeInMillis && calendarEnd.timeInMillis > calendarSysEnd.timeInMillis) {
                isEditNotTime = false
            }

            LogUtil.print("calendarStart.timeInMillis:${calendarStart.timeInMillis}   calendarEnd.timeInMillis:${calendarEnd.timeInMillis}")
            LogUtil.print("calendarStart.timeInMillis:${calendarStart.timeInMillis}   calendarEnd.timeInMillis:${calendarEnd.timeInMillis}")
            LogUtil.print("calendarSys.timeInMillis:${calendarSys.timeInMillis}   calendarSysEnd.timeInMillis:${calendarSysEnd.timeInMillis}")
            LogUtil.print("--------isEditAll:$isEditAll  isEditNotTime:$isEditNotTime")

            // A plan that has already ended is fully locked
            mStartTimeViewHolder?.binding?.editType?.isEnabled = isEditAll
            mEndTimeViewHolder?.binding?.editType?.isEnabled = isEditAll
            mChildEditStartInputViewHolder?.binding?.editType?.isEnabled = isEditAll
            mChildEditEndInputViewHolder?.binding?.editType?.isEnabled = isEditAll
            mChildEditInputViewHolder2?.binding?.edit?.isEnabled = isEditAll

            // A plan in progress keeps its start time and departure city locked
            if (!isEditNotTime) {
                mStartTimeViewHolder?.binding?.editType?.isEnabled = false
                mEndTimeViewHolder?.binding?.editType?.isEnabled = true
                mChildEditStartInputViewHolder?.binding?.editType?.isEnabled = false
                mChildEditEndInputViewHolder?.binding?.editType?.isEnabled = true
                mChildEditInputViewHolder2?.binding?.edit?.isEnabled = true
            }

            // Any row whose start date is today or earlier loses its delete icon; only rows
            // starting after today can be removed.
            if (!isEditAll || !isEditNotTime) {
                binding.iconDel.visibility = View.GONE
            }

        }

        companion object {
            /**
             * Inflates without attaching, then appends the view to the end of the container and
             * stores the holder in its tag; check(), lastShowAddIcon() and the delete handler all
             * depend on that tag.
             */
            fun create(viewGroup: ViewGroup): TravelItemViewHolder {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_travel_edit_layout, viewGroup, false)
                val holder = TravelItemViewHolder(itemView)
                viewGroup.addView(holder.itemView)
                holder.itemView.tag = holder
                return holder
            }
        }
    }

    /**
     * Walks the rows in display order, so submitList keeps row order. It returns false at the
     * first invalid row, after that row has shown its toast, leaving submitList with only the rows
     * validated before it. Children without a holder tag are skipped.
     */
    fun check(): Boolean {
        submitList.clear()
        binding.configList.forEach {
            val tag = it?.tag
            if (tag is TravelItemViewHolder) {
                if (tag.check()) {
                    tag.data?.let { it1 -> submitList.add(it1) }
                } else {
                    return false
                }
            }
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun lastShowAddIcon() {
        binding.configList.forEachIndexed { index, view ->
            val tag = view?.tag
            if (tag is TravelItemViewHolder) {
                tag.binding.title.text = "计划${index + 1}"
                tag.binding.iconAdd.visibility = if (binding.configList.childCount - 1 == index) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    private fun addChildItem(viewGroup: ViewGroup, itemData: TravelApplyEntity?) {
        // The holder's view is already appended to viewGroup here, so a new row always lands at
        // the end.
        val holder = TravelItemViewHolder.create(viewGroup)
        // A null item, used by the add icon, leaves the row empty and fully editable because
        // bindData is not called.
        if (itemData != null) {
            holder.bindData(itemData)
        }
        holder.binding.iconAdd.onClick {
            addChildItem(viewGroup, null)
            // The new row becomes last, so numbering and add-icon placement are recomputed.
            lastShowAddIcon()
        }

        holder.binding.iconDel.onClick {
            // Removal happens only after the dialog confirms.
            TravelDeleteConfirmDialog.show(baseActivity) {
                if (it) {
                    binding.configList.forEachIndexed { index, view ->
                        val tag = view?.tag
                        if (tag is TravelItemViewHolder) {
                            // The row is matched by holder identity rather than position, since
                            // earlier deletions shift indices.
                            if (tag == holder) {
                                binding.configList.removeViewAt(index)
                                lastShowAddIcon()
                                // Returning right after removeViewAt stops the loop from
                                // continuing over children whose indices have just shifted.
                                return@show
                            }
                        }
                    }

                }
            }
        }

        holder.mStartTimeViewHolder?.binding?.editType?.onClick {
            // One picker is created lazily and shared by every row and by both time fields, so its
            // title is reset before each open.
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            mTimePickerUtil!!.setTitle("请选择开始时间")
            // The field's current text is passed in as the starting value; the callback writes the
            // picked value back and marks the row as edited.
            mTimePickerUtil!!.openTime(holder.mStartTimeViewHolder?.binding?.editType?.text?.toString() ?: "") {
                holder.mStartTimeViewHolder?.binding?.editType?.setText(it)
                holder.isEdit = true
            }
        }

        holder.mEndTimeViewHolder?.binding?.editType?.onClick {
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            mTimePickerUtil!!.setTitle("请选择结束时间")
            mTimePickerUtil!!.openTime(holder.mEndTimeViewHolder?.binding?.editType?.text?.toString() ?: "") {
                holder.mEndTimeViewHolder?.binding?.editType?.setText(it)
                holder.isEdit = true
            }
        }

        holder.mChildEditStartInputViewHolder?.binding?.editType?.onClick {
            // The region code is stored in the line holder, and the region name is shown as text;
            // check() later reads both into depCityCode and depCity.
            TravelCityDialog.show(baseActivity) {
                holder.mChildEditStartInputViewHolder?.setData(it.regionCode)
                holder.mChildEditStartInputViewHolder?.binding?.editType?.setText(it.regionName ?: "")
            }
        }

        holder.mChildEditEndInputViewHolder?.binding?.editType?.onClick {
            // Same flow for the arrival city, feeding planCity and planCityCode in check().
            TravelCityDialog.show(baseActivity) {
                holder.mChildEditEndInputViewHolder?.setData(it.regionCode)
                holder.mChildEditEndInputViewHolder?.binding?.editType?.setText(it.regionName ?: "")
            }
        }
    }

    override fun initData() {
        // Progress stays visible until the detail observer hides it.
        setProgressVisible(true)
        mViewModel.travelDetail(applyCode)
    }
}
