/*
 * Shows a month-filtered, paged list of travel plans under two tabs, one for the user's own plans
 * and one for subordinates' plans, where each card lists its applied items as child rows. initView
 * wires the month picker, list, tabs and LiveData observers. The tabs set the view model's scope,
 * and search() copies the shown month into the view model before requesting page one.
 * travelListLiveData replaces the list and travelListMoreLiveData appends to it, and each result's
 * isLoadMore flag decides whether paging stays on. Month changes, tab switches, the delayed start
 * and TravelItemEditEvent all reload through search().
 */
package com.biz.dayao.ui.work.travel

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTravelListLayoutBinding
import com.biz.dayao.databinding.ItemTravelPlanChildLayoutBinding
import com.biz.dayao.databinding.ItemTravelPlanLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.TravelApplyEntity
import com.biz.dayao.entity.rep.TravelEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @ClassName TravelPlanListFragment
 * @Description 转场计划list
 */
class TravelPlanListFragment : BaseLiveDataFragment<TravelPlanViewModel>(){

    /**
     * Bound to the fragment's root view in initView; as a lateinit property, reading it before
     * initView runs throws.
     */
    lateinit var binding: FragmentTravelListLayoutBinding;

    private val adapter by lazy { DataAdapter() }

    override fun getLayout(): Int {
        return R.layout.fragment_travel_list_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here, so mViewModel is ready before initView uses it.
        initViewModel(TravelPlanViewModel::class.java)
    }

    /**
     * Built on the first tap of the month filter and reused by later taps.
     */
    private var mTimePickerUtil:TimePickerUtil?=null//时间选择器

