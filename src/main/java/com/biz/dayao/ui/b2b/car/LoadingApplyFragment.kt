/*
 * Lets the user choose a transfer-out and a transfer-in warehouse, either from a picker filled by
 * the view model's warehouse list or by tapping a past loading record, and then opens
 * LoadingEditFragment with both. The warehouse list is requested in initData and cached in
 * houseList. A tap fetches it again only while houseList is still null. mHouseIndex records which
 * text view asked for the picker, so the shared observer and showHouseDialog know which field to
 * fill. A LoadingRefreshEvent closes the fragment.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Context
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.LoadingRefreshEvent
import com.biz.dayao.entity.rep.LoadingHistoryEntity
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.SelectedPickerUtil

import org.greenrobot.eventbus.Subscribe

/**
 * 装车申请
 */
class LoadingApplyFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var tvOutHouse: TextView
    private lateinit var tvInHouse: TextView
    private lateinit var tvNext: TextView
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: CommonAdapter<LoadingHistoryEntity>
    private lateinit var mSelectedPickerUtil: SelectedPickerUtil
    // -1: no picker target, 0: transfer-in warehouse, 1: transfer-out warehouse
    private var mHouseIndex = -1
    /**
     * Null means no reply has arrived yet. An empty reply is stored as is, so later taps skip the
     * fetch and showHouseDialog shows nothing.
     */
    private var houseList: List<WarehouseEntity>? = null
    private var mCurrentInHouse: WarehouseEntity? = null
    private var mCurrentOutHouse: WarehouseEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }


    override fun getLayout() = R.layout.fragment_loading_apply

    override fun initView() {
        setTitle("调拨申请")
        tvOutHouse = findViewById(R.id.tvOutHouse)
        tvInHouse = findViewById(R.id.tvInHouse)
        tvNext = findViewById(R.id.tvNext)
        rvList = findViewById(R.id.rvList)
        mSelectedPickerUtil = SelectedPickerUtil(requireContext())
        tvOutHouse.onClick {
            // This is set before the fetch, so the observer's showHouseDialog call, which runs
            // after the reply, fills the out field.
            mHouseIndex = 1
            if (houseList == null) {
                showProgressView()
                mViewModel.getWarehouseList()
            } else {
                showHouseDialog()
            }
        }
        tvInHouse.onClick {
            mHouseIndex = 0
            if (houseList == null) {
                showProgressView()
                mViewModel.getWarehouseList()
            } else {
                showHouseDialog()
            }
        }
        tvNext.onClick {
            if (mCurrentInHouse == null) {
                showToast("请选择调入仓库")
                return@onClick
            }
            if (mCurrentOutHouse == null) {
                showToast("请选择调出仓库")
                return@onClick
            }
            // Codes are compared rather than objects, so a history pick and a picker pick of the
            // same warehouse are still rejected.
            if (mCurrentOutHouse?.warehouseCode == mCurrentInHouse?.warehouseCode) {
                showToast("调入仓库和调出仓库不能相同")
                return@onClick
            }
            // KEY_PARAM1 carries the out warehouse and KEY_PARAM2 the in warehouse.
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", mCurrentOutHouse)
                .putExtra("KEY_PARAM2", mCurrentInHouse)
                .startParentActivity(requireActivity(), LoadingEditFragment::class.java)
        }
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_loading_history, CommonAdapter.OnItemConvertable { helper, item ->
            helper.setText(R.id.tvOutHouse, item.transferOutWarehouseName.getNonNullString())
            helper.setText(R.id.tvInHouse, item.transferInWarehouseName.getNonNullString())
            val layoutPosition = helper.layoutPosition
            // Hides the divider under the last row only. With 3 items, row 2 equals size - 1, so
            // its divider is gone.
            helper.setGone(R.id.viewDivider, layoutPosition == (mAdapter.data.size - 1))
        })
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Builds WarehouseEntity objects from the record's codes and names, so the checks in
            // tvNext treat them like picker choices. mHouseIndex is left unchanged.
            mCurrentInHouse = item.run {
                WarehouseEntity(tenantCode, transferInWarehouseCode, transferInWarehouseName)
            }
            mCurrentOutHouse = item.run {
                WarehouseEntity(tenantCode, transferOutWarehouseCode, transferOutWarehouseName)
            }
            tvInHouse.text = mCurrentInHouse?.warehouseName
            tvOutHouse.text = mCurrentOutHouse?.warehouseName
        }
    }

    override fun initData() {
        // The first reply comes from the fetch below while mHouseIndex is still -1, so
        // showHouseDialog returns without opening and the list is only cached.
        mViewModel.warehouseLiveData.observe(this, Observer {
            dismissProgressView()
            houseList = it
            if (houseList?.isEmpty() == true) {
                showToast("没有仓库数据")
                return@Observer
            }
            showHouseDialog()
        })
        mViewModel.loadingHistoryData.observe(this, Observer {
            dismissProgressView()
            // A null history reply keeps the rows already shown.
            if (it != null) {
                mAdapter.setNewInstance(it)
            }
        })
        // One progress view covers both requests, and whichever observer fires first dismisses it.
        showProgressView()
        mViewModel.getWarehouseList()
        mViewModel.getLoadingHistory()
    }

    private fun showHouseDialog() {
        // Opens only after a text view tap has set a target, and only when there is at least one
        // warehouse to show.
        if (mHouseIndex != -1 && houseList?.isNotEmpty() == true) {
            val houseNames = houseList!!.map { it.warehouseName }
            // Preselects the first warehouse. The callback's index points into houseList, which
            // has the same order as houseNames.
            mSelectedPickerUtil.openSelectIndex(houseNames, houseList!![0].warehouseName) {
                when (mHouseIndex) {
                    0 -> {
                        mCurrentInHouse = houseList?.get(it)
                        tvInHouse.text = mCurrentInHouse?.warehouseName
                    }
                    1 -> {
                        mCurrentOutHouse = houseList?.get(it)
                        tvOutHouse.text = mCurrentOutHouse?.warehouseName
                    }
                }
            }
        }
    }

    /**
     * Closes this fragment when a LoadingRefreshEvent is delivered to it.
     */
    @Subscribe
    public fun refreshEvent(b: LoadingRefreshEvent) {
        finish()
    }
}
