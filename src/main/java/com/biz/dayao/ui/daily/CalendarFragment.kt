/*
 * Shows a month calendar opened on a date taken from the host activity's intent. A user tap posts
 * that day on the default EventBus and closes the screen. The arrows page by month through the
 * view, or by year by changing the stored date and scrolling to it. Month changes keep that date
 * and the header in step.
 */
package com.biz.dayao.ui.daily

import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentCalendarLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.MainViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.greenrobot.eventbus.EventBus

class CalendarFragment : BaseLiveDataFragment<MainViewModel>() {

    lateinit var binding: FragmentCalendarLayoutBinding

    private var selectedDate: Calendar? = null

    override fun getLayout(): Int = R.layout.fragment_calendar_layout

    override fun initView() {
        setTitle("日历")
        binding = FragmentCalendarLayoutBinding.bind(requireView())

        // The host must pass a Calendar under KEY_PARAM1, because the non-null cast throws
        // otherwise.
        selectedDate = activity?.intent?.getSerializableExtra("KEY_PARAM1") as Calendar
        binding.calendarExp.addSchemeDate(selectedDate)
        binding.calendarExp.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only user clicks count, so selections made by scrolling neither post nor close.
                if (isClick && calendar != null) {
                    EventBus.getDefault().post(CalendarSelectEvent(calendar))
                    finish()
                }
            }
        })

        // The header pads the month to two digits, so month 3 shows as 03 and month 11 as 11.
        // Storing year and month here lets the year arrows keep the month the user paged to.
        binding.calendarExp.setOnMonthChangeListener { year, month ->
            selectedDate?.year = year
            selectedDate?.month = month
            binding.currDate?.text = "${year}-${if (month < 10) "0$month" else month.toString()}"
        }

        // Opens on the passed date and sets the header before any month change arrives.
        selectedDate?.let {
            binding.calendarExp.scrollToCalendar(
                it.year,
                it.month,
                it.day
            )
            binding.currDate?.text =
                "${it.year}-${if (it.month < 10) "0${it.month}" else it.month.toString()}"
        }

        binding.iconArrowLeftMonth.onClick {
            binding.calendarExp.scrollToPre()
        }
        binding.iconArrowLeftYear.onClick {
            // Edits the stored date in place and keeps its month and day. The month listener then
            // refreshes the header.
            selectedDate?.let {
                it.year = it.year - 1
                binding.calendarExp.scrollToCalendar(
                    it.year,
                    it.month,
                    it.day
                )
            }
        }
        binding.iconArrowRightMonth.onClick {
            binding.calendarExp.scrollToNext()
        }
        binding.iconArrowRightYear.onClick {
            selectedDate?.let {
                it.year = it.year + 1
                binding.calendarExp.scrollToCalendar(
                    it.year,
                    it.month,
                    it.day
                )
            }
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
