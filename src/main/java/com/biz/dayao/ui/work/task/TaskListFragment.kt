/*
 * A fragment that shows a paged, searchable list of tasks split across three tabs, with a filter
 * drawer on the side. Every reload goes through search(), which copies the search key into the
 * view model and asks for the first page. taskListLiveData then replaces the adapter contents,
 * while taskListMoreLiveData appends the pages that the load-more footer requests. The tab index
 * stored in the view model decides which detail screen a tapped row opens. Filter-drawer events
 * and task-added events arrive on the main thread and end in the same search() call.
 */
package com.biz.dayao.ui.work.task

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentCustomerListLayoutBinding
import com.biz.dayao.databinding.ItemTaskListLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GsonUtil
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

class TaskListFragment : BaseLiveDataFragment<TaskViewModel>() {
    /**
     * Bound in initView, so touching it before initView has run (for example from error) throws.
     */
    lateinit var binding: FragmentCustomerListLayoutBinding
    private val adapter: DataAdapter by lazy { DataAdapter() }
    /**
     * Stays null until the first submit and becomes "" when the box is cleared; search() copies it
     * into the view model's keyword on every reload.
     */
    private var searchKey: String? = null
    private var mQueryLocUtil: QueryLocUtil? = null

    /**
     * Created once and added to the drawer frame by initFilter; the lookup by its class name keeps
     * it from being added twice.
     */
    private val mFilterFragment: TaskFilterFragment by lazy { TaskFilterFragment() }

    override fun getLayout(): Int = R.layout.fragment_customer_list_layout

