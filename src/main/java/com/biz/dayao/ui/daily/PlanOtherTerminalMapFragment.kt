/*
 * Shows an AMap map centred on the device's location and searches terminals by client name,
 * listing results in a dropdown popup under the search box and as map markers. Each location fix
 * is stored on the view model as latitude/longitude, and queries are only sent once both are set.
 * The view model's first-page and next-page LiveData fill the popup adapter, and each delivery
 * resizes the popup and redraws all markers. The MapView is given the fragment's create, resume,
 * pause, save and destroy calls in step.
 */
package com.biz.dayao.ui.daily

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.databinding.FragmentPlanOtherTerminalMapBinding
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.DensityUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class PlanOtherTerminalMapFragment :
    BaseLiveDataFragment<PlanOtherVisitListViewModel>() {
    private lateinit var mQueryLocUtil: QueryLocUtil
    private lateinit var mPopAdapter: CommonAdapter<PlanVisitListItemEntity>
    private lateinit var mPopupWindow: PopupWindow
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var binding: FragmentPlanOtherTerminalMapBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_plan_other_terminal_map, container, false)
        binding = FragmentPlanOtherTerminalMapBinding.bind(view)
        // The privacy flags are set before the map object is touched, because the AMap SDK expects
        // them before map use.
        MapsInitializer.updatePrivacyShow(requireContext(), true, true)
        MapsInitializer.updatePrivacyAgree(requireContext(), true)
        //设置禁用我的位置样式
        binding.map.map.isMyLocationEnabled = false
        val uiSettings: UiSettings = binding.map.map.uiSettings
        //隐藏缩放控件
        uiSettings.isZoomControlsEnabled = false
        //是否显示指南针
        uiSettings.isCompassEnabled = true
        uiSettings.isMyLocationButtonEnabled = false
        binding.map.onCreate(savedInstanceState)
        initViewModel(PlanOtherVisitListViewModel::class.java)
        return binding.root
    }

    override fun getLayout(): Int {
        return R.layout.fragment_plan_other_terminal_map
    }

    override fun initView() {
        setTitle("终端搜索")
        mQueryLocUtil = QueryLocUtil(requireActivity())
        initPopWindow()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every non-empty edit sends a new first-page query. Clearing the box only hides the
            // popup and leaves the markers as they are.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s)) {
                    refreshData()
                } else {
                    mPopupWindow.dismiss()
                }
            }
        })
        binding.locationIcon.onClick {
            location()
        }
    }

    override fun initData() {
        // This relies on refreshLayout already being created by initPopWindow in initView.
        // finishRefresh runs even for a null page so the spinner stops, and a non-null page
        // replaces the adapter data.
        mViewModel.planVisitListLiveData.observe(this, { basePage: BasePage<PlanVisitListItemEntity>? ->
            refreshLayout.finishRefresh()
            if (basePage != null) {
                mPopAdapter.setNewInstance(basePage.records)
                refreshLayout.setEnableLoadMore(basePage.isLoadMore)
                showPopWindow()
            }
        })
        // A next page is appended rather than replacing the data. isLoadMore decides whether a
        // further load-more gesture is allowed.
        mViewModel.planVisitListMoreLiveData.observe(this, { basePage: BasePage<PlanVisitListItemEntity>? ->
            refreshLayout.finishLoadMore()
            if (basePage != null) {
                mPopAdapter.addData(
                    basePage.records
                )
                refreshLayout.setEnableLoadMore(basePage.isLoadMore)
                showPopWindow()
            }
        })
    }


    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        // The 500 ms delay means every return to the fragment takes a fresh fix and runs a fresh
        // query.
        requireView().postDelayed({ location() }, 500)
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
    }

    /**
     * On each fix, the coordinates are saved to the view model and the camera jumps to zoom 17
     * with no tilt or bearing. refreshData then runs with whatever text is in the box, which may
     * be empty.
     */
    private fun location() {
        mQueryLocUtil.queryLoc {
            mViewModel.run {
                latitude = it.latitude
                longitude = it.longitude
                binding.map.map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(it.latitude, it.longitude),
                            17f, 0f,
                            0f
                        )
                    )
                )
                refreshData()
            }
        }
    }


    /**
     * 初始化Pop
     */
    @SuppressLint("InflateParams")
    private fun initPopWindow() {
        // The popup content is inflated without a parent. Its size comes from the PopupWindow
        // constructor and from showPopWindow.
        val contentView = layoutInflater.inflate(R.layout.layou_visit_terminal_pop, null)
        val rvList: RecyclerView = contentView.findViewById(R.id.rvList)
        refreshLayout = contentView.findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mPopAdapter = CommonAdapter<PlanVisitListItemEntity>(
            R.layout.item_map_terminal_pop
        ) { holder: BaseViewHolder, entity: PlanVisitListItemEntity ->
            holder.setText(R.id.tvContent1, entity.clientName.getNonNullString())
            holder.setText(R.id.tvContent2, entity.clientAddress.getNonNullString())
            // The divider is hidden only on the last row. For example, with 3 items the row at
            // layoutPosition 2 has no divider.
            holder.setGone(
                R.id.viewDivider,
                holder.layoutPosition == mPopAdapter.data.size - 1
            )
        }
        rvList.adapter = mPopAdapter
        mPopupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        mPopupWindow.isOutsideTouchable = true

        // The camera only moves when the terminal has both coordinates. The popup is closed in
        // every case.
        mPopAdapter.setOnItemClickListener { _, _, position ->
            val entity = mPopAdapter.getItem(position)
            if (entity.latitude != null && entity.longitude != null) {
                binding.map.map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(
                                entity.latitude!!.toDouble(),
                                entity.longitude!!.toDouble()
                            ), 17f, 0f,
                            0f
                        )
                    )
                )
                binding.map.postDelayed({
                    val collection = binding.map.map.getMapScreenMarkers()
                    collection.forEach {
                        if (it.position.latitude == entity.latitude!!.toDouble()) {
                            if (it.position.longitude == entity.longitude!!.toDouble()) {
                                it.showInfoWindow()
                            }
                        }
                    }
                }, 1000)
            }
            mPopupWindow.dismiss()
        }
    }

    /**
     * Width and height are only set when the popup is not already showing, so a load-more does not
     * resize an open popup.
     */
    private fun showPopWindow() {
        if (!mPopupWindow.isShowing) {
            mPopupWindow.width = binding.etSearch.width
            // Height is 90 dp per row, capped at 270 dp. For example, 2 rows give 180 dp and 5
            // rows give 270 dp. With 0 rows the height is 0, so the popup is empty.
            mPopupWindow.height = DensityUtil.dp2px(
                if (mPopAdapter.data.size > 3) {
                    270F
                } else {
                    90F * mPopAdapter.data.size
                }
            )
            mPopupWindow.showAsDropDown(binding.etSearch)
        }
        // Markers are redrawn on every first page and every next page, even when the popup is
        // already open.
        addTerminalPoint()
    }

    private fun addTerminalPoint() {
        // clear() removes every marker on the map, so the blue current-location marker has to be
        // added again here each time.
        binding.map.map.clear()
        //添加当前定位
        if (mViewModel.latitude != null && mViewModel.longitude != null) {
            binding.map.map.addMarker(
                MarkerOptions().position(
                    LatLng(
                        mViewModel.latitude!!,
                        mViewModel.longitude!!
                    )
                ).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
            )
        }
        //添加终端
        mPopAdapter.data.forEach {
            // Terminals missing either coordinate stay in the list but get no marker. Each red
            // marker carries the client name as title and the address as snippet for its info
            // window.
            if (it.latitude != null && it.longitude != null) {
                binding.map.map.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            it.latitude!!.toDouble(),
                            it.longitude!!.toDouble()
                        )
                    )
                        .title(it.clientName)
                        .snippet(it.clientAddress)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                )
            }
        }
    }

    /**
     * The search text is trimmed before it is stored as clientName. Until a location fix has set
     * both coordinates, a toast is shown instead of a query.
     */
    private fun refreshData() {
        if (mViewModel.latitude != null && mViewModel.longitude != null) {
            mViewModel.clientName = binding.etSearch.text.trim().toString()
            mViewModel.planOtherVisitList()
        } else {
            showToast("定位失败，请刷新当前定位后再试")
        }
    }

    /**
     * This uses the same location guard and the same current search text as refreshData, so a next
     * page always uses the latest typed name.
     */
    private fun loadMoreData() {
        if (mViewModel.latitude != null && mViewModel.longitude != null) {
            mViewModel.clientName = binding.etSearch.text.trim().toString()
            mViewModel.planOtherVisitListMore()
        } else {
            showToast("定位失败，请刷新当前定位后再试")
        }
    }
}
