/*
 * Shows a paged list of work summaries in four scopes picked by tabs, with the data coming from
 * SummaryViewModel through LiveData. Every reload path ends in search(), which pushes the keyword
 * to the view model and asks for the first page. Those paths are a tab change, a search submit or
 * clear, pull-to-refresh, the delayed first load and three EventBus events. The first-page
 * LiveData replaces the adapter's rows and the next-page LiveData appends to them. The adapter
 * reads a copy of the current scope to pick each row's status label.
 */
package com.biz.dayao.ui.work.summary

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.CustomTabByNoticeBinding
import com.biz.dayao.databinding.FragmentCustomerListLayoutBinding
import com.biz.dayao.databinding.ItemSummaryLayoutBinding
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.SummaryEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.DrawableHelper
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Scope, comment status, keyword, filter dates and page number live in mViewModel. The fragment
 * sets them before each request and reads the scope back when rows are clicked.
 */
class SummaryListFragment : BaseLiveDataFragment<SummaryViewModel>() {
    lateinit var binding: FragmentCustomerListLayoutBinding
    private var mQueryLocUtil: QueryLocUtil? = null
    private var searchKey: String? = null
    /**
     * Created on first use in initView. The same instance backs the list, both list observers and
     * the load-more state checked in error().
     */
    private val adapter by lazy {
        DataAdapter()
    }
    /**
     * Added to the drawer frame once by initFilter. It reports back only through
     * SummaryFilterEvent.
     */
    private val mFilterFragment: SummaryFilterFragment by lazy { SummaryFilterFragment() }
    /**
     * The four tab views are built in initView. summaryCount writes to tabPendingReview, so it
     * must not run before initView.
     */
    lateinit var tabMy: CustomTabByNoticeBinding
    lateinit var tabPendingReview: CustomTabByNoticeBinding
    lateinit var tabJunior: CustomTabByNoticeBinding
    lateinit var tabAtMe: CustomTabByNoticeBinding

    override fun getLayout(): Int {
        return R.layout.fragment_customer_list_layout
    }

