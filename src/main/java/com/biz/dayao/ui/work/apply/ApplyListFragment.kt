/*
 * Shows a paged list of report applications with two scope tabs, keyword search, a drawer filter,
 * pull-to-refresh and load-more. Tab changes, search submit or clear, pull-to-refresh, filter
 * events, status events and one delayed call at start all go through search(), which copies the
 * keyword into the view model and calls applyList(). The view model answers on applyListLiveData,
 * which replaces the adapter contents. Load-more calls applyListMore(), whose
 * applyListMoreLiveData appends rows instead. Filter criteria arrive as EventBus events and are
 * written into view model fields before search() runs, so the view model holds all query state.
 */
package com.biz.dayao.ui.work.apply

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentCustomerListLayoutBinding
import com.biz.dayao.databinding.ItemApplyReportLayoutBinding
import com.biz.dayao.entity.rep.ApplyEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplyListFragment : BaseLiveDataFragment<ApplyViewModel>() {
    private var mQueryLocUtil: QueryLocUtil? = null
    /**
     * Assigned in initView; error(), filterShow() and filterHide() read it, so they must not run
     * before initView.
     */
    lateinit var binding: FragmentCustomerListLayoutBinding
    private val adapter: DataAdapter by lazy { DataAdapter() }
    /**
     * Created once and added to the drawer frame by initFilter under its class simple name, which
     * is also the tag used to detect an existing copy.
     */
    private val mFilterFragment: ApplyFilterFragment by lazy {
        ApplyFilterFragment()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_customer_list_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done at attach time so mViewModel is already set when later lifecycle callbacks observe
        // its LiveData.
        initViewModel(
            ApplyViewModel::class.java
        )
    }

    /**
     * Stays null until the first submit, becomes an empty string when the box is cleared, and is
     * copied into the view model only inside search().
     */
    private var searchKey: String? = null
    override fun initData() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        observeErrorLiveData(mViewModel)

        // Binds to the view already inflated from getLayout() rather than inflating a second one.
        binding = FragmentCustomerListLayoutBinding.bind(requireView())


        // The inner text view may not be found, in which case the default styling is kept.
        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        setTitle("报备申请")
        with(binding) {
            countText.visibility = View.GONE
            with(list) {
                layoutManager = LinearLayoutManager(requireContext())
                // Every item gets the same transparent spacing whatever its index: 14 on the left
                // and right and 12 below, so the divider only adds gaps and draws nothing visible.
                addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                    override fun getDivider(i: Int): Y_Divider {
                        return divider(14f, 14f, 12f)
                    }

                    private fun divider(
                        l: Float,
                        r: Float,
                        b: Float,
                    ): Y_Divider {
                        return Y_DividerBuilder().setLeftSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            l,
                            0f,
                            0f
                        ).setRightSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            r,
                            0f,
                            0f
                        ).setBottomSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            b,
                            0f,
                            0f
                        ).create()
                    }
                })

                adapter = this@ApplyListFragment.adapter
            }
            adapter.setOnItemClickListener { _, _, position ->
                val entity = this@ApplyListFragment.adapter.getItem(position)
                // KEY_BOOLEAN is true only while the first tab (SELF scope) is active, so the
                // detail screen can tell own applications from subordinates'.
                IntentBuilder.Builder().putExtra("KEY_ID", entity.id)
                    .putExtra("KEY_BOOLEAN", mViewModel.getVisibleScopeType() == "SELF")
                    .startParentActivity(requireActivity(), ApplyDetailFragment::class.java)
            }
            adapter.loadMoreModule?.setOnLoadMoreListener {
                mViewModel.applyListMore()
            }
            // Load-more starts disabled; only a first-page response with isLoadMore set switches
            // it on.
            adapter.loadMoreModule?.loadMoreComplete()
            adapter.loadMoreModule?.isEnableLoadMore = false
            iconAdd?.onClick {
                IntentBuilder.Builder().startParentActivity(
                    requireActivity(), EditApplyFragment::class.java
                )
            }
            searchView?.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Returning false leaves the SearchView's default submit handling in place.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        searchKey = query
                        search()
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Typed text is not searched until submit, but emptying the box reloads at
                        // once without a keyword, so clearing works without pressing submit.
                        if (TextUtils.isEmpty(newText)) {
                            searchKey = ""
                            search()
                        }
                        return false
                    }
                })
            searchView.queryHint = "请输入报备事项"
            // Tabs are rebuilt and SELF is set on the view model directly. The listener is
            // attached only after both tabs exist, so building them fires no search; the first
            // load comes from the delayed call below.
            tabLayout?.run {
                removeAllTabs()
                var tab = newTab().setText("我的")
                tab.select()
                addTab(tab)
                mViewModel.setVisibleScopeType("SELF")

                tab = newTab().setText("下级")
                addTab(tab)
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Position 0 maps to SELF and shows the add button; position 1 maps to
                        // SUBORDINATE and hides it, so new applications can only be started from
                        // the own tab.
                        if (tab?.position == 0) {
                            iconAdd.visibility = View.VISIBLE
                            mViewModel.setVisibleScopeType("SELF")
                        } else if (tab?.position == 1) {
                            iconAdd.visibility = View.GONE
                            mViewModel.setVisibleScopeType("SUBORDINATE")
                        }

                        list.smoothScrollToPosition(0)
                        search()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }
                })
            }
            // First-page result: stops the refresh spinner and the progress shown by search(),
            // then replaces all rows, using an empty list when records is null. isLoadMore true
            // enables paging and resets the footer; false shows the end footer and blocks further
            // requests. countText is updated though it was hidden above.
            mViewModel.applyListLiveData.observe(this@ApplyListFragment) {
                refreshLayout.finishRefresh()
                setProgressVisible(false)
                adapter?.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
                if (it.isLoadMore) {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.isEnableLoadMore = false
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
                countText.text = "终端数量：${it.total}"
            }

            // Next-page result is appended; the same isLoadMore rule decides whether another page
            // may be requested.
            mViewModel.applyListMoreLiveData.observe(this@ApplyListFragment) {
                adapter?.addData(it.records ?: Lists.newArrayList())
                if (it.isLoadMore) {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                    adapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter?.loadMoreModule?.isEnableLoadMore = false
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
            }

            // The initial load is posted 500 ms after the view is built rather than called
            // directly.
            requireView().postDelayed({
                search()
            }, 500)

            // The dictionary maps each timeInterval code to its display text. When it arrives the
            // adapter redraws every row, so rows bound earlier first show no time label.
            mViewModel.dictData("sfa_report_time") {
                adapter.setDictList(it)
            }

            initFilter()

            filter.onClick {
                filterShow()
            }

            //刷新
            refreshLayout.setOnRefreshListener {
                search()
            }
        }
    }

    /**
     * Also stops the pull-to-refresh spinner, whichever request failed.
     */
    override fun error(error: String?) {
        super.error(error)
        binding.refreshLayout.finishRefresh()
        // A failed next-page request steps the page back and shows the failed footer, so tapping
        // it asks for the same page again.
        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
            mViewModel.page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Turns the progress indicator on; the applyListLiveData observer turns it off again.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        mViewModel.applyList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mQueryLocUtil?.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ApplyStatusEvent) {
        search()
    }

    private fun initFilter() {
        // The tag lookup keeps a recreated view from adding a second filter fragment when the
        // fragment manager has already restored one; commitAllowingStateLoss avoids an exception
        // if state was already saved.
        if (childFragmentManager.findFragmentByTag(mFilterFragment::class.java.simpleName) == null) {
            childFragmentManager.beginTransaction().add(
                R.id.filterDailyFrame,
                mFilterFragment, mFilterFragment::class.java.simpleName
            ).commitAllowingStateLoss()
        }
    }

    private fun filterShow() {
        // Opening or closing is skipped when the drawer is already in that state.
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily?.openDrawer(binding.filterDailyFrame)
        }
    }

    private fun filterHide() {
        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ApplyFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.time1Start = event.time1Start
            mViewModel.time1End = event.time1End
            mViewModel.user = event.user

            if (!TextUtils.isEmpty(event.time1Start)) {
                mViewModel.time1Start = TimeUtil.format(
                    TimeUtil.parse(
                        event.time1Start,
                        "yyyy-MM-dd"
                    ), "yyyy-MM-dd"
                )
            }
            if (!TextUtils.isEmpty(event.time1End)) {
                mViewModel.time1End = TimeUtil.format(
                    TimeUtil.parse(
                        event.time1End,
                        "yyyy-MM-dd"
                    ), "yyyy-MM-dd"
                )
            }

            search()
        }
    }

    /**
     * Mixing in LoadMoreModule gives the adapter the loadMoreModule used for paging above.
     */
    private class DataAdapter :
        BaseQuickAdapter<ApplyEntity, PlanVisitViewHolder>(R.layout.item_apply_report_layout),
        LoadMoreModule {
        /**
         * Maps dictionary codes to display text for the time-interval label; filled only by
         * setDictList.
         */
        var mapTime = HashMap<String, String>()

        @SuppressLint("NotifyDataSetChanged")
        fun setDictList(it: List<DictEntity>?) {
            mapTime.clear()
            it?.forEach {
                mapTime[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        /**
         * Views are recycled, so the badge is set to VISIBLE on every bind before the status
         * decides its text and color: "1" pending and "2" in progress in blue, "3" approved in
         * green, "4" rejected in red. Any other value, null included, hides the badge with
         * INVISIBLE, which keeps its space in the row.
         */
        override fun convert(holder: PlanVisitViewHolder, item: ApplyEntity) {
            holder.binding.title.text = "报备申请"
            holder.binding.time.text = item.modifyTime ?: ""
            holder.binding.applyTitle.text =
                "${item.userRealName ?: ""}-${item.positionLevelName ?: ""}"
            // Report date, two spaces, then the dictionary text. For example, if code X maps to
            // Morning, the label reads "<reportDate>  Morning"; an unknown or null code leaves
            // only the date and the spaces.
            holder.binding.applyTime.text = "${item.reportDate ?: ""}  ${ if (mapTime.containsKey(item.timeInterval)) mapTime[item.timeInterval] else "" }"
            holder.binding.applyData.text = item.reportContent ?: ""
            holder.binding.cardStatus.visibility = View.VISIBLE
            if (item.processStatus == "1") {
                holder.binding.textStatus.text = "待审批"
                holder.binding.textStatus.setTextColor(
                    holder.itemView.context.getCompatColor(R.color.color_1556AD))
                holder.binding.cardStatus.setStrokeColor(
                    holder.itemView.context.getCompatColor(R.color.color_1556AD))
            } else if (item.processStatus == "3") {
                holder.binding.textStatus.text = "已审批"
                holder.binding.textStatus.setTextColor(
                    holder.itemView.context.getCompatColor(R.color.color_00a858))
                holder.binding.cardStatus.setStrokeColor(
                    holder.itemView.context.getCompatColor(R.color.color_00a858))
            } else if (item.processStatus == "4") {
                holder.binding.textStatus.text = "已驳回"
                holder.binding.textStatus.setTextColor(
                    holder.itemView.context.getCompatColor(R.color.color_D90C35))
                holder.binding.cardStatus.setStrokeColor(
                    holder.itemView.context.getCompatColor(R.color.color_D90C35))
            } else if (item.processStatus == "2") {
                holder.binding.textStatus.text = "审批中"
                holder.binding.textStatus.setTextColor(
                    holder.itemView.context.getCompatColor(R.color.color_1556AD))
                holder.binding.cardStatus.setStrokeColor(
                    holder.itemView.context.getCompatColor(R.color.color_1556AD))
            } else {
                holder.binding.cardStatus.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Binds the item layout once per holder so each convert call reuses the same view references.
     */
    class PlanVisitViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemApplyReportLayoutBinding.bind(itemView)
    }
}
