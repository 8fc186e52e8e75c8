/*
 * Shows a searchable, paged list of visit records under two tabs, and opens the visit step screen
 * for a tapped record. initView wires the views and observers. initData then calls search after a
 * short delay, and search asks VisitCompleteListViewModel for the first page. Results come back
 * through planVisitListLiveData, which replaces the rows, and planVisitListMoreLiveData, which
 * appends them. A tap stores selectedItem and runs a two-step lookup on otherViewModel: first the
 * steps, then the step status. When the status arrives, VisitStepListFragment is launched.
 * Switching tabs flips both mViewModel.isTerminal and adapter.isHideIcon before reloading.
 */
package com.biz.dayao.ui.daily

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit

import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCompleteListLayoutBinding
import com.biz.dayao.databinding.ItemPlanOtherVisitLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.VisitStepListFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout

/**
 * Uses two view models: mViewModel, set up by initViewModel, drives the list and the dictionaries,
 * while otherViewModel handles only the step lookup that follows a tap.
 */
class VisitCompleteListFragment : BaseLiveDataFragment<VisitCompleteListViewModel>() {
    /**
     * Lazy, so the adapter is built on first use inside initView and is shared by the list, the
     * listeners and the observers.
     */
    private val adapter by lazy { DataAdapter() }
    lateinit var binding: FragmentVisitCompleteListLayoutBinding
    lateinit var otherViewModel: PlanOtherVisitListViewModel
    /**
     * selectedItem and selectedConfig carry state across the asynchronous tap chain. Both are
     * written when results arrive and read when the next result arrives, so a second tap before
     * the chain ends overwrites the first one's values.
     */
    private var selectedItem: PlanVisitListItemEntity? = null
    private var selectedConfig: VisitConfigEntity? = null
    private var searchKey: String? = null

    /**
     * Both view models are obtained here, before initView runs, because initView subscribes to
     * their LiveData right away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitCompleteListViewModel::class.java)
        otherViewModel = registerViewModel(PlanOtherVisitListViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(otherViewModel)
        val title = activity?.intent?.getStringExtra("KEY_TITLE") ?: ""
        setTitle(title)
        // Binds to the root view that already exists, so the layout from getLayout must be
        // inflated before initView runs.
        binding = FragmentVisitCompleteListLayoutBinding.bind(requireView())

        // The inner text view may not be found, in which case the styling is simply skipped.
        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // The decoration draws only transparent lines, so it acts as spacing: 14 on the left and
        // right and 12 below every row, because getDivider ignores the position.
        binding.list.addItemDecoration(object :
            Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(14f, 14f, 12f)
            }

            private fun divider(
                left: Float,
                right: Float,
                bottom: Float
            ): Y_Divider? {
                val divider: Y_Divider = Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), left, 0.0f, 0.0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), right, 0.0f, 0.0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                        ), bottom, 0.0f, 0.0f
                    )
                    .create()
                return divider
            }
        })
        // Shown by the adapter whenever its data is empty, for example after a search that returns
        // no records.
        adapter.setEmptyView(
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, binding.list, false)
        )
        binding.list.adapter = adapter
        // Starts the tap chain: the progress indicator stays on until the visitStep result
        // arrives, and that result then requests visitStepStatus for the same item.
        adapter.setOnItemClickListener { _, _, position ->
            selectedItem = adapter.getItem(position)
            setProgressVisible(true)
            otherViewModel.visitStep(selectedItem?.clientType)
        }
        // Fetches the next page when the user scrolls to the end, but paging stays disabled until
        // a first-page result reports isLoadMore.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.planOtherVisitListMore()
        }
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.isEnableLoadMore = false
        // Back-to-top button; its visibility is driven by the scroll listener below.
        binding.iconMoreFist?.onClick {
            binding.list?.smoothScrollToPosition(0)
        }
        binding.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Shows the button once the estimated offset passes 90dp converted to pixels; at
                // or below that it is hidden.
                if (getScollYDistance() > Utils.dip2px(requireContext(), 90f)) {
                    binding.iconMoreFist?.visibility = View.VISIBLE;
                } else {
                    binding.iconMoreFist?.visibility = View.GONE;
                }
            }
        }
        )
        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Stores the query and reloads from the first page; returning false leaves
            // SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only clearing the field triggers a reload, with the key reset to an empty
                // string; typing non-empty text does nothing until submit.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        // Rebuilds the tabs and selects the first one before the listener is attached, so setup
        // itself does not start a search; isTerminal and isHideIcon are set to match that first
        // tab.
        binding.tabLayout?.apply {
            removeAllTabs()
            adapter?.isHideIcon = false
            val terminal = newTab().setText("终端").also { it.select() }
            addTab(terminal)
            mViewModel.isTerminal = true
            val jingxiao = newTab().setText("经销商")
            addTab(jingxiao)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 shows icons and marks the terminal list; any other tab hides
                    // icons and clears isTerminal, and the list is then reset to the top and
                    // reloaded.
                    if (tab?.position == 0) {
                        adapter?.isHideIcon = false
                        mViewModel.isTerminal = true
                    } else {
                        adapter?.isHideIcon = true
                        mViewModel.isTerminal = false
                    }
                    binding.list?.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }

        // A first-page result replaces all rows, and null records become an empty list so the
        // empty view appears. isLoadMore decides whether paging continues or is closed with
        // loadMoreEnd.
        mViewModel.planVisitListLiveData.observe(this) {
            setProgressVisible(false)
            adapter.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }

        }
        // A next-page result appends rows with the same paging rule as the first page, but does
        // not touch the progress indicator.
        mViewModel.planVisitListMoreLiveData.observe(this) {
            adapter.addData(it.records ?: Lists.newArrayList())
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        otherViewModel.visitStepLiveData.observe(this) {
            setProgressVisible(false)
            // An empty or null step list stops the chain here; otherwise only the first config is
            // kept and the status lookup follows.
            if (it.isNullOrEmpty()) {
                error("未获取到步骤数据")
            } else {
                selectedConfig = it[0]
                otherViewModel.visitStepStatus(selectedItem?.id)
            }
        }
        // The status value itself is not read; its arrival alone launches the step screen with the
        // stored item, config and the view model's visit type.
        otherViewModel.visitStepStatusLiveData.observe(this) {
            IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem)
                .putExtra("KEY_PARAM3", selectedConfig)
                .putExtra("KEY_TYPE", mViewModel.visitType)
                .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
        }
        // Loads the two dictionaries by code; each callback refills the matching adapter map,
        // which redraws the rows.
        mViewModel.dictData("mdm_terminal_level") {
            adapter.setLevelDictList(it)
        }
        mViewModel.dictData("mdm_terminal_status") {
            adapter.setStatusDictList(it)
        }
    }

    // Approximate vertical scroll offset, derived from the first visible item's height and top
    fun getScollYDistance(): Int {
        var position = 0;
        var firstVisiableChildView: View? = null;
        var itemHeight = 0;
        val layoutManager = binding.list?.layoutManager;
        if (layoutManager is LinearLayoutManager) {
            position = layoutManager.findFirstVisibleItemPosition();
            firstVisiableChildView = layoutManager.findViewByPosition(position);
            itemHeight = firstVisiableChildView?.height ?: 0;
            return position * itemHeight - (firstVisiableChildView?.top ?: 0);
        }
        return 0;
    }

    /**
     * Always restarts from the first page; the progress indicator it shows is hidden by the
     * planVisitListLiveData observer.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.planOtherVisitList()
    }

    /**
     * Posted on the fragment's view with a 400 ms delay instead of running at once.
     */
    override fun initData() {
        requireView().postDelayed({
            search()
        }, 400)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_complete_list_layout
    }

