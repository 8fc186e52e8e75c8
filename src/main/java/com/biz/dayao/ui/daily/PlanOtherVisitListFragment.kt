/*
 * Shows a searchable, paged list of clients for unplanned visits, with one tab per client kind,
 * and starts a visit flow when a row is tapped. Every search first asks QueryLocUtil for the
 * current location, then hands the location, search text, date and drawer filter values to the
 * view model, whose list LiveData replaces the adapter data. Tapping a row runs a chain of view
 * model calls, each fired by the observer of the previous one's LiveData: createPlan (only for
 * rows with no visit status), then visitStep, then visitStepStatus. The last observer opens either
 * the sign-in screen or the step list. Throughout that chain, selectedItem and selectedConfig
 * carry the tapped row and its step config from one observer to the next.
 */
package com.biz.dayao.ui.daily

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit

import com.amap.api.maps.model.LatLng
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentPlanOtherVisitListLayoutBinding
import com.biz.dayao.databinding.ItemPlanOtherVisitLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditFragment
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.ui.daily.visit.SignInFragment
import com.biz.dayao.ui.daily.visit.VisitStepListFragment
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.MapDialogUtil
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fills in the base fragment's hooks: getLayout supplies the layout, initView wires views and
 * observers, initData sets the starting count text, and search(selectedDate) is the entry point
 * for a date change.
 */
class PlanOtherVisitListFragment : BaseDailyFragment<PlanOtherVisitListViewModel>() {
    lateinit var binding: FragmentPlanOtherVisitListLayoutBinding

