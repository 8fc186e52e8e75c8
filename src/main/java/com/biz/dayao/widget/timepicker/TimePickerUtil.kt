/*
 * Wraps the pickerview TimePicker so the user can choose a date or time, and returns the choice as
 * a formatted string. Each of the three open methods stores the callback and parses the incoming
 * text into selectedTime, keeping the previous value when parsing fails. It then sets the column
 * types and range and shows the dialog. openTimeMonth and openTime rebuild the picker on every
 * call, while openTimeConfig reuses its picker while isConfigPicker is set. The library calls
 * onTimeSelect, which formats the chosen date with the formatTime field and passes it to the
 * stored callback. initDefaultPicker sets library-wide styling and installs PickerDialog, which
 * the title code casts to.
 */
package com.biz.dayao.widget.timepicker

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.util.Utils
import java.util.Calendar
import java.util.Date
import org.jaaksi.pickerview.dialog.IGlobalDialogCreator
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.picker.TimePicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView

class TimePickerUtil(val context: Context) : TimePicker.OnTimeSelectListener {
    private var timePicker: TimePicker? = null
    /**
     * True only while timePicker was built by openTimeConfig; the other open methods clear it, so
     * openTimeConfig rebuilds after them.
     */
    private var isConfigPicker = false
    /**
     * Carries over between opens: a failed or skipped parse reuses the last selection, or the
     * construction time at first.
     */
    private var selectedTime: Long = System.currentTimeMillis()
    var title: String = "请选择时间"
    /**
     * Pattern for the string passed to onNext; no open method but openTimeConfig changes it, so
     * openTime and openTimeMonth output in whatever pattern was last set, by default yyyy-MM-dd.
     */
    var formatTime: String = "yyyy-MM-dd"
    var startTime: Long = System.currentTimeMillis()
    var endTime: Long = System.currentTimeMillis()
    // Callers also set these as setTitle(v), setFormatTime(v), setStartTime(v), setEndTime(v).
    @JvmName("setTitleFun") fun setTitle(title: String) { this.title = title }
    @JvmName("setFormatTimeFun") fun setFormatTime(formatTime: String) { this.formatTime = formatTime }
    @JvmName("setStartTimeFun") fun setStartTime(startTime: Long) { this.startTime = startTime }
    @JvmName("setEndTimeFun") fun setEndTime(endTime: Long) { this.endTime = endTime }

    /**
     * Overrides the field initializers so the default range runs from ten years before to ten
     * years after construction; openTimeConfig ignores this range.
     */
    init {
        Calendar.getInstance().run {
            add(Calendar.YEAR, -10)
            startTime = timeInMillis
        }
        Calendar.getInstance().run {
            add(Calendar.YEAR, 10)
            endTime = timeInMillis
        }
    }

    private var onNext: (String) -> Unit = {}

    fun openTimeMonth(time: String?, onNext: (String) -> Unit) {
        this.onNext = onNext
        try {
            // Unlike openTime there is no emptiness check here; any exception from parsing leaves
            // selectedTime unchanged.
            selectedTime = TimeUtil.parse(time, "yyyy-MM")
        } catch (ignored: Exception) {
        }
        // 年、月
        isConfigPicker = false
        timePicker = TimePicker.Builder(
            context,
            TimePicker.TYPE_YEAR or TimePicker.TYPE_MONTH,
            this
        )
            .setRangDate(startTime, endTime)
            .setSelectedDate(selectedTime)
            .setInterceptor { view, params ->
                view.visibleItemCount = 5
                // tag holds the column's type constant; every column is set to show five rows,
                // overriding the default of three set in initDefaultPicker.
                if (view.tag as Int == TimePicker.TYPE_DAY) {
                    //动态控制天数。
                }
            }
            .setFormatter(object : TimePicker.DefaultFormatter() {
                override fun format(timePicker: TimePicker, type: Int, position: Int, value: Long): CharSequence {
                    return super.format(timePicker, type, position, value)
                }
            }).create()

        (timePicker?.dialog() as PickerDialog?)?.binding?.tvTitle?.text = title
        timePicker!!.apply {
            setSelectedDate(selectedTime)
            show()
        }
    }

    /**
     * 本方法只拼接年月日
     */
    fun openTime(time: String?, onNext: (String) -> Unit) {
        this.onNext = onNext
        try {
            // Empty or null text keeps the previous selection instead of being parsed.
            if (!TextUtils.isEmpty(time)) {
                selectedTime = TimeUtil.parse(time, "yyyy-MM-dd")
            }
        } catch (ignored: Exception) {
        }
        // 年、月、日
        isConfigPicker = false
        timePicker = TimePicker.Builder(
            context,
            TimePicker.TYPE_YEAR or TimePicker.TYPE_MONTH or TimePicker.TYPE_DAY,
            this
        )
            .setRangDate(startTime, endTime)
            .setSelectedDate(selectedTime)
            .setInterceptor { view, params ->
                view.visibleItemCount = 5
                if (view.tag as Int == TimePicker.TYPE_DAY) {
                    //动态控制天数。
                }
            }
            .setFormatter(object : TimePicker.DefaultFormatter() {
                override fun format(timePicker: TimePicker, type: Int, position: Int, value: Long): CharSequence {
                    return super.format(timePicker, type, position, value)
                }
            }).create()

        (timePicker?.dialog() as PickerDialog?)?.binding?.tvTitle?.text = title
        timePicker!!.apply {
            setSelectedDate(selectedTime)
            show()
        }
    }