    override fun initView() {
        observeErrorLiveData(mViewModel)
        binding = FragmentTravelListLayoutBinding.bind(requireView())
        setTitle("转场计划")
        //时间
        binding.filterTime.setText(TimeUtil.format(System.currentTimeMillis(),"yyyy-MM"))
        // The picker opens at the month currently shown; picking one rewrites the text and
        // reloads.
        binding.filterTime.onClick {
            if (mTimePickerUtil==null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            // Set before every open so the picked value stays in the same yyyy-MM form that
            // search() passes on as applyYearMonth.
            mTimePickerUtil!!.setFormatTime("yyyy-MM") // 时间的格式
            mTimePickerUtil!!.openTimeMonth(binding.filterTime.text.toString(), { time ->
                binding.filterTime.setText(time)
                search()
            })
        }
        //list
        binding.list.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            // Every row gets the same transparent spacing, 14 on the left and right and 12 below,
            // so the decoration only adds gaps.
            it.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(14f, 14f, 12f)
                }

                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    val builder = Y_DividerBuilder()
                    builder.setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f).setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f).setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                    return builder.create()
                }
            })
            it.adapter = adapter
            // The detail screen gets the plan's applyCode and a flag that is true only when tab 0
            // (own plans) is selected.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                IntentBuilder.Builder()
                        .putExtra("KEY_ID", item.applyCode)
                        .putExtra("KEY_MINE", binding.tabLayout.selectedTabPosition==0)
                        .startParentActivity(requireActivity(), TravelPlanDetailFragment::class.java)
            }
            // Scrolling to the end asks for the next page; the result arrives through
            // travelListMoreLiveData.
            adapter.loadMoreModule?.setOnLoadMoreListener {
                mViewModel.travelListMore()
            }
            // Paging stays off until a first-page result reports that more pages exist.
            adapter.loadMoreModule?.loadMoreComplete()
            adapter.loadMoreModule?.isEnableLoadMore = false
        }
        //tab
        binding.tabLayout.let {
            // Tab 0 is selected before the listener is attached, so its scope is set directly on
            // the view model instead of through onTabSelected.
            it.removeAllTabs()
            val tab = it.newTab().setText("我的")
            tab.select()
            it.addTab(tab)
            mViewModel.setVisibleScopeType("SELF")
            // 载入Tab选项卡
            val tabDown = it.newTab().setText("下级")
            it.addTab(tabDown)
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 maps to SELF and position 1 to SUBORDINATE; any other position
                    // leaves the previous scope in place.
                    if (tab?.position==0) {
                        mViewModel.setVisibleScopeType("SELF")
                    } else if (tab?.position==1) {
                        mViewModel.setVisibleScopeType("SUBORDINATE")
                    }
                    // After a tab switch the list scrolls back to the top and reloads for the new
                    // scope.
                    binding.list.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
        }
        //结果监听
        mViewModel.travelListLiveData.observe(this){
            // A first page replaces the whole list; null records become an empty list, which
            // clears the cards.
            setProgressVisible(false)
            adapter.setNewInstance((it.records ?: Lists.newArrayList<TravelEntity>()).toMutableList())
            // When isLoadMore is true, paging is enabled for the next request. Otherwise paging is
            // turned off and loadMoreEnd(false) marks the list as finished.
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }
        mViewModel.travelListMoreLiveData.observe(this){
            // Later pages are appended, and a null page adds nothing; the same isLoadMore rule
            // then decides whether paging continues.
            val records = it.records ?: Lists.newArrayList<TravelEntity>()
            adapter.addData(records)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }

        //delay
        requireView().postDelayed({
            // The first search runs 500 ms after initView rather than straight away.
            search()
        }, 500)
        // The dictionary entries for this code are passed to the adapter, which rebuilds its map
        // and redraws.
        mViewModel.dictData("sfa_report_time"){
            adapter.setDictList(it)
        }
    }

    /**
     * Every reload goes through here. It shows the progress view, which the first-page observer
     * hides, and copies the filter text into applyYearMonth before requesting page one.
     */
    fun search(){
        setProgressVisible(true)
        mViewModel.applyYearMonth = binding.filterTime.text.toString()
        mViewModel.travelList()
    }

    override fun initData() {
    }

    /**
     * Runs on the main thread when a TravelItemEditEvent is posted, and reloads page one with the
     * current month and tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TravelItemEditEvent){
        search()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds one child row for a single applied item inside a plan card.
     */
    class ChildTravelViewHolder(itemView:View):BaseViewHolder(itemView){
        val binding: ItemTravelPlanChildLayoutBinding = ItemTravelPlanChildLayoutBinding.bind(itemView)
        companion object {
            // Inflates the row without attaching it, then adds the row to the given group itself,
            // so the caller gets a view that is already placed in the container.
            fun create(viewGroup: ViewGroup): ChildTravelViewHolder {
                val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_travel_plan_child_layout, viewGroup, false)
                val holder = ChildTravelViewHolder(itemView)
                viewGroup.addView(holder.itemView)
                return holder
            }
        }
        /**
         * Start and end dates are parsed as yyyy-MM-dd and shown as MM-dd, which drops the year. A
         * null item or null fields give empty city and matter text.
         */
        fun bindData(data: TravelApplyEntity?){
            binding.text1.setText(TimeUtil.format(TimeUtil.parse(data?.startDate,"yyyy-MM-dd"),"MM-dd"))
            binding.text2.setText(TimeUtil.format(TimeUtil.parse(data?.endDate,"yyyy-MM-dd"),"MM-dd"))
            binding.text3.setText(data?.depCity?:"")
            binding.text4.setText(data?.planCity?:"")
            binding.text5.setText(data?.importantMatter?:"")
        }
    }
    /**
     * Binds one card per plan, and builds that card's child rows each time the card is bound.
     */
    private class DataAdapter : BaseQuickAdapter<TravelEntity, TravelViewHolder>(R.layout.item_travel_plan_layout), LoadMoreModule {
        var mapTime = HashMap<String,String>()
        /**
         * Clears the map, then maps each dictCode to its dictValue, with null values stored as
         * empty strings; duplicate codes keep the last value and a null list leaves the map empty.
         * notifyDataSetChanged then rebinds every card.
         */
        fun setDictList(list: List<DictEntity>?) {
            mapTime.clear()
            if (list!=null) {
                for (value in list) {
                    mapTime[value.dictCode?:""] = value.dictValue?:""
                }
            }
            notifyDataSetChanged()
        }
        override fun convert(holder: TravelViewHolder, item: TravelEntity) {
            holder.binding.title1.setText(item.userRealName?:"")
            holder.binding.titlePosition.apply {
                // The position level is shown with a leading dash, for example "-" followed by the
                // level name, and stays blank when no level name is set.
                if (TextUtils.isEmpty(item.positionLevelName)) {
                    text = ""
                } else {
                    text = "-${item.positionLevelName?:""}"
                }
            }
            // Recycled holders may have hidden the badge, so it is made visible again before the
            // status is checked. An unknown status hides it with INVISIBLE, which keeps the space
            // it takes up.
            holder.binding.cardStatus.setVisibility(View.VISIBLE)
            // Status codes map to badges: "1" is pending and "2" is in progress (both blue), "3"
            // is approved (green), and "4" is rejected (red).
            if (item.processStatus=="1") {
                holder.binding.textStatus.setText("待审批")
                holder.binding.textStatus.setTextColor(getCompatColor(holder.itemView.context, R.color.color_1556AD))
                holder.binding.cardStatus.setStrokeColor(getCompatColor(holder.itemView.context, R.color.color_1556AD))
            } else if (item.processStatus=="3") {
                holder.binding.textStatus.setText("已审批")
                holder.binding.textStatus.setTextColor(getCompatColor(holder.itemView.context, R.color.color_00a858))
                holder.binding.cardStatus.setStrokeColor(getCompatColor(holder.itemView.context, R.color.color_00a858))
            } else if (item.processStatus=="4") {
                holder.binding.textStatus.setText("已驳回")
                holder.binding.textStatus.setTextColor(getCompatColor(holder.itemView.context, R.color.color_D90C35))
                holder.binding.cardStatus.setStrokeColor(getCompatColor(holder.itemView.context, R.color.color_D90C35))
            } else if (item.processStatus=="2") {
                holder.binding.textStatus.setText("审批中")
                holder.binding.textStatus.setTextColor(getCompatColor(holder.itemView.context, R.color.color_1556AD))
                holder.binding.cardStatus.setStrokeColor(getCompatColor(holder.itemView.context, R.color.color_1556AD))
            } else {
                holder.binding.cardStatus.setVisibility(View.INVISIBLE)
            }
            // A recycled card may still hold the child rows of an earlier plan, so they are
            // removed before this plan's applyItems are added; null applyItems leave no rows.
            holder.binding.childList.removeAllViews()
            item.applyItems?.forEach {
                ChildTravelViewHolder.create(holder.binding.childList).bindData(it)
            }
        }

    }
    /**
     * Wraps the plan card layout's view binding so that convert can reach the card's views.
     */
    class TravelViewHolder(itemView: View):BaseViewHolder(itemView){
        val binding: ItemTravelPlanLayoutBinding = ItemTravelPlanLayoutBinding.bind(itemView)
    }
}
