/*
 * Shows a paged list of approval records in three tabs and opens a detail screen for the record
 * the user taps. ApprovalViewModel holds the query state: view type, process status, keyword,
 * filter status and page. The tabs, search box, pull-to-refresh, filter drawer and EventBus events
 * each change that state and then call search(). Results come back through three LiveData streams:
 * a first page replaces the rows, a next page is appended, and a total sets the badge on the
 * pending tab. Each record becomes one of two row kinds according to its viewUrl, and DataAdapter
 * picks a layout and view holder for each kind.
 */
package com.biz.dayao.ui.work.approval

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.CustomTabByNoticeBinding
import com.biz.dayao.databinding.FragmentCustomerListLayoutBinding
import com.biz.dayao.databinding.ItemApplyReportLayoutBinding
import com.biz.dayao.databinding.ItemApplyReportPlanLayoutBinding
import com.biz.dayao.entity.rep.ApprovalEntity
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApprovalListFragment : BaseLiveDataFragment<ApprovalViewModel>() {
    /**
     * Bound in initView from the fragment's own view, so any access before initView runs throws
     * because the property is lateinit.
     */
    lateinit var binding: FragmentCustomerListLayoutBinding

    /**
     * Created on first use and then kept by the fragment instance, so every observer below writes
     * into the same adapter.
     */
    private val adapter: DataAdapter by lazy { DataAdapter() }

    /**
     * Single filter panel; its class simple name is the tag initFilter uses to tell whether the
     * panel is already in the child fragment manager.
     */
    private val mFilterFragment: ApprovalFilterFragment by lazy { ApprovalFilterFragment() }


    /**
     * Custom tab views inflated in initView; totalCount reaches the badge views (cvNum, tvNum)
     * through tabPendingProcessing.
     */
    lateinit var tabMy: CustomTabByNoticeBinding
    lateinit var tabPendingProcessing: CustomTabByNoticeBinding
    lateinit var tabProcessed: CustomTabByNoticeBinding

    override fun getLayout(): Int {
        return R.layout.fragment_customer_list_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here, before initView and initData run, because both of them
        // call into mViewModel.
        initViewModel(ApprovalViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        binding = FragmentCustomerListLayoutBinding.bind(requireView())
        // findTextView may return null, and then the text styling of the search box is skipped.
        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        setTitle("工作审批")

        binding.countText.visibility = View.GONE

        // 适配器
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Every row gets transparent left, right and bottom lines of widths 14, 14 and 12, so the
        // decoration only adds spacing around rows.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(14f, 14f, 12f)
            }
            private fun divider(left:Float, right:Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                        .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                        .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                        .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                        .create()
            }
        })
        binding.list.adapter = adapter

        // The row kind picks the detail screen: apply rows open ApprovalApplyFragment and travel
        // rows open ApprovalTravelPlanFragment, and both get the record's applyCode under KEY_ID.
        // Any other type does nothing, although the observers only build these two kinds.
        adapter.setOnItemClickListener { _, _, position ->
           val param = adapter.getItem(position)
            if (param.type==DataItemEntity.TYPE_APPLY ){
                IntentBuilder.Builder()
                        .putExtra("KEY_ID",param.data.applyCode)
                        .startParentActivity(requireActivity(),ApprovalApplyFragment::class.java)
            }else if ( param.type==DataItemEntity.TYPE_TRAVEL ) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_ID", param.data.applyCode)
                            .startParentActivity(requireActivity(), ApprovalTravelPlanFragment::class.java)

            }

        }
        // 加载更多
        adapter.loadMoreModule?.setOnLoadMoreListener {
            // Asks for the next page, whose result arrives through approvalListMoreLiveData and is
            // appended to the rows.
            mViewModel.approvalListMore()
        }
        adapter.loadMoreModule?.loadMoreComplete()
        // Load-more stays off until a first-page result reports more data; the list observer is
        // what turns it on.
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.iconAdd.visibility = View.GONE
        // 搜索框
        binding.searchView?.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Submitting stores the query and reloads the list. Returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing does not send a query for each keystroke. The list is reloaded only when
                // the box is cleared, which also resets the stored keyword.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })

        binding.searchView.queryHint = "人员姓名查询"

        // Each tab has its own inflated binding, so the pending tab's badge can still be reached
        // after the tab is added.
        tabMy = CustomTabByNoticeBinding.inflate(layoutInflater)
        tabPendingProcessing = CustomTabByNoticeBinding.inflate(layoutInflater)
        tabProcessed = CustomTabByNoticeBinding.inflate(layoutInflater)

        tabMy.tvTitle.text = "我的"
        tabPendingProcessing.tvTitle.text = "待处理"
        tabProcessed.tvTitle.text = "已处理"
        binding.tabLayout?.let { tabLayout ->
            tabLayout?.removeAllTabs()
            // The listener is attached only after all three tabs are added, so setting up the
            // first tab never reaches onTabSelected. The two view-model calls below set its query
            // state directly and must match case 0 of the listener.
            val tab0 = tabLayout.newTab().setCustomView(tabMy.root).apply {
                select()
            }
            tabLayout.addTab(tab0)
            mViewModel.setViewType("SELF")
            mViewModel.setProcessStatus(listOf("1", "2"))
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabPendingProcessing.root))
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabProcessed.root))

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Each position sets a view type. Only SELF also limits the process status, to
                // codes 1 and 2, which the rows label as pending and in approval; the other tabs
                // clear the status. A null tab or any position other than 0 or 1 falls through to
                // PROCESSED. After that the list scrolls to the top and reloads.
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    val position = p0?.position
                    when (position) {
                        0 -> {
                            mViewModel.setViewType("SELF")
                            mViewModel.setProcessStatus(listOf("1", "2"))
                        }
                        1 -> {
                            mViewModel.setViewType("WAIT")
                            mViewModel.setProcessStatus(null)
                        }
                        else -> {
                            mViewModel.setViewType("PROCESSED")
                            mViewModel.setProcessStatus(null)
                        }

                    }
                    binding.list.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                }

                // Tapping the tab that is already selected does not reload the list.
                override fun onTabReselected(p0: TabLayout.Tab?) {
                }

            })
        }

        // The total requested in initData sets the pending-tab badge. The !! throws if the view
        // model posts null.
        mViewModel.approvalTotalLiveData.observe(this) {
            totalCount(it!!)
        }

        // First-page result: hides the progress indicator, stops the refresh spinner, replaces
        // every row and decides whether load-more is on. On the WAIT tab, this page's total also
        // updates the badge, so the badge follows the current keyword and filter.
        mViewModel.approvalListLiveData.observe(this) {
            setProgressVisible(false)
            if ("WAIT" == mViewModel.getViewType()) {
                totalCount(it!!)
            }
            binding.refreshLayout.finishRefresh()
            val list = mutableListOf<DataItemEntity>()
            // A record whose viewUrl matches neither detail path is dropped, so a page can show
            // fewer rows than it has records.
            it?.records?.forEach { info ->
                if (info.viewUrl=="/crm-sfa/v1/travel/travelPlanApply/findDetailByApplyCode"){
                    list.add(DataItemEntity(DataItemEntity.TYPE_TRAVEL, info))
                } else if (info.viewUrl=="/crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode"){
                    list.add(DataItemEntity(DataItemEntity.TYPE_APPLY, info))
                }
            }
            adapter.setNewInstance(list)
            // isLoadMore decides paging. True re-enables load-more for the next request; false
            // shows the end footer and stops further requests.
            if (it?.isLoadMore() == true) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }

        // Next-page result: records are split by viewUrl in the same way as the first page, but
        // the rows are appended. The badge and the progress indicator are left untouched.
        mViewModel.approvalListMoreLiveData.observe(this) {
            val list = mutableListOf<DataItemEntity>()
            it?.records?.forEach { approvalPlanEntity ->
                if (approvalPlanEntity.viewUrl=="/crm-sfa/v1/travel/travelPlanApply/findDetailByApplyCode"){
                    list.add(DataItemEntity(DataItemEntity.TYPE_TRAVEL, approvalPlanEntity))
                }else if (approvalPlanEntity.viewUrl=="/crm-sfa/v1/reportPrepared/reportPrepared/findDetailByCode"){
                    list.add(DataItemEntity(DataItemEntity.TYPE_APPLY, approvalPlanEntity))
                }

            }

            adapter.addData(list)
            if (it?.isLoadMore() == true) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }

        // 执行搜索
        requireView().postDelayed({
            search()
        }, 500)

        // Loads the sfa_report_time dictionary and hands it to the adapter, which rebuilds its
        // code-to-value map and redraws every row.
        mViewModel.dictData("sfa_report_time"){
            adapter.setDictList(it)
        }

        initFilter()

        binding.filter.onClick { filterShow() }

        // Pull-to-refresh reloads the list. The spinner is stopped by the first-page observer on
        // success or by error() on failure.
        binding.refreshLayout.setOnRefreshListener {
            search()
        }
    }

    /**
     * Badge rule: a total from 1 to 99 shows the number, a total above 99 shows "99+", and zero or
     * less hides the badge. For example, 42 shows "42", 120 shows "99+" and 0 hides it.
     */
    private fun totalCount(it: BasePage<ApprovalEntity>) {
        if (it.total > 0 && it.total <= 99) {
            tabPendingProcessing.cvNum.visibility = View.VISIBLE
            tabPendingProcessing.tvNum.text = it.total.toString()
        } else if (it.total > 99) {
            tabPendingProcessing.cvNum.visibility = View.VISIBLE
            tabPendingProcessing.tvNum.text = "99+"
        } else {
            tabPendingProcessing.cvNum.visibility = View.GONE
        }
    }

    override fun error(error: String?) {
        super.error(error)
        // The spinner is stopped on any failure, whichever request failed, so a failed
        // pull-to-refresh does not keep spinning.
        binding.refreshLayout.finishRefresh()
        // A failed next-page request steps the page back and shows the failed footer, so tapping
        // it asks for the same page again.
        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
            mViewModel.page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }


    /**
     * The keyword is kept between searches. search() copies it into the view model on every call,
     * so tab changes, refreshes and filter searches reuse the last query.
     */
    private var searchKey: String? = null
    /**
     * Every reload path goes through here. It shows the progress indicator, which the first-page
     * observer hides, and then requests the list. That request uses the stored keyword along with
     * the view type, process status and filter status the view model already holds; its result
     * replaces the rows.
     */
    fun search() {
        // 显示loading
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        mViewModel.approvalList()
    }

    private var mQueryLocUtil: QueryLocUtil? = null

    override fun onDestroyView() {
        super.onDestroyView()
        mQueryLocUtil?.onDestroyView()
    }

    override fun initData() {
       // Requests the total that sets the pending-tab badge through approvalTotalLiveData.
       mViewModel.approvalTotal()
    }

    /**
     * Any approval status event reloads the list on the main thread, using the current tab,
     * keyword and filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ApprovalStatusEvent) {
      search()
    }

    private fun initFilter() {
        // A panel restored with the screen is kept rather than added again. commitAllowingStateLoss
        // does not throw when the state is already saved.
        if (childFragmentManager.findFragmentByTag(mFilterFragment.javaClass.simpleName) != null) return
        childFragmentManager.beginTransaction()?.run {
            add(R.id.filterDailyFrame, mFilterFragment, mFilterFragment.javaClass.simpleName)
        }?.commitAllowingStateLoss()
    }

    private fun filterShow() {
        // Opens the filter drawer only if it is closed, so repeated taps have no extra effect.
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
    fun event(event: ApprovalFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.status = event.status
            search()
        }
    }

    /**
     * Each holder binds its own layout once when it is created. convert tells the two row kinds
     * apart by holder class.
     */
    class ApplyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemApplyReportLayoutBinding.bind(itemView)
    }

    class PlanViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemApplyReportPlanLayoutBinding.bind(itemView)
    }

    /**
     * Wraps an ApprovalEntity together with its row kind. itemType returns type, which the adapter
     * uses as the view type.
     */
    private class DataItemEntity(var type: Int, var data: ApprovalEntity) : MultiItemEntity {
        override val itemType: Int
            get() = type

        companion object {
            /**
             * These are the only two kinds the observers create. Each one is registered with a
             * layout in DataAdapter's init.
             */
            val TYPE_APPLY = 1001
            val TYPE_TRAVEL = 1003
        }
    }

    private class DataAdapter :
        BaseMultiItemQuickAdapter<DataItemEntity, BaseViewHolder>(), LoadMoreModule {

        /**
         * Replaces the whole code-to-value map and then redraws every row; a null list just
         * empties the map. A null code or value is stored as empty text rather than skipped.
         */
        fun setDictList(timeSchedule: List<DictEntity>?){
            mapTime.clear()
            timeSchedule?.forEach {
                mapTime[it.dictCode ?: ""] = it.dictValue ?: ""
            }
            notifyDataSetChanged()
        }

        var mapTime = hashMapOf<String,String>()

        /**
         * Maps view type to layout id and is filled in init. An unregistered type makes
         * getLayoutId return 0.
         */
        private var layouts: SparseArray<Int>? = null

        init {
            addItem(DataItemEntity.TYPE_APPLY, R.layout.item_apply_report_layout)
            addItem(DataItemEntity.TYPE_TRAVEL, R.layout.item_apply_report_plan_layout)
        }

        private fun getLayoutId(viewType: Int): Int {
            return layouts?.get(viewType) ?: 0
        }

        private fun addItem(type: Int, @LayoutRes layoutResId: Int) {
            if (layouts == null) {
                layouts = SparseArray()
            }
            layouts?.put(type, layoutResId);
        }

        /**
         * Builds the holder class that matches the view type, so convert can branch on holder
         * class. Any other type falls back to the base adapter.
         */
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            val layoutId = getLayoutId(viewType)
            return when (viewType) {
                DataItemEntity.TYPE_APPLY -> {
                    ApplyViewHolder(parent.getItemView(layoutId))
                }
                DataItemEntity.TYPE_TRAVEL -> {
                    PlanViewHolder(parent.getItemView(layoutId))
                }
                else -> super.onCreateDefViewHolder(parent, viewType)
            }

        }

        /**
         * Both kinds show the modify time and a "user-position" title, with null fields shown as
         * empty text. Status codes 1 to 4 each set the badge text and a matching color for text
         * and stroke. Any other code, null included, makes the badge INVISIBLE, which keeps its
         * space in the layout.
         */
        override fun convert(holder: BaseViewHolder, item: DataItemEntity) {
            if (holder is ApplyViewHolder) {
                holder.binding.title.text = "报备申请"

                holder.binding.time.text = item.data.modifyTime ?: ""
                holder.binding.applyTitle.text = "${item.data.userName ?: ""}-${item.data.positionLevelName ?: ""}"

                // Apply rows use extends2 for the time line and extends3 for the detail line.
                holder.binding.applyTime.text = item.data.extends2 ?: ""
                holder.binding.applyData.text = item.data.extends3 ?: ""

                //满足条件就显示，否则就不显示
                 holder.binding.cardStatus.visibility = View.VISIBLE
                // The badge was made visible just above because recycled holders can still be
                // INVISIBLE from an earlier row. The branches below only hide it again for unknown
                // codes.
                when {
                    item.data.processStatus == "1" -> {
                        holder.binding.textStatus.text = "待审批"
                        holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_1556AD))
                        holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_1556AD)
                    }
                    item.data.processStatus == "3" -> {
                        holder.binding.textStatus.text = "已审批"
                        holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_00a858))
                        holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_00a858)
                    }
                    item.data.processStatus == "4" -> {
                        holder.binding.textStatus.text = "已驳回"
                        holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_D90C35))
                        holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_D90C35)
                    }
                    item.data.processStatus == "2" -> {
                        holder.binding.textStatus.text = "审批中"
                        holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_1556AD))
                        holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_1556AD)
                    }
                    else -> {
                        holder.binding.cardStatus.visibility = View.INVISIBLE
                    }
                }

            }else if ((holder is PlanViewHolder)){
                holder.binding.title.text = "转场计划"

                holder.binding.time.text = item.data.modifyTime ?: ""
                holder.binding.applyTitle.text = "${item.data.userName ?: ""}-${item.data.positionLevelName ?: ""}"

                // Travel rows set no applyTime text; the detail line is extends1 followed by a
                // fixed suffix.
                holder.binding.applyData.text = "${item.data.extends1 ?: ""} 转场计划"

                holder.binding.cardStatus.visibility = View.VISIBLE
                // Uses the same code-to-label-and-color mapping as the apply rows, so a change to
                // one mapping must also be made in the other.
                if (item.data.processStatus == "1") {
                    holder.binding.textStatus.text = "待审批"
                    holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_1556AD))
                    holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_1556AD)
                } else if (item.data.processStatus == "3") {
                    holder.binding.textStatus.text = "已审批"
                    holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_00a858))
                    holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_00a858)
                } else if (item.data.processStatus == "4") {
                    holder.binding.textStatus.text = "已驳回"
                    holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_D90C35))
                    holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_D90C35)
                }else if (item.data.processStatus == "2") {
                    holder.binding.textStatus.text = "审批中"
                    holder.binding.textStatus.setTextColor(holder.itemView.context.getCompatColor(R.color.color_1556AD))
                    holder.binding.cardStatus.strokeColor = holder.itemView.context.getCompatColor(R.color.color_1556AD)
                } else {
                    holder.binding.cardStatus.visibility = View.INVISIBLE
                }
            }

        }
    }

}
