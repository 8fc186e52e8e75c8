/*
 * Shows a paged inventory list for one chosen warehouse. Tapping the warehouse label fetches the
 * warehouse list once through the view model, then opens a picker. Choosing a warehouse triggers a
 * refresh. Refresh and load-more both send the warehouse code, the search text and mPage. The
 * inventory observer reads mPage to decide whether to replace or append rows.
 */
package com.biz.dayao.ui.b2b.inventory

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.WarehouseEntity
import com.biz.dayao.entity.rep.WarehouseInventoryEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class InventoryFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var etSearch: EditText
    private lateinit var tvHouse: TextView
    private lateinit var rvList: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var mAdapter: CommonAdapter<WarehouseInventoryEntity>
    /**
     * Zero-based page index, shared between the request listeners and the inventory observer.
     */
    private var mPage = 0

    private lateinit var mSelectedPickerUtil: SelectedPickerUtil
    private var houseList: List<WarehouseEntity>? = null
    /**
     * Stays null until a warehouse is picked; while null, refresh and load-more send no request.
     */
    private var warehouseEntity: WarehouseEntity?=null
    override fun getLayout(): Int {
        return R.layout.fragment_inventory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is set up here because onAttach comes before the fragment's view in the
        // lifecycle.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("库存查看")
        etSearch = findViewById(R.id.etSearch)
        // Returning false leaves the key event unconsumed, so the EditText still handles it
        // normally.
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.let {
                    if (v != null) {
                        it.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
                refreshLayout.autoRefresh()
            }
            false
        }
        tvHouse = findViewById(R.id.tvHouse)

        tvHouse.onClick {
            // A null houseList means the warehouses were never fetched; an empty fetched list goes
            // to the dialog path and shows a toast.
            if (houseList == null) {
                showProgressView()
                mViewModel.getWarehouseList()
            } else {
                showHouseDialog()
            }
        }
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            if (warehouseEntity==null) {
                showToast("请先选择仓库")
                // Without this call, the spinner started by autoRefresh would keep running.
                refreshLayout.finishRefresh()
            } else {
                mPage = 0
                mViewModel.getWarehouseInventory(
                    warehouseEntity!!.warehouseCode,
                    etSearch.text.toString(),
                    mPage
                )
            }
        }
        refreshLayout.setOnLoadMoreListener {
            if (warehouseEntity==null) {
                showToast("请先选择仓库")
                refreshLayout.finishLoadMore()
            } else {
                // The page is bumped before the request, so after page 0 the next load-more asks
                // for page 1.
                mPage++
                mViewModel.getWarehouseInventory(
                    warehouseEntity!!.warehouseCode,
                    etSearch.text.toString(),
                    mPage
                )
            }
        }
        rvList = findViewById(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_warehouse_inventory, false) { holder, item ->
            holder.setText(R.id.tvContent1, item.productName.getNonNullString())
            holder.setText(R.id.tvContent2, item.actualInventory.getNonNullString())
            holder.setText(R.id.tvContent3, item.awaitingDeliveryCount.getNonNullString())
            holder.setText(R.id.tvContent4, item.remainingInventory.getNonNullString())
            holder.setText(R.id.tvContent5, item.referenceValue.getNonNullString())
            // The divider is hidden only on the last row; with three rows, position 2 hides it.
            holder.setGone(
                R.id.viewDivider,
                holder.layoutPosition == mAdapter.data.size - 1
            )
        }
        rvList.adapter = mAdapter
    }

    override fun initData() {
        mSelectedPickerUtil = SelectedPickerUtil(requireContext())
        // Each warehouse list that arrives replaces the cached list and reopens the picker.
        mViewModel.warehouseLiveData.observe(this) {
            dismissProgressView()
            houseList = it
            showHouseDialog()
        }
        mViewModel.warehouseInventoryLiveData.observe(this) {
            // Both are finished because the observer cannot tell which gesture started the
            // request.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.apply {
                // Page 0 replaces the list and later pages append, which is why mPage must be set
                // before requesting.
                if (mPage == 0) {
                    mAdapter.setNewInstance(it.content)
                } else {
                    mAdapter.addData(it.content)
                }
                // Load-more is turned off once the response marks the last page.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }
    }

    private fun showHouseDialog() {
        if (houseList != null && houseList!!.size > 0) {
            // Names are mapped in list order, so the picked index indexes houseList directly. The
            // first warehouse is preselected.
            mSelectedPickerUtil.openSelectIndex(
                houseList!!.map { it.warehouseName },
                houseList!![0].warehouseName
            ) { index ->
                warehouseEntity = houseList?.get(index)
                tvHouse.text = warehouseEntity?.warehouseName
                if (warehouseEntity!=null) {
                    refreshLayout.autoRefresh()
                }
            }
        } else {
            showToast("没有仓库数据")
        }
    }
}
