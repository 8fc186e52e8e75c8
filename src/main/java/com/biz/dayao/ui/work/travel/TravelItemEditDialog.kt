/*
 * Shows a centered dialog that edits one travel plan entry: start time, end time, departure
 * region, arrival region and an important matter. The companion show() puts the entry and a result
 * callback into fields. onViewCreated then builds five rows in configList, fills them from the
 * entry, and locks them when the entry's end date is not after today. Region rows are filled by
 * showCity, which steps through province, city and district lists from the view model before
 * setCode stores the chosen name and code. The confirm button checks every row, writes the values
 * back into the same entry and passes it to onNextListener.
 */
package com.biz.dayao.ui.work.travel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogTravelItemEditLayoutBinding
import com.biz.dayao.entity.rep.TravelApplyEntity
import com.biz.dayao.entity.rep.TravelCityEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.ui.base.BaseDialogFragment
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildEditInputViewHolder
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import java.util.Calendar

class TravelItemEditDialog : BaseDialogFragment<TravelPlanViewModel>() {

    /**
     * The entry being edited. A null value means a new TravelApplyEntity is created when the user
     * confirms. Otherwise the caller's own object is changed in place.
     */
    var data: TravelApplyEntity? = null

    /**
     * Set to true only when a time is picked in either time row. It is copied onto the entry only
     * when that entry has a non-empty applyCode.
     */
    internal var isEdit = false

    var onNextListener: (TravelApplyEntity) -> Unit = {}

    /**
     * Cleared in onViewCreated when the entry's end date is not after today; false disables all
     * five rows.
     */
    private var isEditAll: Boolean = true
    private var isEditNotTime: Boolean = true //是否能更改时间

    /**
     * A plain Dialog with no title bar and a transparent window background, so only the inflated
     * layout's own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_travel_item_edit_layout, container, false)
    }

    /**
     * The view model is scoped to this dialog fragment, not to the host activity.
     */
    override fun initViewModel(): TravelPlanViewModel? {
        return ViewModelProvider(this)[TravelPlanViewModel::class.java]
    }

    lateinit var binding: DialogTravelItemEditLayoutBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        // Today's bounds carry one millisecond while the entry's bounds carry zero. With an end
        // date of today, start is today 00:00:00.000, which is less than 00:00:00.001, and end is
        // 23:59:59.000, which is less than 23:59:59.001. So an entry ending today is locked like a
        // past one. An end date of tomorrow fails the first comparison and leaves every row
        // editable.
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

        // Both entry bounds come from endDate, at the start and at the end of that day, so the
        // checks below look only at the day the entry ends.
        val calendarStart = Calendar.getInstance()
        calendarStart.timeInMillis = TimeUtil.parse(data?.endDate, "yyyy-MM-dd")
        calendarStart.set(Calendar.HOUR_OF_DAY, 0)
        calendarStart.set(Calendar.MINUTE, 0)
        calendarStart.set(Calendar.SECOND, 0)
        calendarStart.set(Calendar.MILLISECOND, 0)

        val calendarEnd = Calendar.getInstance()
        calendarEnd.timeInMillis = TimeUtil.parse(data?.endDate, "yyyy-MM-dd")
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
        calendarEnd.set(Calendar.MINUTE, 59)
        calendarEnd.set(Calendar.SECOND, 59)
        calendarEnd.set(Calendar.MILLISECOND, 0)

        LogUtil.print("calendarStart.timeInMillis:${calendarStart.timeInMillis}   calendarEnd.timeInMillis:${calendarEnd.timeInMillis}")
        LogUtil.print("calendarSys.timeInMillis:${calendarSys.timeInMillis}   calendarSysEnd.timeInMillis:${calendarSysEnd.timeInMillis}")

        // When both bounds fall before the matching bounds of today, every field is locked, the
        // time rows included.
        if (calendarStart.timeInMillis < calendarSys.timeInMillis && calendarEnd.timeInMillis < calendarSysEnd.timeInMillis) {
            isEditAll = false
        }

        // When this flag turns false, the time rows are disabled whatever isEditAll says.
        if (calendarStart.timeInMillis < calendarSys.timeInMillis && calendarEnd.timeInMillis > calendarSysEnd.timeInMillis) {
            isEditNotTime = false
        }

        // Bound only after the recreation check above, so a dismissed recreated instance never
        // sets this lateinit.
        binding = DialogTravelItemEditLayoutBinding.bind(view)

        // Cleared first, then filled in a fixed order: start time, end time, departure, arrival,
        // matter.
        val configList = binding.configList.apply {
            this.removeAllViews()
        }

