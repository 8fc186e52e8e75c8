/*
 * A filter panel for an order list that edits the OrderListReq it was given in place as the user
 * taps time presets, date pickers and choice lists, then posts that request over EventBus when the
 * user confirms or resets. initView wires the click handlers, and initData builds the pickers and
 * loads the order-status dictionary, so the pickers must exist before any handler runs.
 * resetCreateTab keeps the preset highlighting and the creation-date labels in step with
 * req.createTimeStart and req.createTimeEnd. The typed name fields are copied into req only on
 * confirm.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.emnu.OrderTypeEnum
import com.biz.dayao.entity.rep.DictEntity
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

/*
订单筛选
 */
class BillingOrderFilterFragment(var req: OrderListReq) :
    BaseLiveDataFragment<BillingViewModel>() {
    /**
     * Assigned in initData, and each date handler calls it, so initData must run before any tap.
     */
    private lateinit var timePickerUtil: TimePickerUtil
    /**
     * Filled asynchronously by the dictionary callback in initData; while it is null, tapping
     * order status opens nothing.
     */
    var mDictList: List<DictEntity>? = null
    private lateinit var mSelectedPickerUtil: SelectedPickerUtil
    /**
     * Choices for the exception picker, which opens with the first entry preselected.
     */
    private val mExceptionList = arrayListOf("价格异常", "搭赠异常")

    lateinit var tvTimeToday: TextView
    lateinit var tvTimeWeek: TextView
    lateinit var tvTimeAll: TextView
    lateinit var tvCreateStartTime: TextView
    lateinit var tvCreateEndTime: TextView
    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView
    lateinit var tvException: TextView
    lateinit var tvOrderStatus: TextView
    lateinit var tvOrderType: TextView
    private lateinit var etCreateMan: EditText
    private lateinit var etSaleMan: EditText
    private lateinit var etDeliveryMan: EditText
    private lateinit var tvCustomerName: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created at attach so mViewModel is ready when initData requests the dictionary.
        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout() = R.layout.fragment_billing_order_filter

    override fun initView() {
        tvTimeToday = findViewById(R.id.tvTimeToday)
        tvTimeWeek = findViewById(R.id.tvTimeWeek)
        tvTimeAll = findViewById(R.id.tvTimeAll)
        tvCreateStartTime = findViewById(R.id.tvCreateStartTime)
        tvCreateEndTime = findViewById(R.id.tvCreateEndTime)
        tvStartTime = findViewById(R.id.tvStartTime)
        tvEndTime = findViewById(R.id.tvEndTime)
        etCreateMan = findViewById(R.id.etCreateMan)
        etSaleMan = findViewById(R.id.etSaleMan)
        etDeliveryMan = findViewById(R.id.etDeliveryMan)
        tvException = findViewById(R.id.tvException)
        tvOrderStatus = findViewById(R.id.tvOrderStatus)
        tvOrderType = findViewById(R.id.tvOrderType)
        tvCustomerName = findViewById(R.id.tvCustomerName)

        //按岗位级别禁用对应的人员输入框
        when (Global.instance().userInfo?.positionLevelCode) {
            "ZW006", "ZW007" -> etDeliveryMan.isEnabled = false
            "ZW008", "ZW009" -> etSaleMan.isEnabled = false
        }
        // Sets both bounds to today's full-day range in "yyyy-MM-dd HH:mm:ss", then resetCreateTab
        // highlights this tab and redraws the date labels from req.
        tvTimeToday.onClick {
            req.createTimeStart = TimeUtil.getTodayStartTime("yyyy-MM-dd HH:mm:ss")
            req.createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")
            resetCreateTab(tvTimeToday, arrayListOf(tvTimeWeek, tvTimeAll))
        }
        tvTimeWeek.onClick {
            // The start comes from TimeUtil.getStartWeekDay, and the end stays at today's end.
            req.createTimeStart = TimeUtil.getStartWeekDay()
            req.createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")
            resetCreateTab(tvTimeWeek, arrayListOf(tvTimeToday, tvTimeAll))
        }
        tvTimeAll.onClick {
            // Clearing both bounds removes the creation-time filter, and the confirm check then
            // skips the order test.
            req.createTimeStart = null
            req.createTimeEnd = null
            resetCreateTab(tvTimeAll, arrayListOf(tvTimeToday, tvTimeWeek))
        }
        tvCreateStartTime.onClick {
            this@BillingOrderFilterFragment.timePickerUtil.openTime(
                TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
            ) {
                // A picked day D is stored as "D 00:00:00". Passing null as the chosen tab greys
                // all three presets because a custom range matches none of them.
                req.createTimeStart = "$it 00:00:00"
                resetCreateTab(null, arrayListOf(tvTimeToday, tvTimeWeek, tvTimeAll))
            }
        }
        tvCreateEndTime.onClick {
            this@BillingOrderFilterFragment.timePickerUtil.openTime(
                TimeUtil.format(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd"
                )
            ) {
                // Padding to 23:59:59 keeps the whole picked day inside the range.
                req.createTimeEnd = "$it 23:59:59"
                resetCreateTab(null, arrayListOf(tvTimeToday, tvTimeWeek, tvTimeAll))
            }
        }

        tvStartTime.onClick {
            this@BillingOrderFilterFragment.timePickerUtil.openTime(
                TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd")
            ) {
                // Billing dates set their label directly and do not go through resetCreateTab,
                // which only handles creation dates.
                tvStartTime.text = it
                req.billDateStart = "$it 00:00:00"
            }
        }
        tvEndTime.onClick {
            this@BillingOrderFilterFragment.timePickerUtil.openTime(
                TimeUtil.format(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd"
                )
            ) {
                tvEndTime.text = it
                req.billDateEnd = "$it 23:59:59"
            }
        }

        tvException.onClick {
            this@BillingOrderFilterFragment.mSelectedPickerUtil.openSelect(
                this@BillingOrderFilterFragment.mExceptionList,
                this@BillingOrderFilterFragment.mExceptionList[0]
            ) {
                // The displayed text itself is stored as exceptionTips.
                tvException.text = it
                req.exceptionTips = it
            }
        }
        tvOrderStatus.onClick {
            // Null values become empty strings so picker indices line up with mDictList, and the
            // chosen index is then used to read the entry back.
            val orderStatusList = mDictList?.map {
                it.dictValue ?: ""
            }
            if (orderStatusList != null) {
                this@BillingOrderFilterFragment.mSelectedPickerUtil.openSelectIndex(
                    orderStatusList,
                    orderStatusList[0]
                ) { index ->
                    tvOrderStatus.text = getNonNullString(mDictList?.get(index)?.dictValue)
                    // Stores the dictionary code, not the displayed value.
                    req.orderStatus = mDictList?.get(index)?.dictCode
                }
            }
        }

        // Titles are built once here, and the chosen title is turned back into a code with
        // getCodeByTitle.
        val orderTypeList = OrderTypeEnum.values().map {
            it.title
        }
        tvOrderType.onClick {
            this@BillingOrderFilterFragment.mSelectedPickerUtil.openSelect(
                orderTypeList,
                orderTypeList[0]
            ) {
                tvOrderType.text = it
                req.orderType = OrderTypeEnum.getCodeByTitle(it)
            }
        }
        findViewById<View>(R.id.tvReset).onClick {
            // Replaces req with a new object, so later edits and posts use the new request and not
            // the one passed to the constructor. It restores the Today range and posts at once,
            // without the confirm checks.
            req = OrderListReq()
            req.createTimeStart = TimeUtil.getTodayStartTime("yyyy-MM-dd HH:mm:ss")
            req.createTimeEnd = TimeUtil.getTodayEndTime("yyyy-MM-dd HH:mm:ss")
            resetCreateTab(tvTimeToday, arrayListOf(tvTimeWeek, tvTimeAll))
            // Only the views are cleared here. The new request's name fields stay unset until the
            // next confirm copies them in.
            etCreateMan.setText(null)
            etSaleMan.setText(null)
            etDeliveryMan.setText(null)
            tvCustomerName.text = null
            tvStartTime.text = null
            tvEndTime.text = null
            tvException.text = null
            tvOrderStatus.text = null
            tvOrderType.text = null

            EventBus.getDefault().post(req)
        }

        findViewById<View>(R.id.tvSure).onClick {

            // A start after its end shows a toast and returns without posting, so the panel keeps
            // the user's input. Each pair is checked only when both of its bounds are set.
            if (req.createTimeStart != null && req.createTimeEnd != null) {
                val start = TimeUtil.parse(req.createTimeStart, "yyyy-MM-dd")
                val end = TimeUtil.parse(req.createTimeEnd, "yyyy-MM-dd")
                if (start > end) {
                    showToast("订单创建开始时间不能大于结束时间")
                    return@onClick
                }
            }
            // Billing dates get the same start-before-end check, with their own message.
            if (req.billDateStart != null && req.billDateEnd != null) {
                val start = TimeUtil.parse(req.billDateStart, "yyyy-MM-dd")
                val end = TimeUtil.parse(req.billDateEnd, "yyyy-MM-dd")
                if (start > end) {
                    showToast("订单开始时间不能大于结束时间")
                    return@onClick
                }
            }
            // Empty fields give empty strings here, not null.
            req.creatorFullName = etCreateMan.text.toString()
            req.salesmanFullName = etSaleMan.text.toString()
            req.driverFullName = etDeliveryMan.text.toString()
            req.customerName = tvCustomerName.text.toString()
            EventBus.getDefault().post(req)

        }
    }

    override fun initData() {
        // Shows a preset salesman name so that confirm, which reads the field back, keeps it in
        // the request.
        if (!TextUtils.isEmpty(req.salesmanFullName)) {
            etSaleMan.setText(req.salesmanFullName)
        }
        // Highlights Today at first, while the labels show whatever bounds req already holds.
        resetCreateTab(tvTimeToday, arrayListOf(tvTimeWeek, tvTimeAll))
        timePickerUtil = TimePickerUtil(requireContext())
        // The picker range is set before any handler can open the picker.
        timePickerUtil.setStartTime(TimeUtil.getYear(-30, 0).time)
        timePickerUtil.setEndTime(TimeUtil.getYear(2, 0).time)
        mSelectedPickerUtil = SelectedPickerUtil(requireContext())

        // Loads the order-state dictionary by key, and the callback only stores the list for the
        // status picker.
        mViewModel.dictData("B2b_order_state2") {
            mDictList = it
        }
    }

    /**
     * With a null chosen view no preset is highlighted. The labels are always rebuilt from req, so
     * this must run after the creation bounds change, or the labels will show stale dates.
     */
    fun resetCreateTab(chooseTextView: TextView?, otherViewList: ArrayList<TextView>?) {
        chooseTextView?.setTextColor(requireContext().getCompatColor(R.color.white))
        chooseTextView?.background =
            requireContext().getCompatDrawable(R.drawable.shape_corner4_primary)
        otherViewList?.forEach {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.background = requireContext().getCompatDrawable(R.drawable.shape_corner4_gray)
        }
        // Converts the stored "yyyy-MM-dd HH:mm:ss" bounds to the day-only form shown on screen.
        tvCreateStartTime.text =
            TimeUtil.parseFormat(req.createTimeStart, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        tvCreateEndTime.text =
            TimeUtil.parseFormat(req.createTimeEnd, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")


    }

}
