/*
 * A filter panel that edits one OrderListReq and publishes it on the default EventBus when the
 * user confirms or resets. getInstance passes a starting request through the fragment arguments.
 * initView binds the views and attaches click handlers that write dates, order type and names into
 * mOrderReq. initData copies selected fields from the arguments and builds the two pickers.
 * initData also fills etDeliveryMan and calls resetCreateTab, so the views bound in initView must
 * exist before it runs.
 */
package com.biz.dayao.ui.b2b.delivery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.emnu.OrderTypeEnum
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getCompatDrawable
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus

class DeliveryOrderFilterFragment : BaseLiveDataFragment<BillingViewModel>() {

    companion object {
        /**
         * Stores the request as a Parcelable under "KEY_DATA", which initData reads back; only
         * some of its fields are copied there.
         */
        fun getInstance(req: OrderListReq): DeliveryOrderFilterFragment {
            val fragment = DeliveryOrderFilterFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_DATA", req)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var tvTimeToday: TextView
    lateinit var tvTimeWeek: TextView
    lateinit var tvTimeAll: TextView

    private lateinit var tvCreateStartTime: TextView
    private lateinit var tvCreateEndTime: TextView

    lateinit var tvDeliveryStartTime: TextView
    lateinit var tvDeliveryEndTime: TextView

    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView

    private lateinit var etCreateMan: EditText
    private lateinit var etSaleMan: EditText
    private lateinit var etDeliveryMan: EditText

    lateinit var tvOrderType: TextView

    private lateinit var layoutDriver:LinearLayout

    /**
     * Both pickers are created in initData, and every date and type handler uses them, so a tap
     * before initData would throw because the lateinit property is unset.
     */
    private lateinit var timePickerUtil: TimePickerUtil
    private lateinit var mSelectedPickerUtil: SelectedPickerUtil

    /**
     * The single request that every handler mutates; reset swaps in a new instance, and both
     * buttons post whatever instance is current.
     */
    var mOrderReq: OrderListReq = OrderListReq()

    override fun getLayout(): Int {
        return R.layout.fragment_delivery_order_filter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is set up on attach, before any view exists.
        initViewModel(BillingViewModel::class.java)
    }

    /**
     * Read only inside initView, so setDriveViewHide must be called before the views are built to
     * hide the driver row.
     */
    private var isHideDriver = false

    override fun initView() {

        tvTimeToday = findViewById(R.id.tvTimeToday)
        tvTimeWeek = findViewById(R.id.tvTimeWeek)
        tvTimeAll = findViewById(R.id.tvTimeAll)

        tvCreateStartTime = findViewById(R.id.tvCreateStartTime)
        tvCreateEndTime = findViewById(R.id.tvCreateEndTime)

        tvDeliveryStartTime = findViewById(R.id.tvDeliveryStartTime)
        tvDeliveryEndTime = findViewById(R.id.tvDeliveryEndTime)

        tvStartTime = findViewById(R.id.tvStartTime)
        tvEndTime = findViewById(R.id.tvEndTime)

        etCreateMan = findViewById(R.id.etCreateMan)
        etSaleMan = findViewById(R.id.etSaleMan)
        etDeliveryMan = findViewById(R.id.etDeliveryMan)

        tvOrderType = findViewById(R.id.tvOrderType)
        layoutDriver = findViewById(R.id.layoutDriver)

        if (isHideDriver){
            layoutDriver.visibility = View.GONE
        }

        // Drivers cannot be filtered by these position levels
        val levelCode = Global.instance().userInfo?.positionLevelCode
        if (levelCode=="ZW006"||levelCode=="ZW007"){
            etDeliveryMan.isEnabled = false
        }

        tvTimeToday.onClick {
            // The Today tab sets creation start and end to the current day's bounds, including
            // seconds, in the same pattern resetCreateTab parses back for the labels.
            mOrderReq.createTimeStart = TimeUtil.getTodayStartTime("yyyy-MM-dd HH:mm:ss")
            mOrderReq.createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")

            resetCreateTab(tvTimeToday, arrayListOf(tvTimeWeek, tvTimeAll))
        }

        tvTimeWeek.onClick {
            // The Week tab runs from TimeUtil.getStartWeekDay through the end of today.
            mOrderReq.createTimeStart = TimeUtil.getStartWeekDay()
            mOrderReq.createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")

            resetCreateTab(tvTimeWeek, arrayListOf(tvTimeToday, tvTimeAll))
        }

        tvTimeAll.onClick {
            // The All tab clears both creation bounds, so the creation date filter is dropped.
            mOrderReq.createTimeStart = null
            mOrderReq.createTimeEnd = null

            resetCreateTab(tvTimeAll, arrayListOf(tvTimeToday, tvTimeWeek))
        }

        tvCreateStartTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                // The picker returns a bare day, so a start and end picked on the same day D
                // become "D 00:00:00" to "D 23:59:59" and cover the whole day.
                mOrderReq.createTimeStart = "$it 00:00:00"

                // A custom date matches no preset tab, so null leaves every tab unhighlighted
                // while the labels are refreshed from the request.
                resetCreateTab(null, arrayListOf(tvTimeToday, tvTimeWeek, tvTimeAll))
            }
        }

        tvCreateEndTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                mOrderReq.createTimeEnd = "$it 23:59:59"

                resetCreateTab(null, arrayListOf(tvTimeToday, tvTimeWeek, tvTimeAll))
            }
        }

        tvStartTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                tvStartTime.text = "$it"
                // Bill dates take the same start-of-day and end-of-day suffixes as creation dates,
                // but their labels are set here directly.
                mOrderReq.billDateStart = "$it 00:00:00"
            }
        }

        tvEndTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                tvEndTime.text = "$it"
                mOrderReq.billDateEnd = "$it 23:59:59"
            }
        }

        tvDeliveryStartTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                tvDeliveryStartTime.text = "$it"
                // Delivery dates are stored as the bare picked day, with no time part.
                mOrderReq.confirmDeliveryDateStart = "$it"
            }
        }

        tvDeliveryEndTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                tvDeliveryEndTime.text = "$it"
                mOrderReq.confirmDeliveryDateEnd = "$it"
            }
        }

        tvOrderType.onClick {
            val list = OrderTypeEnum.entries.map { e ->
                e.title
            }

            // The picker opens on the first enum title, and the chosen title is mapped back to its
            // code with getCodeByTitle.
            mSelectedPickerUtil.openSelect(list, list[0]) {
                tvOrderType.text = it
                mOrderReq.orderType = OrderTypeEnum.getCodeByTitle(it)
            }
        }

        findViewById<View>(R.id.tvReset).onClick {

            // Reset builds a fresh request but carries over orderStatusList, so the status
            // selection from the caller survives a reset while every other filter is cleared.
            mOrderReq = OrderListReq().apply {
                orderStatusList = mOrderReq.orderStatusList
            }

            resetCreateTab(tvTimeAll, arrayListOf(tvTimeToday, tvTimeWeek))
            tvDeliveryStartTime.text = null
            tvDeliveryEndTime.text = null
            tvStartTime.text = null
            tvEndTime.text = null
            tvOrderType.text = null
            etCreateMan.setText(null)
            etSaleMan.setText(null)
            etDeliveryMan.setText(null)

            // Subscribers get the cleared request right away, with no need to press confirm.
            EventBus.getDefault().post(mOrderReq)
        }

        findViewById<View>(R.id.tvSure).onClick {
            // Validation runs only when both ends are set, compares at day granularity with the
            // "yyyy-MM-dd" pattern, and shows a toast and skips posting when start is after end;
            // delivery dates are not checked.
            if (mOrderReq.createTimeStart != null && mOrderReq.createTimeEnd != null) {
                if (TimeUtil.parse(mOrderReq.createTimeStart, "yyyy-MM-dd") > TimeUtil.parse(
                        mOrderReq.createTimeEnd, "yyyy-MM-dd"
                    )
                ) {
                    showToast("订单创建开始时间不能大于结束时间")
                    return@onClick
                }
            }

            if (mOrderReq.billDateStart != null && mOrderReq.billDateEnd != null) {
                if (TimeUtil.parse(mOrderReq.billDateStart, "yyyy-MM-dd") > TimeUtil.parse(
                        mOrderReq.billDateEnd, "yyyy-MM-dd"
                    )
                ) {
                    showToast("订单开始时间不能大于结束时间")
                    return@onClick
                }
            }

            // Name filters are read only on confirm, so an empty field is sent as an empty string,
            // not null.
            mOrderReq.creatorFullName = etCreateMan.text.toString()
            mOrderReq.salesmanFullName = etSaleMan.text.toString()
            mOrderReq.driverFullName = etDeliveryMan.text.toString()

            EventBus.getDefault().post(mOrderReq)
        }
    }

    override fun initData() {
        // Missing arguments fall back to an empty request, so the copied fields become whatever
        // its defaults are.
        val data = arguments?.getParcelable<OrderListReq>("KEY_DATA") ?: OrderListReq()

        mOrderReq.driverFullName = data.driverFullName
        etDeliveryMan.setText(mOrderReq.driverFullName)

        mOrderReq.orderStatusList = data.orderStatusList

        mOrderReq.confirmDeliveryDateStart = data.confirmDeliveryDateStart
        mOrderReq.confirmDeliveryDateEnd = data.confirmDeliveryDateEnd

        tvDeliveryStartTime.text = mOrderReq.confirmDeliveryDateStart.getNonNullString()
        tvDeliveryEndTime.text = mOrderReq.confirmDeliveryDateEnd.getNonNullString()

        // Starts with the All tab highlighted and the creation labels taken from the current
        // request.
        resetCreateTab(tvTimeAll, arrayListOf(tvTimeToday, tvTimeWeek))

        timePickerUtil = TimePickerUtil(requireContext())
        // The offsets -30 and 2 passed to TimeUtil.getYear set the earliest and latest dates the
        // picker allows.
        timePickerUtil.setStartTime(TimeUtil.getYear(-30, 0).time)
        timePickerUtil.setEndTime(TimeUtil.getYear(2, 0).time)

        mSelectedPickerUtil = SelectedPickerUtil(requireContext())
    }

    /**
     * Highlights chooseTextView, greys every view in otherViewList, and then redraws both creation
     * date labels from mOrderReq, so callers must update the request before calling.
     */
    fun resetCreateTab(chooseTextView: TextView?, otherViewList: ArrayList<TextView>?) {

        chooseTextView?.setTextColor(requireContext().getCompatColor(R.color.white))
        chooseTextView?.background =
            requireContext().getCompatDrawable(R.drawable.shape_corner4_primary)

        otherViewList?.forEach {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.background = requireContext().getCompatDrawable(R.drawable.shape_corner4_gray)
        }

        // Converts the stored "yyyy-MM-dd HH:mm:ss" value to a bare day for display.
        tvCreateStartTime.text =
            TimeUtil.parseFormat(mOrderReq.createTimeStart, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        tvCreateEndTime.text =
            TimeUtil.parseFormat(mOrderReq.createTimeEnd, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
    }

    fun setDriveViewHide(isHideDriver:Boolean){
        this.isHideDriver = isHideDriver
    }

}
