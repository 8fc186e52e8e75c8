/*
 * Shows the help-defense records planned for one chosen day, picked on either a week-strip
 * calendar (calendarExp1 in calendarLayout1) or a month calendar (calendarExp2 in
 * calendarLayout2), with iconDowMore switching which one is visible. Every date change flows the
 * same way: mark the day on the calendar, store it in selectedDate, then call request, which asks
 * the view model for that day's list. The helpDefenseCalendarListLiveData observer then replaces
 * the adapter rows. selectedDate is the state every handler reads, so initView sets it to today
 * before any listener can fire. Row buttons open a terminal edit screen or delete a record, and an
 * EventBus HelpDefenseEvent reloads the list.
 */
package com.biz.dayao.ui.work.helpdefense

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentHelpDefenseCalendarLayoutBinding
import com.biz.dayao.databinding.ItemHelpDefenseCalendarLayoutBinding
import com.biz.dayao.entity.rep.HelpDefenseListEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class HelpDefenseCalendarFragment : BaseLiveDataFragment<HelpDefenseViewModel>() {
    lateinit var binding : FragmentHelpDefenseCalendarLayoutBinding

    /**
     * The day whose records are listed. It is set to today in initView and replaced on each
     * clicked selection, and the many !! reads below depend on initView having run first.
     */
    var selectedDate: Calendar? = null

    // true while the collapsed (week) calendar is shown
    private var isShrink = true

    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, which precedes view creation, so mViewModel exists by the time
        // initView registers observers and sends requests.
        initViewModel(HelpDefenseViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_help_defense_calendar_layout
    }

    override fun initData() {
    }

    override fun initView() {
        setTitle("协访计划")

        observeErrorLiveData(mViewModel)

        // Binds the layout that is already inflated, so requireView() must succeed here.
        binding = FragmentHelpDefenseCalendarLayoutBinding.bind(requireView())

        // java.util.Calendar counts months from 0 while the calendar library's Calendar counts
        // from 1, hence the +1 below; for example, March gives 2 and is stored as 3.
        val instance = java.util.Calendar.getInstance()
        selectedDate = Calendar().apply {
            year = instance.get(java.util.Calendar.YEAR)
            month = instance.get(java.util.Calendar.MONTH) + 1
            day = instance.get(java.util.Calendar.DAY_OF_MONTH)
        }

        // The scheme mark is the only highlight used for the selected day on both calendars.
        binding.calendarExp1.addSchemeDate(selectedDate)

        request( TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd"))

        binding.calendarExp1.setOnCalendarSelectListener(object: CalendarView.OnCalendarSelectListener{
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only selections reported as clicks refetch; other selection callbacks leave
                // selectedDate and the list unchanged.
                if (isClick) {
                    // Clearing first keeps at most one marked date per calendar.
                    binding.calendarExp1.clearSchemeDate()
                    binding.calendarExp1.addSchemeDate(calendar)

                    selectedDate = calendar
                    request( TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd"))
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

        })

        // re-mark the selected date when the week view scrolls back to it
        binding.calendarExp1.setOnWeekChangeListener(object: CalendarView.OnWeekChangeListener{
            override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {
                if (weekCalendars != null) {
                    for (calendar in weekCalendars) {
                        // The week list holds separate Calendar objects, so the match is by year,
                        // month and day, and that list's own instance is then marked.
                        if (calendar.year == selectedDate?.year && calendar.month == selectedDate?.month && calendar.day == selectedDate?.day) {
                            binding.calendarExp1.clearSchemeDate()
                            binding.calendarExp1.addSchemeDate(calendar)
                        }
                    }
                }
            }

        })


        binding.calendarExp2.addSchemeDate(selectedDate)

        request( TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd"))

        binding.calendarExp2.setOnCalendarSelectListener(object: CalendarView.OnCalendarSelectListener{
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                if (isClick) {
                    binding.calendarExp2.clearSchemeDate()
                    binding.calendarExp2.addSchemeDate(calendar)

                    selectedDate = calendar
                    request(TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd"))
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

        })

        binding.calendarExp2.setOnMonthChangeListener(object: CalendarView.OnMonthChangeListener{
            override fun onMonthChange(year: Int, month: Int) {
                // When the month view pages back to the month holding selectedDate, the mark is
                // put back on it.
                if (year == selectedDate?.year && month == selectedDate?.month) {
                    binding.calendarExp2.clearSchemeDate()
                    binding.calendarExp2.addSchemeDate(selectedDate)
                }
            }

        })

        binding.iconDowMore ?.onClick {
            // Expanding scrolls the month view to selectedDate before showing it, and collapsing
            // does the same for the week view, so the visible calendar always shows the selected
            // day; both views are re-marked either way.
            if (isShrink) {
                binding.calendarExp2.scrollToCalendar(selectedDate!!.year, selectedDate!!.month, selectedDate!!.day)
                binding.calendarLayout2.visibility = View.VISIBLE
                binding.calendarLayout1.visibility = View.GONE
                binding.iconDowMore.setImageResource(R.drawable.vector_dow_shrink)
                binding.calendarExp1.addSchemeDate(selectedDate)
                binding.calendarExp2.addSchemeDate(selectedDate)
                isShrink = false
            } else {
                binding.calendarExp1.scrollToCalendar(selectedDate!!.year, selectedDate!!.month, selectedDate!!.day)
                binding.calendarLayout1.visibility = View.VISIBLE
                binding.calendarLayout2.visibility = View.GONE
                binding.iconDowMore.setImageResource(R.drawable.vector_dow_more)
                binding.calendarExp1.addSchemeDate(selectedDate)
                binding.calendarExp2.addSchemeDate(selectedDate)
                isShrink = true
            }
        }

        binding.iconAdd .onClick {
            // Collects the names already in the current rows, with null becoming an empty string.
            // These go with the selected day's millis to the user-picker screen.
            val userList = mutableListOf<String>()
            adapter.data?.forEach {
                userList.add(it.coverHelpUserName ?: "")
            }
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", selectedDate?.timeInMillis as Serializable?)
                .putExtra("KEY_DATA", userList as Serializable)
                .startParentActivity(requireActivity(),HelpDefenseUser2Fragment::class.java)
        }

        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {

            // All three side lines are transparent, so they act only as spacing: 14 on the left
            // and right of every row and none below.
            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f).setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f).setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f).create()
            }
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(14f, 14f, 0f)
            }

        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Registering these ids is what routes taps on btnAdd and btnDel to the child click
        // listener below.
        adapter.addChildClickViewIds(R.id.btnAdd, R.id.btnDel)
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            val data = adapter.getItem(position)
            when (view.id) {
                R.id.btnAdd -> {
                    setProgressVisible(true)
                    // The progress indicator is hidden only inside onNext.
                    mViewModel.helpDefenseExistsTerminalList(data?.id, onNext = {
                        setProgressVisible(false)
                        IntentBuilder
                            .Builder()
                            .putExtra("KEY_DATA", it as Parcelable)
                            .startParentActivity(requireActivity(),HelpDefenseEditTerminalFragment::class.java)

                    })
                }

                R.id.btnDel -> {
                    // The dialog names the row's person. A true result deletes by the row id, then
                    // re-requests the same day so the list drops the row.
                    HelpDefenseDeleteConfirmDialog.show(baseActivity, data?.coverHelpRealName ?: "", listener = {
                        if (it) {
                            setProgressVisible(true)
                            mViewModel.helpDefenseDelete(data!!.id,onNext = {
                                setProgressVisible(false)
                                ToastUtils.showLong("删除成功")
                                request( TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd"))
                            })
                        }
                    })
                }

                else -> null
            }
        }
        binding.list.adapter = adapter

        // Each emission hides the progress indicator and replaces the whole row list with the
        // response records, so a day with no records clears the list.
        mViewModel.helpDefenseCalendarListLiveData.observe(this){

            setProgressVisible(false)


            adapter.setNewInstance(it.records.toMutableList())

        }

    }



    /**
     * Takes the day as a yyyy-MM-dd string. The result arrives only through
     * helpDefenseCalendarListLiveData, not as a return value.
     */
    fun request(date: String) {
        mViewModel.helpDefenseCalendarList(date)
    }

    private class DataViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        val binding = ItemHelpDefenseCalendarLayoutBinding.bind(itemView)


        /**
         * Shows coverHelpRealName, with an empty text when it is null.
         */
        fun bindData(date: HelpDefenseListEntity) {
            binding.title.text = date.coverHelpRealName ?: ""
        }
    }

    private class DataAdapter :
        BaseQuickAdapter<HelpDefenseListEntity, DataViewHolder>(R.layout.item_help_defense_calendar_layout) {
        /**
         * Rows are bound through DataViewHolder, which holds the item layout's view binding.
         */
        override fun convert(holder: DataViewHolder, item: HelpDefenseListEntity) {
            holder.bindData(item)
        }
    }



    /**
     * Runs on the main thread and reloads the list for the day currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HelpDefenseEvent) {
        request( TimeUtil.format(selectedDate!!.timeInMillis, "yyyy-MM-dd"))
    }

}
