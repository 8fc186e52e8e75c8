/*
 * Collects filter criteria for an order list into one shared OrderListReq and broadcasts it over
 * EventBus. Picking a date writes into req straight away. Reset swaps in a blank request, clears
 * every field and posts it. Confirm checks the date order, copies the two name fields into req and
 * then posts it.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.biz.dayao.R
import com.biz.dayao.entity.req.OrderListReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil

import org.greenrobot.eventbus.EventBus

class LoadingOrderFilterFragment : BaseLiveDataFragment<BillingViewModel>() {
    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView
    private lateinit var tvPerson: TextView
    private lateinit var etDeliveryMan: EditText

    private lateinit var timePickerUtil: TimePickerUtil
    private lateinit var mSelectedPickerUtil: SelectedPickerUtil

    /**
     * Holds the filter state between clicks; the date callbacks and the confirm handler all write
     * into whichever instance this currently holds.
     */
    var req: OrderListReq = OrderListReq()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        tvStartTime = findViewById(R.id.tvStartTime) as TextView
        tvEndTime = findViewById(R.id.tvEndTime) as TextView
        tvPerson = findViewById(R.id.tvPerson) as TextView
        etDeliveryMan = findViewById(R.id.etDeliveryMan) as EditText

        timePickerUtil = TimePickerUtil(requireContext())
        // The picker is bounded by the dates TimeUtil.getYear returns for offsets -30 and 2. Each
        // picker then opens at today's date, formatted as yyyy-MM-dd.
        timePickerUtil.setStartTime(TimeUtil.getYear(-30, 0).time)
        timePickerUtil.setEndTime(TimeUtil.getYear(2, 0).time)
        mSelectedPickerUtil = SelectedPickerUtil(requireContext())

        tvStartTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                tvStartTime.text = it
                req.createTimeStart = it
            }
        }

        tvEndTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")) {
                tvEndTime.text = it
                req.createTimeEnd = it
            }
        }

        (findViewById(R.id.tvReset) as View).onClick {
            // Replacing the object, rather than nulling its fields, leaves any request posted
            // earlier unchanged by later edits made here.
            req = OrderListReq()
            tvStartTime.text = null
            tvEndTime.text = null
            tvPerson.text = null
            etDeliveryMan.setText(null)

            EventBus.getDefault().post(req)
        }

        (findViewById(R.id.tvSure) as View).onClick {
            // The dates are compared only when both are set, so a range with one open end passes.
            // A start that parses later than the end shows a toast and posts nothing.
            if (req.createTimeStart != null && req.createTimeEnd != null) {
                if (TimeUtil.parse(
                        req.createTimeStart,
                        "yyyy-MM-dd"
                    ) > TimeUtil.parse(req.createTimeEnd, "yyyy-MM-dd")
                ) {
                    showToast("开始时间不能大于结束时间")
                    return@onClick
                }
            }

            // The name fields are read only at confirm time, so typing alone never changes req.
            req.creatorFullName = tvPerson.text.toString().trim()
            req.driverFullName = etDeliveryMan.text.toString().trim()
            EventBus.getDefault().post(req)
        }
    }

    override fun initData() {

    }


    override fun getLayout(): Int = R.layout.fragment_loading_order_filter


}
