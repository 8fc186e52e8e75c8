/*
 * Collects filter criteria for warehouse transfer records (a date range, a status, a transfer-in
 * and a transfer-out warehouse) into a LoadingFilterReq and posts it on the default EventBus. Each
 * picker callback writes both the visible label and the matching request field. The warehouse list
 * comes from BillingViewModel: a click stores which field it targets in mHouseIndex, and the
 * LiveData observer later opens the picker for that field. Confirm checks the request before
 * posting it; reset posts a fresh, empty request.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Context
import android.view.View
import android.widget.TextView
import com.biz.dayao.R
import com.biz.dayao.entity.emnu.WarehouseTransferStatus
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.req.LoadingFilterReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import org.greenrobot.eventbus.EventBus

class LoadingFilterFragment : BaseLiveDataFragment<BillingViewModel>() {
    /**
     * Reset replaces this object instead of clearing it, and the current instance is what gets
     * posted.
     */
    var req: LoadingFilterReq=LoadingFilterReq()
    lateinit var tvStartTime: TextView
    lateinit var tvEndTime: TextView
    lateinit var tvStatus: TextView
    private lateinit var tvInHouse: TextView
    private lateinit var tvOutHouse: TextView

    private lateinit var timePickerUtil: TimePickerUtil
    private lateinit var mSelectedPickerUtil: SelectedPickerUtil
    /**
     * Null means the list has not arrived yet, so a warehouse click fetches it rather than opening
     * the picker.
     */
    private var houseList: List<WarehouseEntity>? = null
    // -1: none selected, 0: transfer-in warehouse, 1: transfer-out warehouse
    private var mHouseIndex = -1
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        tvStartTime=findViewById(R.id.tvStartTime)
        tvEndTime=findViewById(R.id.tvEndTime)
        tvStatus=findViewById(R.id.tvStatus)
        tvInHouse=findViewById(R.id.tvInHouse)
        tvOutHouse=findViewById(R.id.tvOutHouse)

        timePickerUtil = TimePickerUtil(requireContext())
        timePickerUtil.setStartTime(TimeUtil.getYear(-30, 0).time)
        timePickerUtil.setEndTime(TimeUtil.getYear(2, 0).time)

        mSelectedPickerUtil = SelectedPickerUtil(requireContext())
        tvStartTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(),"yyyy-MM-dd")) {
                tvStartTime.text = it
                // The start bound covers the whole picked day from midnight, and the end bound
                // below runs to 23:59:59 of its day.
                req.transferTimeStart=it+" 00:00:00"
            }
        }
        tvEndTime.onClick {
            timePickerUtil.openTime(TimeUtil.format(System.currentTimeMillis(),"yyyy-MM-dd")) {
                tvEndTime.text = it
                req.transferTimeEnd=it+" 23:59:59"
            }
        }
        tvStatus.onClick {
            mSelectedPickerUtil.openSelect(
                WarehouseTransferStatus.entries.map {
                    return@map it.title
                }, WarehouseTransferStatus.COMPLETE.title
            ) {
                tvStatus.text = it
                // The picker returns a title, so it is mapped back to the status code the request
                // carries.
                req.transferStatus=WarehouseTransferStatus.getCodeByTitle(it)
            }
        }
        tvInHouse.onClick {
            // The target field is set before the fetch because the observer's showHouseDialog
            // reads it when the data arrives.
            mHouseIndex = 0
            if (houseList == null) {
                showProgressView()
                mViewModel.getWarehouseList()
            } else {
                showHouseDialog()
            }
        }
        tvOutHouse.onClick {
            mHouseIndex = 1
            if (houseList == null) {
                showProgressView()
                mViewModel.getWarehouseList()
            } else {
                showHouseDialog()
            }
        }
        findViewById<View>(R.id.tvReset).onClick {
            req= LoadingFilterReq()
            tvStartTime.text = ""
            tvEndTime.text = ""
            tvStatus.text = ""
            tvInHouse.text = ""
            tvOutHouse.text = ""
            EventBus.getDefault().post(req)
        }
        findViewById<View>(R.id.tvSure).onClick {
            // The order check needs both bounds, so a start or end given alone is posted as it is.
            if (req.transferTimeStart != null && req.transferTimeEnd != null) {
                if (TimeUtil.parse(req.transferTimeStart, "yyyy-MM-dd") > TimeUtil.parse(req.transferTimeEnd, "yyyy-MM-dd")) {
                    showToast("开始时间不能大于结束时间")
                    return@onClick
                }
            }
            if (req.transferInWarehouse != null && req.transferOutWarehouse != null) {
                // Warehouses are compared by code, the value the picker stores in the request.
                if (req.transferInWarehouse == req.transferOutWarehouse) {
                    showToast("调入仓库和调出仓库不能相同")
                    return@onClick
                }
            }
            EventBus.getDefault().post(req)
        }
    }

    override fun initData() {
        mViewModel.warehouseLiveData.observe(this, {
            dismissProgressView()
            houseList = it
            // An empty list is kept as loaded, so it is not fetched again; a null result falls
            // through to showHouseDialog, which does nothing for null.
            if (houseList != null && houseList!!.isEmpty()) {
                showToast("没有仓库数据")
                return@observe
            } else {
                showHouseDialog()
            }
        })
        // This prefetch runs while mHouseIndex is still -1, so its result is cached without
        // opening a picker.
        mViewModel.getWarehouseList()
    }

    private fun showHouseDialog() {
        // -1 means no warehouse field was clicked, which keeps the startup result from opening a
        // dialog.
        if (mHouseIndex != -1) {
            houseList?.apply {
                if (size > 0) {
                    // The picker starts on the first warehouse and reports the chosen position
                    // rather than the name.
                    mSelectedPickerUtil.openSelectIndex(map { it.warehouseName }, get(0).warehouseName) {
                        // The position is looked up in houseList; its code goes into the request
                        // and its name into the label.
                        val houseEntity = houseList?.get(it)
                        if (mHouseIndex == 0) {
                            req.transferInWarehouse = houseEntity?.warehouseCode
                            tvInHouse.text = houseEntity?.warehouseName
                        } else if (mHouseIndex == 1) {
                            req.transferOutWarehouse = houseEntity?.warehouseCode
                            tvOutHouse.text = houseEntity?.warehouseName
                        }
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_loading_filter
    }

}
