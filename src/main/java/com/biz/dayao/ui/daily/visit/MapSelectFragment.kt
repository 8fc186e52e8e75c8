/*
 * Lets the user pick a place on an AMap map and hands it back to the caller. After a short delay
 * the device is located and the camera is centred on it. Each time a camera move finishes, the
 * camera's centre is stored and up to 20 POIs within 5000 m are searched, filtered by the current
 * search text. Results fill a single-select list with the first row preselected. The title-bar
 * button posts the selected row with the camera coordinates on EventBus and closes the screen, and
 * the map view's lifecycle is forwarded from the fragment's own.
 */
package com.biz.dayao.ui.daily.visit

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentMapSelectLayoutBinding
import com.biz.dayao.databinding.ItemMapItemLayoutBinding
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.viewmodel.BaseViewModel
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class MapSelectFragment : BaseLiveDataFragment<BaseViewModel>(), AMap.OnCameraChangeListener {
    lateinit var binding: FragmentMapSelectLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The privacy flags are passed to the map SDK before the map is configured or created.
        binding = FragmentMapSelectLayoutBinding.bind(inflater.inflate(getLayout(), container, false))
        MapsInitializer.updatePrivacyShow(requireContext(),true,true);
        MapsInitializer.updatePrivacyAgree(requireContext(),true);
        binding.map.map.isMyLocationEnabled = false
        val settings = binding.map.map.uiSettings
        //隐藏缩放控件
        settings.isZoomControlsEnabled = false
        settings.isCompassEnabled = true
        settings.isMyLocationButtonEnabled = false
        // MapView needs its lifecycle forwarded; onCreate here pairs with onResume, onPause,
        // onSaveInstanceState and onDestroy below.
        binding.map.onCreate(savedInstanceState)
        return binding.root
    }

    override fun getLayout() = R.layout.fragment_map_select_layout

    override fun initData() {
    }

    override fun initView() {
        setTitle("地址选择")

        // The button lives in the host activity's layout; if it is not found, the screen has no
        // finish action.
        val rightTxt = activity?.findViewById<TextView>(R.id.rightTxt)
        rightTxt?.apply {
            text = "完成"
            visibility = View.VISIBLE
            onClick {
                // With no row selected the tap does nothing; otherwise the snippet is sent as the
                // address, with the camera centre's latitude and longitude rather than the POI's
                // own point.
                adapter.selectItem()?.let {
                    EventBus.getDefault().post(MapSelectEvent(it.data?.snippet, latitude, longitude, it.data))
                    finish()
                }
            }
        }

        binding.locationIcon.onClick {
            location()
        }

        // Every finished camera move, whether from location() or the user dragging, triggers a
        // fresh search around the new centre.
        binding.map.map.setOnCameraChangeListener(this)

        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            it.setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            it.hint = "搜索地点"
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false lets SearchView also run its default submit handling.
                searchKey = query
                doSearchQuery()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only a cleared field searches while typing; the empty key brings back the
                // unfiltered nearby list.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    doSearchQuery()
                }
                return false
            }

        })

        // Each row gets transparent zero-width sides and a 1-unit bottom line in the divider
        // colour.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider? {
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent)
                        .toInt(), left, 0f, 0f)
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent)
                        .toInt(), right, 0f, 0f)
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), R.color.color_divider)
                        .toInt(), bottom, 0f, 0f)
                    .create()
            }

            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(
                    0f, 0f,
                    1f
                )!!
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Keeps exactly one row selected: all flags are cleared, the tapped one is set, and the
        // whole list is redrawn.
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.clearSelect()
            this.adapter.getItem(position).isSelected = true
            this.adapter.notifyDataSetChanged()
        }
        binding.list.adapter = adapter

        // The progress bar stays up until the first location fix arrives in location().
        setProgressVisible(true)
        requireView().postDelayed({
            location()
        }, 500)
    }

    /**
     * These stay null until onCameraChangeFinish first runs. doSearchQuery returns without
     * searching until both are set.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    private var mQueryLocUtil: QueryLocUtil? = null
    /**
     * QueryLocUtil is built once and reused. On each fix the camera jumps to zoom 17 with no tilt
     * or bearing, every overlay is cleared, and one marker with hue 120 is placed at the fix. The
     * stored latitude and longitude are not set here but in onCameraChangeFinish.
     */
    private fun location() {
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(baseActivity)
        }
        mQueryLocUtil!!.queryLoc {
            setProgressVisible(false)
            binding.map.map.moveCamera(CameraUpdateFactory.newCameraPosition((CameraPosition(LatLng(it.latitude, it.longitude), 17f, 0f, 0f))))
            binding.map.map.clear()
            val option = MarkerOptions()
                .position(LatLng(it.latitude, it.longitude))
                .icon(BitmapDescriptorFactory.defaultMarker(120f))
            binding.map.map.addMarker(option)
        }
    }

    /**
     * Lazy, so the click listener, the finish button and the list all share this one instance.
     */
    private val adapter: DataAdapter by lazy { DataAdapter() }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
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
        // Uses the binding created in onCreateView, so it relies on onCreateView having run.
        binding.map.onDestroy()
    }

    private var searchKey: String? = null
    /**
     * Left empty because only finished moves lead to a search.
     */
    override fun onCameraChange(p0: CameraPosition?) {
    }

    override fun onCameraChangeFinish(p0: CameraPosition?) {
        // A null position sets both coordinates to null, which makes the following search return
        // at once.
        latitude = p0?.target?.latitude
        longitude = p0?.target?.longitude
        doSearchQuery()
    }

    protected fun doSearchQuery() {
        LogUtil.print("-----------------------doSearchQuery---------------------")
        if (latitude == null || longitude == null) return
        // The category and city are empty, so the circular bound below limits the area. Only page
        // 1 of 20 items is fetched, so at most 20 rows appear.
        val query = PoiSearch.Query(searchKey, "", "")
        query.pageSize = 20
        query.pageNum = 1

        try {
            val poiSearch = PoiSearch(requireContext(), query)
            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(p0: PoiResult?, p1: Int) {
                    poiSearched(p0, p1)
                }

                override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
                }

            })
            // Circle of radius 5000 m around the camera centre; the true flag asks for results
            // sorted by distance. Results arrive asynchronously in poiSearched.
            val bound = PoiSearch.SearchBound(LatLonPoint(latitude!!, longitude!!), 5000, true)
            poiSearch.bound = bound
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /**
     * On success with a non-null query, each POI becomes an unselected row and the first is then
     * marked selected; for example, 3 POIs give 3 rows with row 1 checked. Any other code or a
     * missing query empties the list.
     */
    private fun poiSearched(result: PoiResult?, rcode: Int) {
        LogUtil.print("---------------poiSearched:$rcode----------------")
        val dataList = ArrayList<DataItemEntity>()
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.query != null) {// 搜索poi的结果
                result.pois?.forEach {
                    dataList.add(DataItemEntity(it, false))
                }
                ListFirst.first(dataList)?.isSelected = true
                adapter.setNewInstance(dataList)
            } else {
                adapter.setNewInstance(Lists.newArrayList())
            }
        } else {
            adapter.setNewInstance(Lists.newArrayList())
        }
    }

    private class DataAdapter : BaseQuickAdapter<DataItemEntity, ProductViewHolder>(R.layout.item_map_item_layout), LoadMoreModule {

        override fun convert(holder: ProductViewHolder, item: DataItemEntity) {
            holder.bindData(item)
        }

        /**
         * Returns the first selected row, or null when no row is selected or there is no data.
         */
        fun selectItem(): DataItemEntity? {
            data?.forEach {
                if (it.isSelected) return it
            }
            return null
        }

        fun clearSelect() {
            data?.forEach {
                it.isSelected = false
            }
        }


    }

    /**
     * isSelected is mutable and is read by bindData to choose the check icon.
     */
    class DataItemEntity(var data: PoiItem?, var isSelected: Boolean)

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemMapItemLayoutBinding = ItemMapItemLayoutBinding.bind(itemView)

        fun bindData(data: DataItemEntity) {
            if (data.isSelected) {
                binding.iconCheck.setImageResource(R.drawable.cb_selected)
            } else {
                binding.iconCheck.setImageResource(R.drawable.cb_unselected)
            }
            binding.title.text = data.data?.title ?: ""
            // Shows the POI's distance in metres, then its snippet.
            binding.address.text = "${data.data?.distance}m  |  ${data.data?.snippet ?: ""}"
        }
    }
}