        // 时间选择
        ChildInputSelectViewHolder.create(configList).apply {
            this.bindData(true, "开始时间", "请选择开始时间")
            // Time rows stay editable only if both flags allow it. The place and matter rows below
            // follow isEditAll alone.
            this.binding.editType.isEnabled = isEditAll && isEditNotTime
            // One TimePickerUtil is created on first use and shared by both time rows. The row's
            // current text goes to the picker. The picked value replaces that text and marks the
            // item as edited.
            this.binding.editType.onClick {
                if (mTimePickerUtil == null) mTimePickerUtil =
                    TimePickerUtil(this@TravelItemEditDialog.requireContext())
                mTimePickerUtil?.setTitle("请选择开始时间")
                mTimePickerUtil?.openTime(this.binding.editType.text.toString()) { value ->
                    this.binding.editType.text = value
                    isEdit = true
                }
            }
        }.run { mStartTimeViewHolder = this }
        // 时间选择
        ChildInputSelectViewHolder.create(configList).apply {
            this.bindData(true, "结束时间", "请选择结束时间")
            this.binding.editType.isEnabled = isEditAll && isEditNotTime
            this.binding.editType.onClick {
                if (mTimePickerUtil == null) mTimePickerUtil =
                    TimePickerUtil(this@TravelItemEditDialog.requireContext())
                mTimePickerUtil?.setTitle("请选择结束时间")
                mTimePickerUtil?.openTime(this.binding.editType.text.toString()) { value ->
                    this.binding.editType.text = value
                    isEdit = true
                }
            }
        }.run { mEndTimeViewHolder = this }
        // 出发地
        ChildInputSelectViewHolder.create(configList).apply {
            // Besides its visible text, the holder's data field keeps the region code, which is
            // what the confirm step saves. Tapping calls showCity with the default isStart of
            // true.
            mChildEditStartInputViewHolder = this
            this.binding.editType.isEnabled = isEditAll
            this.bindData(true, "计划出发地", "请输入计划出发地")
            this.binding.editType.onClick {
                showCity()
            }
        }
        // 到达地
        ChildInputSelectViewHolder.create(configList).apply {
            mChildEditEndInputViewHolder = this
            this.binding.editType.isEnabled = isEditAll
            this.bindData(true, "计划到达地", "请输入计划到达地")
            this.binding.editType.onClick {
                // Passing false sends the chosen district to the arrival row through setCode.
                showCity(false)
            }
        }
        // 事宜
        ChildEditInputViewHolder.create(configList).apply {
            mChildEditInputViewHolder2 = this
            // Unlike the rows above, this is a free-text field, so no picker is involved and
            // typing here does not set isEdit.
            this.binding.edit.isEnabled = isEditAll
            this.bindData(true, "重要事项", "请输入重要事项")
        }

        // Prefill from the entry. A null entry or null field gives empty text and a null code.
        mStartTimeViewHolder?.binding?.editType?.text = data?.startDate ?: ""
        mEndTimeViewHolder?.binding?.editType?.text = data?.endDate ?: ""
        mChildEditStartInputViewHolder?.binding?.editType?.text = data?.depCity ?: ""
        mChildEditStartInputViewHolder?.data = data?.depCityCode
        mChildEditEndInputViewHolder?.binding?.editType?.text = data?.planCity ?: ""
        mChildEditEndInputViewHolder?.data = data?.planCityCode
        mChildEditInputViewHolder2?.binding?.edit?.setText(data?.importantMatter ?: "")