    /**
     * The view model is created here so it already exists when initView and initData run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(SummaryViewModel::class.java)
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // Binds the already inflated root, so this must run after the view exists.
        binding = FragmentCustomerListLayoutBinding.bind(requireView())
        // The search box's text field may not be found. Its colors and the 14sp size are applied
        // only when it is.
        val hint = SearchViewUtil.findTextView(binding.searchView)
        if (hint != null) {
            hint.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            hint.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        setTitle("工作日志")
        binding.countText.visibility = View.GONE
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // All three lines are transparent, so they act only as spacing: 14 on the left and right
        // and 12 below each row. Every position gets the same values.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            private fun divider1(
                left: Float,
                right: Float,
                bottom: Float
            ): Y_Divider? {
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

            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider1(14f, 14f, 12f)
            }
        }
        )
        binding.list.adapter = adapter


        adapter.addChildClickViewIds(R.id.more)
        // R.id.more is the only child view registered. Tapping it flips isOpen on the entity
        // itself, so the state stays with that item when rows scroll. convert then reads it to
        // pick 20 or 2 max lines.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.more -> {
                    val item = adapter.getItem(position)
                    item.isOpen = !item.isOpen
                    adapter.notifyDataSetChanged()
                }
                else -> {
                }
            }
        }
        // The detail screen gets the id plus three flags taken from the current scope. For
        // example, on tab 2 (SUBORDINATE) PARAM1, PARAM2 and PARAM3 are false, true and false. At
        // most one flag is true.
        adapter.setOnItemClickListener { _, _, position ->
            val summaryEntity = adapter.getItem(position)
            IntentBuilder.Builder().putExtra("KEY_ID", summaryEntity.id)
                .putExtra("KEY_PARAM1", mViewModel.getVisibleScopeType() == "SELF")
                .putExtra("KEY_PARAM2", (mViewModel.getVisibleScopeType() == "SUBORDINATE") || (mViewModel.getVisibleScopeType() == "NOT_COMMENT"))
                .putExtra("KEY_PARAM3", mViewModel.getVisibleScopeType() == "@")
                .startParentActivity(
                    requireActivity(),
                    SummaryDetailFragment::class.java
                )
        }

        // The next page is asked for here. Its result arrives through summaryListMoreLiveData, and
        // a failure is handled in error().
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.summaryListMore()
        }
        adapter.loadMoreModule?.loadMoreComplete()
        // Load-more stays off until a first page reports that more records exist.
        adapter.loadMoreModule?.isEnableLoadMore = false

        binding.iconAdd?.onClick {
            IntentBuilder.Builder()
                .startParentActivity(requireActivity(), SummaryEditFragment::class.java)
        }
        binding.searchView?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves the SearchView's own submit handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            // Only clearing the text reloads, so typing does not send a request for each
            // keystroke. A cleared box stores "" rather than null.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "请输入人员姓名"
        tabMy = CustomTabByNoticeBinding.inflate(layoutInflater)
        tabMy.tvTitle.setText("我的")
        tabPendingReview = CustomTabByNoticeBinding.inflate(layoutInflater)
        tabPendingReview.tvTitle.setText("待点评")
        tabJunior = CustomTabByNoticeBinding.inflate(layoutInflater)
        tabJunior.tvTitle.setText("下级")
        tabAtMe = CustomTabByNoticeBinding.inflate(layoutInflater)
        tabAtMe.tvTitle.setText("@我的")
        // The listener is added only after all tabs exist, so it is not called for the first tab.
        // The state for position 0 is therefore set by hand here to match the SELF branch below.
        binding.tabLayout?.apply {
            removeAllTabs()

            val tab = newTab().setCustomView(tabMy.root)
            tab.select()
            addTab(tab)
            //选中我的之后就不显示搜索框
            binding.searchLayout.visibility = View.GONE
            mViewModel.setVisibleScopeType("SELF")
            mViewModel.setCommentStatus(null)
            adapter.visibleScopeType = mViewModel.getVisibleScopeType()
            addTab(newTab().setCustomView(tabPendingReview.root))
            addTab(newTab().setCustomView(tabJunior.root))
            addTab(newTab().setCustomView(tabAtMe.root))

            // Maps the tab position to a scope and comment status: 0 gives SELF, 1 gives
            // NOT_COMMENT with notComment, 2 gives SUBORDINATE, and any other position gives "@".
            // The search box is hidden and the add button shown only on tab 0. searchKey is kept
            // across tab changes.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    mViewModel.setCommentStatus(null)
                    if (tab?.position == 0) {
                        binding.searchLayout.visibility = View.GONE
                        mViewModel.setVisibleScopeType("SELF")
                        mViewModel.setCommentStatus(null)
                        binding.iconAdd.visibility = View.VISIBLE
                    } else if (tab?.position == 1) {
                        binding.searchLayout.visibility = View.VISIBLE
                        mViewModel.setVisibleScopeType("NOT_COMMENT")
                        mViewModel.setCommentStatus("notComment")
                        binding.iconAdd.visibility = View.GONE
                    } else if (tab?.position == 2) {
                        binding.searchLayout.visibility = View.VISIBLE
                        mViewModel.setVisibleScopeType("SUBORDINATE")
                        mViewModel.setCommentStatus(null)
                        binding.iconAdd.visibility = View.GONE
                    } else {
                        mViewModel.setVisibleScopeType("@")
                        mViewModel.setCommentStatus(null)
                        binding.searchLayout.visibility = View.VISIBLE
                        binding.iconAdd.visibility = View.GONE
                    }
                    binding.list?.smoothScrollToPosition(0)
                    // The adapter's copy must be updated before the new page rebinds rows, or the
                    // status labels would use the old scope.
                    adapter.visibleScopeType = mViewModel.getVisibleScopeType()
                    search()
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
        }
        //未点评数量
        mViewModel.summaryTotalLiveData.observe(this) {
            summaryCount(it)
        }
        // On the NOT_COMMENT tab each first page's total also refreshes the pending-review badge.
        // The page replaces all rows, so expanded rows and appended pages are dropped.
        mViewModel.summaryListLiveData.observe(this) {
            if ("NOT_COMMENT" == mViewModel.getVisibleScopeType()) {
                summaryCount(it)
            }
            setProgressVisible(false)
            binding.refreshLayout.finishRefresh()
            adapter.setNewInstance(it.records.toMutableList())
            // isLoadMore() decides whether the footer waits for another page or shows the end
            // state. The same rule is repeated for appended pages below.
            if (it.isLoadMore()) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
            binding.countText.text = ("终端数量：" + it.total)
        }
        mViewModel.summaryListMoreLiveData.observe(this) {
            // A page with null records appends nothing, but it still updates the load-more state.
            adapter.addData(it.records ?: Lists.newArrayList())
            if (it.isLoadMore()) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // The first list load is posted 500 ms after the view is set up rather than run at once.
        requireView().postDelayed({
            search()
        }, 500L)
        initFilter()
        binding.filter.onClick { filterShow() }
        binding.refreshLayout.setOnRefreshListener {
            search()
        }
    }

    /**
     * The badge shows totals from 1 to 99 as they are, caps larger ones, and hides for 0 or less.
     * For example, 42 shows "42" and 150 shows "99+".
     */
    private fun summaryCount(it: BasePage<SummaryEntity>) {
        if (it.total > 0 && it.total <= 99) {
            tabPendingReview.cvNum.visibility = View.VISIBLE
            tabPendingReview.tvNum.setText(it.total.toString())
        } else if (it.total > 99) {
            tabPendingReview.cvNum.visibility = View.VISIBLE
            tabPendingReview.tvNum.setText("99+")
        } else {
            tabPendingReview.cvNum.visibility = View.GONE
        }
    }