    class PlanVisitViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemPlanOtherVisitLayoutBinding.bind(itemView)
        fun bindData(
            data: PlanVisitListItemEntity,
            isHideIcon: Boolean,
            mapStatus: HashMap<String, String>,
            mapLevel: HashMap<String, String>
        ) {
            binding.apply {
                // Numbering is 1-based and zero-padded to two digits: position 0 shows "01", and
                // position 9 shows "10".
                textIndex?.text =
                    if ((adapterPosition + 1) < 10) {
                        "0${adapterPosition + 1}"
                    } else {
                        "${adapterPosition + 1}"
                    }
                icon?.let { Glide.with(it).load(R.mipmap.ic_login_flag).into(it) }
                terminalName?.text = data.clientName ?: ""
                cardStatus.visibility = View.VISIBLE
                // Visit status codes "0" to "3" each pick a color for the card stroke and the
                // label text; any other value, including null, hides the card and blanks the
                // label.
                when (data.visitStatus) {
                    "0" -> {
                        cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_FF7700)
                        textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_FF7700))
                        textStatus?.text = "待拜访"
                    }
                    "1" -> {
                        cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_1556AD)
                        textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_1556AD))
                        textStatus?.text = "拜访中"
                    }
                    "2" -> {
                        cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_00763E)
                        textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_00763E))
                        textStatus?.text = "已拜访"
                    }
                    "3" -> {
                        cardStatus?.strokeColor = itemView.context.resources.getColor(R.color.color_D90C35)
                        textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_D90C35))
                        textStatus?.text = "异常"
                    }
                    else -> {
                        cardStatus.visibility = View.GONE
                        cardStatus?.strokeColor =
                            itemView.context.resources.getColor(R.color.color_333333)
                        textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_333333))
                        textStatus?.text = ""
                    }
                }
                // Builds a single line of labels in this order: terminal status, then level, then
                // each tag, with "|" after each one. Status and level are added only when their
                // code is non-empty and present in its dictionary, so they stay hidden until the
                // dictionaries load.
                val spannable = SimplifySpanBuild()
                if (!TextUtils.isEmpty(data.terminalStatus)
                    && mapStatus.containsKey(data.terminalStatus)
                ) {
                    spannable.append(
                        SpecialLabelUnit(
                            mapStatus.get(data.terminalStatus) ?: "",
                            itemView.context.resources.getColor(R.color.color_1556AD),
                            Utils.dip2px(itemView.context, 10f).toFloat(),
                            itemView.context.resources.getColor(R.color.color_201556AD)
                        ).setLabelBgRadius(Utils.dip2px(itemView.context, 2f).toFloat())
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                        .append("|")
                }
                if (!TextUtils.isEmpty(data.terminalLevel)
                    && mapLevel.containsKey(data.terminalLevel)
                ) {
                    spannable.append(
                        SpecialLabelUnit(
                            mapLevel.get(data.terminalLevel) ?: "",
                            itemView.context.resources.getColor(R.color.color_FF7700),
                            Utils.dip2px(itemView.context, 10f).toFloat(),
                            itemView.context.resources.getColor(R.color.color_20FF7700)
                        ).setLabelBgRadius(Utils.dip2px(itemView.context, 2f).toFloat())
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                        .append("|")
                }

                data.tagList?.forEach {
                    // Tags whose tagType is "freezer" get green colors; every other tag type gets
                    // orange.
                    if (it.tagType == "freezer") {
                        spannable.append(
                            SpecialLabelUnit(
                                it.tagDescription ?: "",
                                itemView.context.resources.getColor(R.color.color_00a858),
                                Utils.dip2px(itemView.context, 10f).toFloat(),
                                itemView.context.resources.getColor(R.color.color_2000a858)
                            )
                                .setLabelBgRadius(Utils.dip2px(itemView.context, 2f).toFloat())
                                .setPadding(Utils.dip2px(itemView.context, 2f))
                                .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                        )
                    } else {
                        spannable.append(
                            SpecialLabelUnit(
                                it.tagDescription ?: "",
                                itemView.context.resources.getColor(R.color.color_FF7700),
                                Utils.dip2px(itemView.context, 10f).toFloat(),
                                itemView.context.resources.getColor(R.color.color_20FF7700)
                            ).setLabelBgRadius(Utils.dip2px(itemView.context, 2f).toFloat())
                                .setPadding(Utils.dip2px(itemView.context, 2f))
                                .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                        )
                    }
                    spannable.append("|")
                }
                // The plain "|" separators take the TextView's transparent color and act as gaps,
                // while each label unit draws its own colors.
                tagText?.setTextColor(Color.TRANSPARENT)
                tagText?.text = spannable.build()
                terminalChannel.text = data.clientRoute ?: ""
                terminalAddress.text = data.clientAddress ?: ""
                // A null distance still renders the unit, showing just "m".
                terminalDistance.text = "${data.distance ?: ""}m"

                // The second tab hides the index, icon and tags and changes the channel title; the
                // first tab shows the index, icon and tags again.
                if (isHideIcon) {
                    textIndex?.visibility = View.GONE
                    icon?.visibility = View.GONE
                    terminalChannelTitle?.text = "授权渠道:"
                    tagText?.visibility = View.GONE
                } else {
                    textIndex?.visibility = View.VISIBLE
                    icon?.visibility = View.VISIBLE
                    tagText?.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Mixing in LoadMoreModule is what gives the adapter a non-null loadMoreModule for paging.
     */
    private class DataAdapter() :
        BaseQuickAdapter<PlanVisitListItemEntity, PlanVisitViewHolder>(R.layout.item_plan_other_visit_layout),
        LoadMoreModule {
        var isHideIcon = false
        /**
         * Both maps go from dictCode to dictValue. Null codes or values are stored as empty
         * strings, and for a duplicate code the last entry wins.
         */
        var mapStatus = HashMap<String, String>()
        var mapLevel = HashMap<String, String>()

        fun setStatusDictList(list: List<DictEntity>?) {
            // Clears the map before refilling it, so each call fully replaces the previous
            // dictionary; a null list leaves the map empty.
            mapStatus.clear()
            list?.forEach {
                mapStatus.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            notifyDataSetChanged()
        }

        fun setLevelDictList(list: List<DictEntity>?) {
            mapLevel.clear()
            list?.forEach {
                mapLevel.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: PlanVisitViewHolder, item: PlanVisitListItemEntity) {
            // Reads isHideIcon and the maps at bind time, so changes to them show only on rows
            // that are bound again after the change.
            holder.bindData(item, isHideIcon, mapStatus, mapLevel)
        }

    }
}