    /**
     * Text from the search box. It stays null until the first submit and becomes an empty string
     * when the box is cleared; search() copies it into the view model's clientName each time.
     */
    private var searchKey: String? = null
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }
    private val mFilterFragment: PlanOtherVisitFilterFragment by lazy { PlanOtherVisitFilterFragment() }
    private lateinit var mTerminalDetailEditViewModel: TerminalDetailEditViewModel

    /**
     * The row tapped last. Its id is overwritten with the id returned by createPlan, and the
     * step-status request and the screen that opens afterwards both read it, so it has to stay the
     * same until the chain finishes.
     */
    private var selectedItem: PlanVisitListItemEntity? = null
    /**
     * Holds the first entry of the visitStep result; the sign-in mapping is looked up in it and it
     * is passed on as KEY_PARAM3.
     */
    private var selectedConfig: VisitConfigEntity? = null

    /**
     * Created on first use, either by search() or by the address click, and then reused by both.
     */
    private var mQueryLocUtil: QueryLocUtil? = null

    /**
     * The view models are created here, before the view exists, so that initView can observe their
     * LiveData straight away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(PlanOtherVisitListViewModel::class.java)
        mTerminalDetailEditViewModel =
            registerViewModel(TerminalDetailEditViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(mTerminalDetailEditViewModel)

        binding = FragmentPlanOtherVisitListLayoutBinding.bind(requireView())

        // The search view's inner text field is looked up by a helper; if none is found, styling
        // is skipped and the defaults stay.
        val searchText = SearchViewUtil.findTextView(binding.searchView)
        searchText?.let {
            it.setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            it.setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        binding.openMap.onClick{
            IntentBuilder.Builder().startParentActivity(requireActivity(),PlanOtherTerminalMapFragment::class.java)
        }

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Every row gets transparent left, right and bottom lines of 14, 14 and 12, so the
        // decoration only adds spacing and draws nothing visible.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(14f, 14f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider? {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        left,
                        0f,
                        0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottom,
                        0f,
                        0f
                    ).create()
            }
        })
        adapter.setEmptyView(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.layout_empty, binding.list, false
            )
        )
        binding.list.adapter = adapter
        adapter.addChildClickViewIds(R.id.phone,R.id.terminalAddress)
        // The guard before each action shows a toast and returns, so neither the dialer nor the
        // map is ever opened with missing data.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when(view.id){
                R.id.phone -> {
                    if (TextUtils.isEmpty(item?.clientPhone)) {
                        ToastUtils.showLong("电话号码异常")
                        return@setOnItemChildClickListener
                    }
                    Utils.phone(requireContext(),item?.clientPhone)
                }
                R.id.terminalAddress -> {
                    // A map dialog needs a non-empty address plus both coordinates; if any of them
                    // is missing, the handler stops. Otherwise it fetches the current location and
                    // passes it to the dialog as the start point and the row's coordinates as the
                    // destination.
                    if (TextUtils.isEmpty(item?.clientAddress) || item?.latitude == null || item.longitude == null) {
                        ToastUtils.showLong("地址信息异常")
                        return@setOnItemChildClickListener
                    }
                    if (mQueryLocUtil == null) {
                        mQueryLocUtil = QueryLocUtil(requireActivity())
                    }
                    mQueryLocUtil!!.queryLoc {
                        MapDialogUtil.showMapDialog(requireContext(),
                            item.clientAddress.orEmpty(),
                            LatLng(it.latitude, it.longitude),
                            LatLng(item.latitude?.toDouble() ?: 0.0, item.longitude?.toDouble() ?: 0.0))
                    }
                }
            }
        }
        // Only one visit may be open at a time. For example, with row A in status "1" and row B in
        // status "2", tapping B shows a toast and stops, while tapping A carries on. If no loaded
        // row is in status "1", any row carries on.
        adapter.setOnItemClickListener { _, _, position ->
            //开始拜访
            selectedItem = adapter.getItem(position)
            if (selectedItem?.visitStatus != "1" && adapter.existsVisit()) {
                ToastUtils.showLong("已存在拜访中的数据，请先完成该拜访")
                return@setOnItemClickListener
            }
            // A row with no visit status has no plan yet, so createPlan runs first and its
            // observer continues with visitStep. A row with a status goes straight to visitStep.
            if (selectedItem?.visitStatus.isNullOrEmpty()) {
                setProgressVisible(true)
                mViewModel.createPlan(selectedItem?.clientCode, selectedItem?.clientType)
            } else {
                setProgressVisible(true)
                mViewModel.visitStep(selectedItem?.clientType)
            }
        }
        // Load-more starts disabled. It is switched on only when a list response reports
        // isLoadMore, so the first page has to arrive before scrolling can ask for more.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.planOtherVisitListMore()
        }
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.iconMoreFist?.onClick {
            binding.list.smoothScrollToPosition(0)
        }
        binding.iconAdd?.onClick {
            TerminalDetailEditFragment.startAdd(this,mTerminalDetailEditViewModel)
        }
        binding.iconAdd.visibility = View.GONE

        // The "back to top" button appears once the estimated scroll offset from getScollYDistance
        // passes 90dp, and hides again below that.
        binding.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (getScollYDistance() > Utils.dip2px(
                        requireContext(),
                        90f
                    )
                ) {
                    binding.iconMoreFist?.visibility = View.VISIBLE
                } else {
                    binding.iconMoreFist?.visibility = View.GONE
                }
            }
        })
        // Submitting stores the text and searches. Returning false leaves the SearchView's default
        // submit handling in place.
        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                searchKey = p0
                search()
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // Clearing the box runs a search with an empty key, so the full list comes back
                // without needing a submit.
                if (TextUtils.isEmpty(p0)) {
                    //搜索文本框清空 视为取消搜索 主动搜索一次
                    searchKey = ""
                    search()
                }
                return false
            }
        })

        // The first tab is set up and the view model is put in terminal mode before the listener
        // is attached, so this setup does not run a search. The first list load comes from
        // search(selectedDate) or the filter event instead.
        binding.tabLayout?.apply {

            removeAllTabs()
            adapter.isHideIcon = false
            val tab = newTab().setText("终端")
            tab.select()
            addTab(tab)
            mViewModel.isTerminal = true
            binding.searchView.queryHint = "请输入终端名称"
            addTab(newTab().setText("经销商"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tab position 0 means terminal mode: rows show the icon, index and tags. Any
                // other tab switches to the second kind, which hides them. Either way the list
                // scrolls to the top and a new search runs for that mode.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab?.position == 0) {
                        adapter.isHideIcon = false
                        mViewModel.isTerminal = true
                        binding.searchView.queryHint = "请输入终端名称"
                    } else {
                        adapter.isHideIcon = true
                        mViewModel.isTerminal = false
                        binding.searchView.queryHint = "请输入经销商名称"
                    }
                    binding.list.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }

        // A first-page result replaces all rows (a null records list gives an empty list).
        // Load-more is enabled only if the response says more pages exist, and the count label is
        // chosen by the current mode.
        mViewModel.planVisitListLiveData.observe(this) {
            setProgressVisible(false)

            adapter.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
            if (mViewModel.isTerminal) {
                binding.countText.text = "终端数量：${it.total}"
            } else {
                binding.countText.text = "经销商数量：${it.total}"
            }
        }
        // A later page is appended to the rows already loaded, and the same isLoadMore flag
        // decides whether to keep paging or show the end state.
        mViewModel.planVisitListMoreLiveData.observe(this) {
            adapter.addData(it.records ?: Lists.newArrayList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // The response is read as a JSON object holding visitPlanDetailId. That value becomes
        // selectedItem's id so that visitStepStatus queries the new plan. If the field is missing
        // or not a string, the exception is caught and the chain stops with the progress hidden.
        mViewModel.createPlanLiveData.observe(this) {
            try {
                val id = it.asJsonObject.get("visitPlanDetailId").asString
                LogUtil.print("visitPlanDetailId:${id}")
                selectedItem?.id = id
                LogUtil.print("id:${this@PlanOtherVisitListFragment.id}")
                setProgressVisible(true)
                mViewModel.visitStep(selectedItem?.clientType)
            } catch (e: Exception) {
                setProgressVisible(false)
            }
        }
        // An empty or null step list hides the progress and stops. Otherwise only the first config
        // is kept, and the step status is requested for the selected row's id.
        mViewModel.visitStepLiveData.observe(this) {
            //获取拜访步骤对应配置信息
            if (it.isNullOrEmpty()) {
                setProgressVisible(false)
                error("未获取到步骤数据")
                return@observe
            }
            setProgressVisible(true)
            selectedConfig = it[0]
            mViewModel.visitStepStatus(selectedItem?.id)
        }
        // The list is refreshed first so row statuses update. A row already in status "2" goes
        // straight to the step list, without a sign-in mapping.
        mViewModel.visitStepStatusLiveData.observe(this) {
            //获取步骤状态
            search()
            setProgressVisible(false)
            if (selectedItem?.visitStatus == "2") {
                IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem)
                    .putExtra("KEY_PARAM3", selectedConfig)
                    .putExtra("KEY_TYPE", mViewModel.visitType)
                    .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
                return@observe
            }
            // This is the first form mapping flagged as sign-in. If one exists and the status list
            // contains an entry with the same formCode, sign-in is taken as done and the step list
            // opens with that mapping.
            val mapping =
                selectedConfig?.formMappings?.firstOrNull { mapping -> mapping.isSignIn == true }
            if (mapping != null) {
                it?.forEach { item ->
                    //检查是否已签到
                    if (item.formCode == mapping.formCode) {
                        IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem)
                            .putExtra("KEY_PARAM2", mapping)
                            .putExtra("KEY_PARAM3", selectedConfig)
                            .putExtra("KEY_TYPE", mViewModel.visitType)
                            .startParentActivity(requireActivity(), VisitStepListFragment::class.java)
                        return@observe
                    }
                }
            }
            // Reached when there is no sign-in mapping or no matching status entry, so the sign-in
            // screen opens; KEY_PARAM2 may be null here.
            IntentBuilder.Builder().putExtra("KEY_PARAM1", selectedItem)
                .putExtra("KEY_PARAM2", mapping)
                .putExtra("KEY_PARAM3", selectedConfig)
                .putExtra("KEY_TYPE", mViewModel.visitType)
                .startParentActivity(requireActivity(), SignInFragment::class.java)
        }
        initFilter()
        binding.filter?.onClick {
            filterShow()
        }

        // The three dictionaries fill the adapter's code-to-name maps, and each setter redraws all
        // rows so labels show up even if the list arrived first.
        mViewModel.dictData("mdm_terminal_level") { list ->
            adapter.setLevelDictList(list)
        }
        mViewModel.dictData("mdm_terminal_status") { list ->
            adapter.setStatusDictList(list)
        }
        mViewModel.dictData("customer_channel_erp") { list ->
            adapter.setChannelDictList(list)
        }
    }

    /**
     * The search only runs after a location fix. Until the location callback fires, the progress
     * stays visible and the view model's coordinates keep their old values.
     */
    fun search() {
        mViewModel.clientName = searchKey
        setProgressVisible(true)
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(requireActivity())
        }
        mQueryLocUtil!!.queryLoc {
            mViewModel.latitude = it.latitude
            mViewModel.longitude = it.longitude
            mViewModel.planOtherVisitList()
        }
    }

    /**
     * A date change stores the date in the view model and runs a normal search with the current
     * text and filters.
     */
    override fun search(selectedDate: String?) {
        mViewModel.queryDate = selectedDate
        search()
    }

    /**
     * The filter panel is added into filterDailyFrame by the fragment manager that hosts this
     * fragment. The drawer that holds that frame is looked up in the parent fragment's view in
     * filterShow and filterHide.
     */
    private fun initFilter() {
        //侧滑筛选界面初始化
        val tag = mFilterFragment.javaClass.simpleName
        fragmentManager?.beginTransaction()?.add(R.id.filterDailyFrame, mFilterFragment, tag)
            ?.commitAllowingStateLoss()
    }

    /**
     * Posts DailyFilterShowEvent, then opens the parent's drawer on the filter frame if it is not
     * already open and unlocks it. If the parent view has no such frame, only the event is sent.
     */
    private fun filterShow() {
        EventBus.getDefault().post(DailyFilterShowEvent())

        val mDrawerLayout = parentFragment?.view?.findViewById<DrawerLayout>(R.id.drawerDaily)
        var mFilterFragmentView = parentFragment?.view?.findViewById<FrameLayout>(R.id.filterDailyFrame)

        if (mFilterFragmentView != null) {
            if (mDrawerLayout?.isDrawerOpen(mFilterFragmentView) != true) {
                mDrawerLayout?.openDrawer(mFilterFragmentView)
                mDrawerLayout?.requestFocus()
                mDrawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
    }

    /**
     * Closes the drawer only if the filter frame is found and currently open.
     */
    private fun filterHide() {
        val mDrawerLayout = parentFragment?.view?.findViewById<DrawerLayout>(R.id.drawerDaily)
        var mFilterFragmentView = parentFragment?.view?.findViewById<FrameLayout>(R.id.filterDailyFrame)

        if (mFilterFragmentView != null) {
            if (mDrawerLayout?.isDrawerOpen(mFilterFragmentView) == true) {
                mDrawerLayout?.closeDrawer(mFilterFragmentView)
            }
        }
    }

    /**
     * The drawer is always closed. Filter values are copied into the view model and a new search
     * runs only when the event has isSearch set; otherwise the previous filters stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: PlanOtherVisitFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.apply {
                terminalStatus = event.terminalStatus
                firstChannelCode = event.firstChannelCode
                firstChannelName = event.firstChannelName
                isAct = event.isAct
                isFreezer = event.isFreezer
                isDistribution = event.isDistribution
                terminalLevel = event.terminalLevel
                customerName = event.customerName
            }
            search()
        }
    }

    /**
     * Estimates the scroll offset by treating every row above the first visible one as the same
     * height as that row. For example, first visible position 3, height 200px and top -50 gives
     * 3*200 - (-50) = 650. If no layout manager or view is found, the value is 0.
     */
    fun getScollYDistance(): Int {
        val layoutManager: LinearLayoutManager? =
            binding.list?.layoutManager as? LinearLayoutManager?
        val position: Int = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val firstVisiableChildView: View? = layoutManager?.findViewByPosition(position)
        val itemHeight: Int = firstVisiableChildView?.height ?: 0
        return position * itemHeight - (firstVisiableChildView?.top ?: 0)
    }

    override fun getLayout(): Int = R.layout.fragment_plan_other_visit_list_layout

    /**
     * Sets the starting count label to zero before the first response arrives.
     */
    override fun initData() {
        binding.countText?.text = "终端数量：0"
    }

    /**
     * Fills one row from an item. The three maps turn dictionary codes into display names, and
     * isHideIcon switches between the terminal layout and the other layout.
     */
    class PlanVisitViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemPlanOtherVisitLayoutBinding =
            ItemPlanOtherVisitLayoutBinding.bind(itemView)

        fun bindData(
            data: PlanVisitListItemEntity,
            isHideIcon: Boolean,
            mapStatus: HashMap<String, String>,
            mapLevel: HashMap<String, String>,
            mapChannel: HashMap<String, String>
        ) {
            // The index shown is 1-based, taken from the holder's current layout position.
            binding.textIndex.text = (layoutPosition + 1).getNonNullString()
            Glide.with(binding.icon)
                .load(data.shopImagePath)
                .placeholder(R.mipmap.icon_client_logo)
                .into(binding.icon)

            binding.terminalName.text = data.clientName.getNonNullString()
            binding.cardStatus.visibility = View.VISIBLE
            // Statuses "1", "2" and "3" each get their own color for the card outline and text,
            // and the text for "1" and "2" depends on the reviewer role. Any other value,
            // including null, hides the card and resets its color and text.
            when (data.visitStatus) {
                "1" -> {
                    binding.cardStatus?.strokeColor =
                        itemView.context.resources.getColor(R.color.color_1556AD)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_1556AD))
                    if (Global.instance().roleReviewManager()) {
                        binding.textStatus?.text = "稽查中"
                    } else {
                        binding.textStatus?.text = "拜访中"
                    }
                }
                "2" -> {
                    binding.cardStatus?.strokeColor =
                        itemView.context.resources.getColor(R.color.color_00763E)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_00763E))
                    if (Global.instance().roleReviewManager()) {
                        binding.textStatus?.text = "已稽查"
                    } else {
                        binding.textStatus?.text = "已拜访"
                    }
                }
                "3" -> {
                    binding.cardStatus?.strokeColor =
                        itemView.context.resources.getColor(R.color.color_D90C35)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_D90C35))
                    binding.textStatus?.text = "异常"
                }
                else -> {
                    binding.cardStatus.visibility = View.GONE
                    binding.cardStatus?.strokeColor =
                        itemView.context.resources.getColor(R.color.color_333333)
                    binding.textStatus?.setTextColor(itemView.context.resources.getColor(R.color.color_333333))
                    binding.textStatus?.text = ""
                }
            }

            // A status or level label is added only when the row has a code that is a key in the
            // matching dictionary, so rows show no label until the dictionaries load.
            val builder = SimplifySpanBuild()
            if (!data.terminalStatus.isNullOrEmpty() && mapStatus.containsKey(data.terminalStatus)) {
                builder.append(
                    SpecialLabelUnit(
                        mapStatus[data.terminalStatus] ?: "",
                        itemView.context.resources.getColor(R.color.color_1556AD),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_201556AD)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f)).setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                ).append("|")
            }

            if (!data.terminalLevel.isNullOrEmpty() && mapLevel.containsKey(data.terminalLevel)) {
                builder.append(
                    SpecialLabelUnit(
                        mapLevel[data.terminalLevel] ?: "",
                        itemView.context.resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_20FF7700)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f)).setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                ).append("|")
            }
            // Tags with type "freezer" use the green style and every other tag uses the orange
            // style. Each tag is followed by a "|" separator.
            data.tagList?.let { list ->
                list.forEach { tag ->
                    if (tag.tagType == "freezer") {
                        builder.append(
                            SpecialLabelUnit(
                                tag.tagDescription ?: "",
                                itemView.context.resources.getColor(R.color.color_00a858),
                                Utils.dip2px(itemView.context, 10f),
                                itemView.context.resources.getColor(R.color.color_2000a858)
                            )
                                .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                                .setPadding(Utils.dip2px(itemView.context, 2f)).setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                        )
                    } else {
                        builder.append(
                            SpecialLabelUnit(
                                tag.tagDescription ?: "",
                                itemView.context.resources.getColor(R.color.color_FF7700),
                                Utils.dip2px(itemView.context, 10f),
                                itemView.context.resources.getColor(R.color.color_20FF7700)
                            )
                                .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                                .setPadding(Utils.dip2px(itemView.context, 2f)).setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                        )
                    }
                    builder.append("|")
                }
            }
            // With a transparent text color, the plain "|" separators become invisible gaps, while
            // each label unit draws with its own colors.
            binding.tagText?.setTextColor(Color.TRANSPARENT)
            binding.tagText?.text = builder.build()
            binding.terminalChannel?.text = data.firstChannelName ?: ""
            binding.terminalAddress?.text = data.clientAddress ?: ""
            binding.terminalDistance?.text = "${data.distance ?: ""}m"
            // In the non-terminal layout, the index, image and tags are hidden, the channel name
            // comes from mapChannel keyed by channel (null is looked up as an empty string, and a
            // miss gives an empty string), and the address comes from address instead of
            // clientAddress.
            if (isHideIcon) {
                binding.textIndex?.visibility = View.GONE
                binding.icon?.visibility = View.GONE
                binding.terminalChannelTitle?.text = "授权渠道:"
                binding.tagText?.visibility = View.GONE
                binding.terminalChannel?.text = if (mapChannel.containsKey(data.channel ?: "")) mapChannel[data.channel ?: ""] ?: "" else ""
                binding.terminalAddress?.text = data.address ?: ""
            } else {
                binding.terminalChannelTitle?.text = "终端渠道:"
                binding.textIndex?.visibility = View.VISIBLE
                binding.icon?.visibility = View.VISIBLE
                binding.tagText?.visibility = View.VISIBLE
                binding.terminalChannel?.text = data.firstChannelName ?: ""
                binding.terminalAddress?.text = data.clientAddress ?: ""
            }
        }
    }

    /**
     * Keeps the dictionary maps and the layout flag that each bind reads. The fragment toggles
     * isHideIcon before searching, so rows redraw in the new mode when the new data replaces the
     * old.
     */
    private class DataAdapter :
        BaseQuickAdapter<PlanVisitListItemEntity, PlanVisitViewHolder>(R.layout.item_plan_other_visit_layout),
        LoadMoreModule {
            var isHideIcon: Boolean = false
            var mapStatus = HashMap<String, String>()
            var mapLevel = HashMap<String, String>()
            var mapChannel = HashMap<String, String>()

        /**
         * Each setter clears its map before refilling it. Null codes and values are stored as
         * empty strings, and with duplicate codes the last entry wins.
         */
        fun setStatusDictList(list: List<DictEntity>?) {
            mapStatus.clear()
            list?.forEach { mapStatus.put(it.dictCode ?: "", it.dictValue ?: "") }
            notifyDataSetChanged()
        }

        fun setLevelDictList(list: List<DictEntity>?) {
            mapLevel.clear()
            list?.forEach { mapLevel.put(it.dictCode ?: "", it.dictValue ?: "") }
            notifyDataSetChanged()
        }

        fun setChannelDictList(list: List<DictEntity>?) {
            mapChannel.clear()
            list?.forEach { mapChannel.put(it.dictCode ?: "", it.dictValue ?: "") }
            notifyDataSetChanged()
        }

        /**
         * Each bind passes the adapter's current flag and maps, so changes to them show up once
         * rows are redrawn.
         */
        override fun convert(holder: PlanVisitViewHolder, item: PlanVisitListItemEntity) {
            addChildClickViewIds(R.id.phone)
            holder.bindData(item,isHideIcon,mapStatus, mapLevel, mapChannel)
        }

        /**
         * Looks only at rows already loaded, so a status "1" row on a page not yet fetched is not
         * counted.
         */
        fun existsVisit(): Boolean {
            return data.filter {
                it.visitStatus == "1"
            }.size > 0
        }
    }
}