        // Cancel closes without calling onNextListener, so the entry stays as it was.
        binding.btn1.onClick {
            dismissAllowingStateLoss()
        }
        binding.btn2.onClick {
            // A missing entry is created before the checks run, so data is non-null afterwards
            // even if a check below rejects the input.
            if (data == null) {
                data = TravelApplyEntity()
            }
            // Rows are checked in display order, and the first empty one shows a toast and stops
            // with nothing written. Values are trimmed first, so a row holding only spaces counts
            // as empty.
            val startDate = mStartTimeViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(startDate)) {
                ToastUtils.showLong("请选择开始时间")
                return@onClick
            }
            val endDate = mEndTimeViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(endDate)) {
                ToastUtils.showLong("请选择结束时间")
                return@onClick
            }
            val depCity = mChildEditStartInputViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(depCity)) {
                ToastUtils.showLong("请输入计划出发地")
                return@onClick
            }
            val planCity = mChildEditEndInputViewHolder?.binding?.editType?.text?.trim()?.toString()
            if (TextUtils.isEmpty(planCity)) {
                ToastUtils.showLong("请输入计划到达地")
                return@onClick
            }
            val importantMatter = mChildEditInputViewHolder2?.binding?.edit?.text?.trim()?.toString()
            if (TextUtils.isEmpty(importantMatter)) {
                ToastUtils.showLong("请输入重要事项")
                return@onClick
            }

            // Codes come from the holders' data fields, set either by the prefill above or by
            // setCode after a pick.
            data?.apply {
                this.startDate = startDate
                this.endDate = endDate
                this.depCity = depCity
                this.depCityCode = mChildEditStartInputViewHolder?.data
                this.planCity = planCity
                this.planCityCode = mChildEditEndInputViewHolder?.data
                this.importantMatter = importantMatter
                // Entries without an applyCode keep whatever isEdit value they already had.
                if (!TextUtils.isEmpty(data?.applyCode)) {
                    this.isEdit = this@TravelItemEditDialog.isEdit
                }
            }

            // data cannot be null here because of the check at the top. The listener runs before
            // the dialog is dismissed.
            this@TravelItemEditDialog.onNextListener(data!!)
            dismissAllowingStateLoss()
        }
    }

    private var mStartTimeViewHolder: ChildInputSelectViewHolder? = null //开始时间
    private var mEndTimeViewHolder: ChildInputSelectViewHolder? = null //结束时间
    private var mChildEditStartInputViewHolder: ChildInputSelectViewHolder? = null
    private var mChildEditEndInputViewHolder: ChildInputSelectViewHolder? = null
    private var mChildEditInputViewHolder2: ChildEditInputViewHolder? = null
    private var mTimePickerUtil: TimePickerUtil? = null
    private var mSelectedPickerUtil: SelectedPickerUtil? = null
    /**
     * Opens a three-level chain of pickers: the province list, then the cities of the chosen
     * province, then its districts. Each level loads through mViewModel.city with the parent's
     * regionCode. One SelectedPickerUtil is reused for all levels and only its title changes. Only
     * the final district choice reaches setCode, so closing any earlier level leaves the row
     * unchanged.
     */
    private fun showCity(isStart: Boolean = true) {
        val call = { list: List<TravelCityEntity> ->
            if (null == mSelectedPickerUtil) mSelectedPickerUtil =
                SelectedPickerUtil(this@TravelItemEditDialog.requireContext())
            mSelectedPickerUtil!!.setTitle("请选择省")
            mSelectedPickerUtil!!.openSelectIndex(list.map { item -> item.regionName ?: "" }, "") {
                val entity = list[it]
                mViewModel?.city(entity.regionCode.toString()) { listCity ->
                    mSelectedPickerUtil!!.setTitle("请选择市")
                    mSelectedPickerUtil!!.openSelectIndex(listCity.map { it.regionName ?: "" }, "") {
                        val item = listCity[it]
                        mViewModel?.city(item.regionCode.toString()) { listDistrict ->
                            mSelectedPickerUtil!!.setTitle("请选择区")
                            mSelectedPickerUtil!!.openSelectIndex(
                                listDistrict.map { it.regionName ?: "" },
                                ""
                            ) {
                                val selectDistrict = listDistrict[it]
                                setCode(isStart, selectDistrict)
                            }
                        }
                    }
                }
            }
        }
        // The chain starts with the list that city returns for "00", which fills the first picker.
        mViewModel?.city("00", call)
    }

    /**
     * Writes the region code into the holder's data and the name into its text, for the departure
     * row when isStart is true and for the arrival row otherwise. A null district clears both.
     */
    internal fun setCode(isStart: Boolean, selectDistrict: TravelCityEntity?) {
        if (isStart) {
            mChildEditStartInputViewHolder?.data = selectDistrict?.regionCode
            mChildEditStartInputViewHolder?.binding?.editType?.text =
                selectDistrict?.regionName ?: ""
        } else {
            mChildEditEndInputViewHolder?.data = selectDistrict?.regionCode
            mChildEditEndInputViewHolder?.binding?.editType?.text =
                selectDistrict?.regionName ?: ""
        }
    }

    companion object {
        /**
         * The arguments Bundle is empty; the entry and callback live only in fields. That is why
         * onViewCreated dismisses an instance the system recreates. The same entry object the
         * caller passes in is the one changed on confirm.
         */
        fun show(
            activity: BaseActivity,
            data: TravelApplyEntity?,
            listener: (TravelApplyEntity) -> Unit,
        ) {
            val bundleOf = Bundle()
            val fragment =
                TravelItemEditDialog().apply {
                    this.data = data
                    this.onNextListener = listener
                    this.arguments = bundleOf
                }
            fragment.show(activity.supportFragmentManager, "TravelItemEditDialog")
        }
    }
}