    /**
     * 按 formatTime 中包含的字段决定显示的列
     */
    fun openTimeConfig(time: String?, formatTime: String, onNext: (String) -> Unit) {
        this.onNext = onNext
        this.formatTime = formatTime
        // An empty pattern falls back to yyyy-MM-dd for the text passed to onNext.
        if (this.formatTime.isEmpty()) {
            this.formatTime = "yyyy-MM-dd"
        }
        try {
            selectedTime = TimeUtil.parse(time, formatTime)
        } catch (ignored: Exception) {
        }

        // Only the first call, or the first after openTime or openTimeMonth, builds the picker.
        // Later calls reuse its columns, range and title even when formatTime differs.
        if (timePicker == null || !isConfigPicker) {
            // Builds column flags from case-sensitive substrings: yyyy-MM-dd HH:mm gives year,
            // month, day, hour and minute, while yyyy-MM gives only year and month, since MM does
            // not match mm.
            var type = 0
            if (formatTime.contains("yyyy")) {
                type = type or TimePicker.TYPE_YEAR
            }
            if (formatTime.contains("MM")) {
                type = type or TimePicker.TYPE_MONTH
            }
            if (formatTime.contains("dd")) {
                type = type or TimePicker.TYPE_DAY
            }
            if (formatTime.contains("HH")) {
                type = type or TimePicker.TYPE_HOUR
            }
            if (formatTime.contains("mm")) {
                type = type or TimePicker.TYPE_MINUTE
            }

            // These locals shadow the startTime and endTime fields, so this picker always spans 30
            // days either side of when it is built.
            val startTime = Calendar.getInstance().run {
                add(Calendar.DAY_OF_YEAR, -30)
                timeInMillis
            }
            val endTime = Calendar.getInstance().run {
                add(Calendar.DAY_OF_YEAR, 30)
                timeInMillis
            }

            timePicker = TimePicker.Builder(
                context,
                type,
                this
            )
                .setRangDate(startTime, endTime)
                .setSelectedDate(selectedTime)
                .setInterceptor { view, params ->
                    view.visibleItemCount = 5
                    if (view.tag as Int == TimePicker.TYPE_DAY) {
                        //动态控制天数。
                    }
                }
                .setFormatter(object : TimePicker.DefaultFormatter() {
                    override fun format(timePicker: TimePicker, type: Int, position: Int, value: Long): CharSequence {
                        return super.format(timePicker, type, position, value)
                    }
                }).create()

            (timePicker?.dialog() as PickerDialog?)?.binding?.tvTitle?.text = title
            // The title is only written here, so a title change between openTimeConfig calls
            // appears only after a rebuild.
            isConfigPicker = true
        }

        // Runs on every call, moving the wheels to the newly parsed time even when the picker is
        // reused.
        timePicker!!.apply {
            setSelectedDate(selectedTime)
            show()
        }
    }

    /**
     * Dropping the picker forces the next open to build a new one; openTimeConfig also rebuilds
     * because timePicker is null.
     */
    fun onDestroy() {
        timePicker = null
    }

    override fun onTimeSelect(timePicker: TimePicker?, date: Date?) {
        // A null date formats epoch time 0.
        onNext(TimeUtil.format(date?.time ?: 0L, formatTime))
    }

    companion object {

        /**
         * Writes static defaults of the pickerview library, so it affects pickers created after it
         * runs in any class; the dialog creator here is what makes the PickerDialog casts in both
         * picker utilities hold.
         */
        @JvmStatic
        fun initDefaultPicker(context: Context) {
            //设置 PickerView 的特性
            PickerView.sDefaultVisibleItemCount = 3
            PickerView.sDefaultItemSize = 50
            PickerView.sDefaultIsCirculation = true
            PickerView.sOutTextSize = 18
            PickerView.sCenterTextSize = 18
            PickerView.sCenterColor = Color.RED
            PickerView.sOutColor = Color.GRAY

            val dis = Utils.dip2px(context, 20f)
            //内容体的内边距
            BasePicker.sDefaultPaddingRect = Rect(dis, dis, dis, dis)
            //背景设置为白色
            BasePicker.sDefaultPickerBackgroundColor = Color.WHITE
            //使用自定义的弹框
            BasePicker.sDefaultDialogCreator = object : IGlobalDialogCreator {
                override fun create(context: Context?): IPickerDialog {
                    return PickerDialog(context!!)
                }
            }
            //设置中心区域分割线的宽度
            DefaultCenterDecoration.sDefaultLineWidth = 1f
            //设置中心区域分割线的颜色
            DefaultCenterDecoration.sDefaultLineColor = Color.RED
            //设置中心区域的默认边距

            val x = Utils.dip2px(context, 10f)
            val y = Utils.dip2px(context, 2f)
            DefaultCenterDecoration.sDefaultMarginRect = Rect(x, -y, x, -y)
        }
    }
}