    override fun error(error: String?) {
        super.error(error)
        // Ends the pull-to-refresh animation whichever request failed.
        binding.refreshLayout.finishRefresh()
        // A failed next-page request steps the page back and shows the failed footer, so tapping
        // it asks for the same page again.
        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
            mViewModel.page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mQueryLocUtil?.onDestroyView()
    }

    /**
     * Only the badge total is requested here. The list itself is loaded by the delayed search() in
     * initView.
     */
    override fun initData() {
        mViewModel.summaryTotal()
    }

    private fun initFilter() {
        // The tag check stops a second filter fragment being added when the child manager already
        // holds one, for example after the view is recreated.
        if (childFragmentManager.findFragmentByTag(mFilterFragment.javaClass.simpleName) != null) return
        childFragmentManager.beginTransaction()
            ?.add(
                R.id.filterDailyFrame, mFilterFragment,
                mFilterFragment.javaClass.simpleName
            )?.commitAllowingStateLoss()
    }

    /**
     * Opens the drawer only if it is closed.
     */
    private fun filterShow() {
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily?.openDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * Closes the drawer only if it is open. The filter event calls this on every event, whether or
     * not it asks for a search.
     */
    private fun filterHide() {
        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * searchKey is null until the box is first submitted or cleared. The progress shown here is
     * hidden by the first-page observer.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.setKeyword(searchKey)
        mViewModel.summaryList()
    }

    /**
     * Both status events are handled on the main thread and reload the first page, so edited or
     * commented summaries show their new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SummaryCommentStatusEvent) {
        search()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SummaryEditStatusEvent) {
        search()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SummaryFilterEvent) {
        // Status and dates change only when the event asks for a search. An empty or null date
        // becomes "" and any other value its string form, then the list reloads with them.
        filterHide()
        if (event.isSearch) {
            mViewModel.status = event.status
            mViewModel.startTime = if (TextUtils.isEmpty(event.startTime)) "" else event.startTime.toString()
            mViewModel.endTime = if (TextUtils.isEmpty(event.endTime)) "" else event.endTime.toString()
            search()
        }
    }

    /**
     * The item binding is made once per holder, so convert reuses it for every item that holder
     * shows.
     */
    class SummaryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemSummaryLayoutBinding.bind(itemView)
    }

