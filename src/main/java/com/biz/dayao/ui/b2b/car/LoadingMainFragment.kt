/*
 * Shows a paged, pull-to-refresh list of loading transfer orders, fetched through BillingViewModel
 * using the search box text plus the filter values held in req. A refresh resets mPage to 0 and a
 * load-more increments it. The single LiveData observer replaces the list on page 0, appends
 * otherwise, and turns off load-more once a page reports it is the last. A LoadingFilterReq
 * received by the subscribed handler replaces req and refreshes, a LoadingRefreshEvent also
 * refreshes, and tapping a row opens its detail screen.
 */
package com.biz.dayao.ui.b2b.car

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.emnu.WarehouseTransferStatus
import com.biz.dayao.entity.emnu.WarehouseTransferType
import com.biz.dayao.entity.event.LoadingRefreshEvent
import com.biz.dayao.entity.req.LoadingFilterReq
import com.biz.dayao.entity.rep.LoadingListEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe

class LoadingMainFragment : BaseLiveDataFragment<BillingViewModel>() {
    /**
     * Current filter, starting from a default LoadingFilterReq; it is only swapped whole by
     * filterEvent, and its fields are read each time a request is made.
     */
    private var req = LoadingFilterReq()
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: CommonAdapter<LoadingListEntity>
    /**
     * Zero-based page shared by both listeners and read by the observer to choose between
     * replacing and appending.
     */
    private var mPage: Int = 0
    private lateinit var tvAdd: TextView
    private lateinit var drawer: DrawerLayout
    private lateinit var filterLayout: FrameLayout
    private lateinit var etSearch: EditText


    override fun onAttach(context: Context) {
        super.onAttach(context)

        initViewModel(BillingViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_loading_car_main
    }

    override fun initView() {
        setTitle("装车调拨")
        // Adds the filter panel into filterLayout inside the drawer, unless one with the same tag
        // already exists.
        initFilter(LoadingFilterFragment())
        refreshLayout = findViewById(R.id.refreshLayout)
        rvList = findViewById(R.id.rvList)
        tvAdd = findViewById(R.id.tvAdd)
        drawer = findViewById(R.id.drawer)
        filterLayout = findViewById(R.id.filterLayout)
        etSearch = findViewById(R.id.etSearch)
        tvAdd.onClick {
            IntentBuilder.Builder()
                    .startParentActivity(requireActivity(), LoadingApplyFragment::class.java)
        }
        // 搜索键盘按下
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Hides the keyboard before refreshing; returning false below lets the key event
                // continue to its default handling.
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (v != null) imm?.hideSoftInputFromWindow(v.windowToken, 0)
                // Goes through the refresh listener, so the query restarts at page 0 with the
                // typed text.
                refreshLayout.autoRefresh()
            }
            false
        }

        findViewById<View>(R.id.ivFilter).onClick {
            if (!drawer.isDrawerOpen(filterLayout)) {
                drawer.openDrawer(filterLayout)
            }
        }

        refreshLayout.setOnRefreshListener {
            // Resetting here is what makes the observer replace rather than append the results.
            mPage = 0
            mViewModel.getLoadingList(mPage, etSearch.text.toString(),
                    req.transferInWarehouse, req.transferOutWarehouse, req.transferStatus, req.transferTimeEnd, req.transferTimeStart)
        }
        refreshLayout.setOnLoadMoreListener {
            // Incremented before the request: after page 0 loads, the first load-more asks for
            // page 1 and its rows are appended.
            mPage++
            mViewModel.getLoadingList(mPage, etSearch.text.toString(),
                    req.transferInWarehouse, req.transferOutWarehouse, req.transferStatus, req.transferTimeEnd, req.transferTimeStart)
        }
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_loading_car_order) { helper, item ->
            helper.setText(R.id.tvOutHouse, if (!TextUtils.isEmpty(item.transferOutWarehouseName)) getNonNullString(item.transferOutWarehouseName) else "总仓")
            helper.setText(R.id.tvInHouse, if (!TextUtils.isEmpty(item.transferInWarehouseName)) getNonNullString(item.transferInWarehouseName) else "车仓")
            helper.setText(R.id.tvLoadingType, WarehouseTransferType.getByCode(item.transferType))
            helper.setText(R.id.tvOrderCode, getNonNullString(item.transferCode))
            helper.setText(R.id.tvOrderTime, getNonNullString(item.transferTime))
            helper.setText(R.id.tvCreateName, getNonNullString(item.createName))
            helper.setText(R.id.tvInPerson, getNonNullString(item.transferInWarehouseLeaderName))

            // Label, text colour and background are all derived from the same status code.
            val tvLoadingStatus = helper.getView<TextView>(R.id.tvLoadingStatus)
            tvLoadingStatus.text = WarehouseTransferStatus.getByCode(item.transferStatus)
            tvLoadingStatus.setTextColor(WarehouseTransferStatus.getTextColorByCode(item.transferStatus, requireContext()))
            tvLoadingStatus.background = WarehouseTransferStatus.getBgColorByCode(item.transferStatus, requireContext())
        }
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)
            // The detail screen receives only the transfer code, under the KEY_PARAM1 extra.
            IntentBuilder.Builder().putExtra("KEY_PARAM1", item.transferCode)
                    .setClass(requireContext(), LoadingDetailActivity::class.java)
                    .startActivity()
        }
    }

    override fun initData() {
        mViewModel.loadingListLiveData.observe(this) {
            // Both spinners are stopped on every emission, whichever action started the load,
            // including when the value is null.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                // With mPage 0 the page replaces the list; with mPage 2 its rows are added after
                // those from pages 0 and 1.
                if (mPage == 0) mAdapter.setNewInstance(it.content) else mAdapter.addData(it.content)
                // Load-more stays available until a response has last set to true.
                refreshLayout.setEnableLoadMore(!it.last)
            }
        }
        // Triggers the first load once the observer is in place.
        refreshLayout.autoRefresh()
    }

    private fun initFilter(empty: LoadingFilterFragment) {
        // The fragment's simple class name is the tag, so a second call adds nothing.
        if (childFragmentManager.findFragmentByTag(empty.javaClass.simpleName) != null) return
        childFragmentManager.beginTransaction()
                .add(R.id.filterLayout, empty, empty.javaClass.simpleName)
                .commitAllowingStateLoss()
    }

    @Subscribe
    fun filterEvent(b: LoadingFilterReq) {
        // Closes the drawer, adopts the new filter and reloads from page 0.
        drawer.closeDrawers()
        req = b
        refreshLayout.autoRefresh()
    }

    @Subscribe
    fun refreshEvent(b: LoadingRefreshEvent) {
        // Reloads from page 0 with the current search text and filter.
        refreshLayout.autoRefresh()
    }
}