    /**
     * The view model is created here so that mViewModel already exists when initView and the
     * observers use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(TaskViewModel::class.java)
    }

    override fun initData() {
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        binding = FragmentCustomerListLayoutBinding.bind(requireView())

        // Restyles the SearchView's inner text field; the null-safe call skips styling when no
        // text view is found.
        val searchTextView = SearchViewUtil.findTextView(binding.searchView)
        searchTextView?.apply {
            setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            textSize = 14f
        }
        setTitle("工作任务")
        binding.countText.setText("共0个")
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Every position gets the same transparent left, right and bottom lines, so they act
            // only as spacing: 14 on each side and 12 below each row.
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder().setLeftSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        left,
                        0.0f,
                        0.0f
                    ).setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right,
                        0.0f,
                        0.0f
                    ).setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottom,
                        0.0f,
                        0.0f
                    ).create()
                }

                override fun getDivider(itemPosition: Int): Y_Divider? {
                    return divider(
                        left = 14f,
                        right = 14f,
                        bottom = 12f,
                    )
                }
            })
            adapter = this@TaskListFragment.adapter
        }

        // Tab 0 opens the self-detail screen keyed by receveId. Tabs 1 and 2 open the general
        // detail screen with findId, the whole entity as JSON, and a boolean that is true only for
        // tab 1.
        adapter.setOnItemClickListener { adapter, view, position ->
            val t = adapter.getItem(position) as TaskEntity
            if (mViewModel.tabIndex == 0) {
                IntentBuilder.Builder()
                    .putExtra("KEY_ID", t.receveId)
                    .startParentActivity(requireActivity(), TaskSelfDetailFragment::class.java)
            }else{
                IntentBuilder.Builder()
                    .putExtra("KEY_ID", t.findId())
                    .putExtra("KEY_DATA", GsonUtil.toJson(t))
                    .putExtra("KEY_BOOLEAN", mViewModel.tabIndex == 1)
                    .startParentActivity(requireActivity(), TaskDetailFragment::class.java)
            }
        }
        // The footer asks the view model for the next page, and it stays disabled until a
        // first-page result reports that more pages exist.
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.applyListMore()
        }
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.iconAdd?.onClick {
            IntentBuilder.Builder().startParentActivity(requireActivity(), AddTaskFragment::class.java)
        }
        binding.searchView?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Stores the query and reloads; returning false leaves the SearchView's default submit
            // handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            // Typing alone does not search; only an emptied box resets the key to "" and reloads
            // the unfiltered list.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "请输入发布人姓名"
        // The tabs are rebuilt from scratch and the listener is attached after them, so the
        // starting state (tab 0, filter shown) is set directly rather than through onTabSelected.
        binding.tabLayout?.let { tabLayout ->
            tabLayout.removeAllTabs()
            tabLayout.newTab().setText("收到任务").apply {
                this.select()
                tabLayout.addTab(this)
            }
            mViewModel.tabIndex = 0
            binding.filter.visibility = View.VISIBLE
            tabLayout.addTab(tabLayout.newTab().setText("发送任务"))
            tabLayout.addTab(tabLayout.newTab().setText("抄送任务"))
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 1 maps to index 1, and any other position, including a null tab,
                    // falls to index 2; the filter button is shown for all three.
                    if (tab?.position == 0) {
                        mViewModel.tabIndex = 0
                        binding.filter.visibility = View.VISIBLE
                    } else if (tab?.position == 1) {
                        mViewModel.tabIndex = 1
                        binding.filter.visibility = View.VISIBLE
                    } else {
                        mViewModel.tabIndex = 2
                        binding.filter.visibility = View.VISIBLE
                    }
                    // Scrolls back to the top before the new tab's first page replaces the list.
                    binding.list.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })

        }
        // A first-page result replaces the list, and null records become an empty list. isLoadMore
        // either re-arms the footer or shows its end state, and the count text shows the server
        // total rather than the number of rows loaded.
        mViewModel.taskListLiveData.observe(this) {
            setProgressVisible(false)
            binding.refreshLayout.finishRefresh()
            adapter.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
            binding.countText.setText("共" + it.total + "个")
        }

        // A next-page result is appended to the rows already shown, with the same footer handling
        // as the first page.
        mViewModel.taskListMoreLiveData.observe(this) {
            adapter.addData(it.records ?: Lists.newArrayList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }

        // The first load is posted to run 500 ms after the view is set up, not run at once.
        requireView().postDelayed({
            search()
        }, 500)
        // Loads the dictionary that maps task title codes to display text; rows bound before it
        // arrives show a blank title until setDictList rebinds them.
        mViewModel.dictData("SFA_task_title") {
            adapter.setDictList(it)
        }
        initFilter()
        binding.filter.onClick {
            filterShow()
        }
        // Pull-to-refresh reloads the first page; the list observer and error both end the refresh
        // animation.
        binding.refreshLayout.setOnRefreshListener {
            search()
        }
    }

    override fun error(error: String?) {
        // Runs the base error handling first, then stops the pull-to-refresh spinner whatever
        // request failed.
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
     * Shows the progress indicator, which the list observer hides when the first page arrives, and
     * always starts again from the first page using the current filters held in the view model.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        mViewModel.applyList()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the location helper if one was set; the safe call does nothing while it is
        // null.
        mQueryLocUtil?.onDestroyView()
    }

    /**
     * Reloads the list after a task is added; the MAIN thread mode keeps the UI work on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AddTaskEvent) {
        search()
    }


    private fun initFilter() {
        // The tag check keeps a second copy from being added when the fragment already holds one.
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        if (childFragmentManager.findFragmentByTag(mFilterFragment.javaClass.simpleName) == null) {
            val transaction = childFragmentManager.beginTransaction()
            if (transaction != null) {
                transaction.add(
                    R.id.filterDailyFrame,
                    mFilterFragment,
                    mFilterFragment.javaClass.simpleName
                )?.commitAllowingStateLoss()
            }
        }
    }

    private fun filterShow() {
        // Opens the drawer only when it is closed, so repeated taps do nothing.
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily?.openDrawer(binding.filterDailyFrame)
        }
    }

    private fun filterHide() {
        // Closes the drawer only when it is open; the filter event calls this every time, whether
        // or not it applies filters.
        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * The drawer always closes, but filters are applied and the list reloaded only when isSearch
     * is set. Raw values are copied first, then each non-empty yyyy-MM-dd value is widened: start
     * dates become that day at 00:00:00, and end dates become the same day at 23:59:59, so the
     * whole end day is included. Empty values pass through unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TaskFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.time1Start = event.time1Start
            mViewModel.time1End = event.time1End
            mViewModel.time2Start = event.time2Start
            mViewModel.time2End = event.time2End
            mViewModel.status = event.status
            mViewModel.user = event.user
            mViewModel.title = event.title
            if (!TextUtils.isEmpty(event.time1Start)) {
                mViewModel.time1Start = TimeUtil.format(
                    TimeUtil.parse(event.time1Start, "yyyy-MM-dd"),
                    "yyyy-MM-dd 00:00:00"
                )
            }
            if (!TextUtils.isEmpty(event.time1End)) {
                mViewModel.time1End = TimeUtil.format(
                    TimeUtil.parse(event.time1End, "yyyy-MM-dd"),
                    "yyyy-MM-dd 23:59:59"
                )
            }
            if (!TextUtils.isEmpty(event.time2Start)) {
                mViewModel.time2Start = TimeUtil.format(
                    TimeUtil.parse(event.time2Start, "yyyy-MM-dd"),
                    "yyyy-MM-dd 00:00:00"
                )
            }
            if (!TextUtils.isEmpty(event.time2End)) {
                mViewModel.time2End = TimeUtil.format(
                    TimeUtil.parse(event.time2End, "yyyy-MM-dd"),
                    "yyyy-MM-dd 23:59:59"
                )
            }
            search()
        }

    }


    private class DataAdapter :
        BaseQuickAdapter<TaskEntity, TaskViewHolder>(R.layout.item_task_list_layout),
        LoadMoreModule {

        /**
         * Maps title codes to display text for convert.
         */
        var mapTitle: HashMap<String, String> = HashMap()
        /**
         * Replaces the whole map each time. A null code or value is stored as "", a repeated code
         * keeps the last value, and rebinding all rows makes titles already on screen pick up the
         * new text.
         */
        fun setDictList(list: List<DictEntity>?) {
            mapTitle.clear()
            list?.forEach {
                mapTitle.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            notifyDataSetChanged()
        }

        /**
         * Each field falls back to "" so that recycled holders never show a previous row's text. A
         * title code missing from the map shows a blank title. Visibility is reset to VISIBLE
         * first because the final else may have hidden the badge on this holder earlier.
         */
        override fun convert(holder: TaskViewHolder, item: TaskEntity) {
            holder.binding.title.setText(
                if (mapTitle.containsKey(
                        item.taskTitle ?: ""
                    )
                ) mapTitle.get(item.taskTitle ?: "") else ""
            )
            holder.binding.userName.setText(item.findSenderName() ?: "")
            holder.binding.endTime.setText(item.endDate ?: "")
            holder.binding.content.setText(item.content ?: "")
            holder.binding.createTime.setText(item.findCreateTime() ?: "")
            holder.binding.cardStatus.visibility = View.VISIBLE
            // The badge color follows listStatus: "0" uses the blue color, "1" and "4" green, "2"
            // and "3" red.
            if (item.listStatus() == "0") {
                holder.binding.textStatus.setText("待执行")
                holder.binding.textStatus
                    .setTextColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_1556AD
                        )
                    )
                holder.binding.cardStatus
                    .setStrokeColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_1556AD
                        )
                    )
            } else if (item.listStatus() == "1") {
                holder.binding.textStatus.setText("已完成")
                holder.binding.textStatus
                    .setTextColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_00a858
                        )
                    )
                holder.binding.cardStatus
                    .setStrokeColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_00a858
                        )
                    )
            } else if (item.listStatus() == "4") {
                holder.binding.textStatus.setText("超期完成")
                holder.binding.textStatus
                    .setTextColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_00a858
                        )
                    )
                holder.binding.cardStatus
                    .setStrokeColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_00a858
                        )
                    )
            } else if (item.listStatus() == "2") {
                holder.binding.textStatus.setText("已回绝")
                holder.binding.textStatus
                    .setTextColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_D90C35
                        )
                    )
                holder.binding.cardStatus
                    .setStrokeColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_D90C35
                        )
                    )
            } else if (item.listStatus() == "3") {
                holder.binding.textStatus.setText("已超期")
                holder.binding.textStatus
                    .setTextColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_D90C35
                        )
                    )
                holder.binding.cardStatus
                    .setStrokeColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_D90C35
                        )
                    )
            } else if (item.taskStatus == "5") {
                holder.binding.textStatus.setText("已超期")
                holder.binding.textStatus
                    .setTextColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_D90C35
                        )
                    )
                holder.binding.cardStatus
                    .setStrokeColor(
                        getCompatColor(
                            holder.itemView.context,
                            R.color.color_D90C35
                        )
                    )
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift between statuses.
                holder.binding.cardStatus.visibility = View.INVISIBLE
            }
        }

    }


    /**
     * Binds the item layout once when the holder is created, and convert reuses that binding each
     * time the holder is recycled.
     */
    class TaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemTaskListLayoutBinding = ItemTaskListLayoutBinding.bind(itemView)
    }
}