    internal class DataAdapter :
        BaseQuickAdapter<SummaryEntity, SummaryViewHolder>(R.layout.item_summary_layout), LoadMoreModule {
        /**
         * Set by the fragment from the view model. A null value means no row gets the cached
         * label.
         */
        var visibleScopeType: String? = null

        /**
         * Holders are recycled, so every field is set on each bind, and the comment block starts
         * hidden. The label has three cases. notComment items get the pending label and no stars.
         * Cached items in SELF or NOT_COMMENT scope get the cached label. All other items get the
         * reviewed label with stars. For example, a cached item seen under SUBORDINATE falls into
         * the reviewed case.
         */
        override fun convert(holder: SummaryViewHolder, item: SummaryEntity) {
            holder.binding.clComment.visibility = View.GONE
            if ("notComment" == item.commentStatus) {
                holder.binding.waitEvaluate.text = "待点评"
                holder.binding.waitEvaluate.setTextColor(holder.itemView.context.getCompatColor(R.color.color_FF7700))
                holder.binding.waitEvaluate.visibility = View.VISIBLE
                holder.binding.starBar.visibility = View.GONE
            } else if (("SELF" == visibleScopeType || "NOT_COMMENT" == visibleScopeType) && item.isCache) {
                holder.binding.starBar.visibility = View.GONE
                holder.binding.waitEvaluate.setTextColor(holder.itemView.context.getCompatColor(R.color.color_D90C35))
                holder.binding.waitEvaluate.visibility = View.VISIBLE
                holder.binding.waitEvaluate.text = "暂存"
            } else {
                holder.binding.waitEvaluate.text = "已点评"
                holder.binding.waitEvaluate.setTextColor(holder.itemView.context.getCompatColor(R.color.color_00763E))
                holder.binding.starBar.visibility = View.VISIBLE
                // The comment block appears only when the matched score item has non-empty
                // content. A null item counts as empty.
                holder.binding.clComment.setVisibility(if (TextUtils.isEmpty(item.findCommentScoreItem()?.commentContent)) View.GONE else View.VISIBLE)
                holder.binding.tvScorerName.text=item.scorerName
                holder.binding.tvCommentContent.text = item.findCommentScoreItem()?.commentContent
            }
            holder.binding.title.text = item.createName
                .getNonNullString() + "-" + item.positionLevelName.getNonNullString()
            // A null score shows as 0 stars.
            holder.binding.starBar.setScore(item.score?.toFloat() ?: 0f)
            if (item.isOpen) {
                holder.binding.content.maxLines = 20
                holder.binding.more.text = "收起"
                setRightDrawable(
                    holder.binding.more,
                    R.drawable.vector_arrow_more_up
                )
            } else {
                holder.binding.content.maxLines = 2
                holder.binding.more.text = "展开"
                setRightDrawable(
                    holder.binding.more,
                    R.drawable.vector_arrow_more_dow
                )
            }
            // A null body renders as an empty string rather than leaving the previous row's text.
            holder.binding.content.fromHtml(item.conclusionContent ?: "")
            holder.binding.time.text = "提交日期:" + (item.createTime ?: "")
            holder.binding.address.text = item.conclusionAddress?:""
            Glide.with(holder.binding.icon)
                .load(item.userHeadUrl)
                .placeholder(R.mipmap.ic_login_flag)
                .apply(RequestOptions().circleCrop())
                .into(holder.binding.icon)

            holder.binding.titleTime.text = "日志日期:" + (item.conclusionDate ?: "")
            // Only the exact value "Y" shows the tag. Null or any other value hides it.
            if ("Y" == item.isSupplementary) {
                holder.binding.cardTag.visibility = View.VISIBLE
            } else {
                holder.binding.cardTag.visibility = View.GONE
            }
        }

        /**
         * setCompoundDrawables draws nothing unless bounds are set, so the bounds come from the
         * drawable's minimum size first.
         */
        private fun setRightDrawable(view: TextView, resId: Int) {
            DrawableHelper.getDrawable(view.context, resId).let { ico ->
                ico.setBounds(0, 0, ico.minimumWidth, ico.minimumHeight)
                view.setCompoundDrawables(null, null, ico, null)
            }

        }
    }
}
