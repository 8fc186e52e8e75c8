/*
 * Shows a searchable, pageable list of users loaded through HelpDefenseViewModel, leaves out the
 * logged-in user, and on a tap opens HelpDefenseTerminalFragment with the tapped user plus the
 * time and user1 values read from the host activity's intent, then finishes. Submitting the search
 * box, clearing it, pulling to refresh, the delayed first load and search filter events from the
 * drawer panel all go through search(). search() sets the keyword and calls userList2.
 * user2ListLiveData replaces the rows and user2ListMoreLiveData appends them, and each turns
 * load-more on or off from isLoadMore. initViewModel runs in onAttach, so mViewModel is ready when
 * initView uses it.
 */
package com.biz.dayao.ui.work.helpdefense

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentHelpDefenseUserListLayoutBinding
import com.biz.dayao.databinding.ItemHelpDefenseUserLayoutBinding
import com.biz.dayao.entity.rep.HelpDefenseUserEntity
import com.biz.dayao.entity.rep.ShopReportUserEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HelpDefenseUser2Fragment : BaseLiveDataFragment<HelpDefenseViewModel>() {

    lateinit var binding: FragmentHelpDefenseUserListLayoutBinding
    /**
     * Lazy so that initFilter always adds this one instance and uses its class name as the tag.
     */
    private val mFilterFragment: HelpDefenseUserFilterFragment by lazy { HelpDefenseUserFilterFragment() }
    private var searchKey: String? = null
    private var time: Long? = null
    /**
     * Codes of users already chosen. The adapter draws their rows with the selected icon.
     */
    private var selectCode: ArrayList<String>? = null
    private var user1: HelpDefenseUserEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(HelpDefenseViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_help_defense_user_list_layout
    }

    override fun initData() {
    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // getLongExtra gives 0 for a missing key, and the elvis operator also gives 0 when there
        // is no activity.
        time = activity?.intent?.getLongExtra("KEY_PARAM1", 0) ?: 0L
        selectCode = activity?.intent?.getStringArrayListExtra("KEY_DATA")
        user1 = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        // Bound from requireView, so initView must run after the view exists.
        binding = FragmentHelpDefenseUserListLayoutBinding.bind(requireView())
        val textView = SearchViewUtil.findTextView(binding.searchView)
        if (textView != null) {
            textView.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            textView.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        setTitle("被协访人员选择")
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Transparent lines on the left, right and bottom (14, 14 and 12) act only as spacing
        // around each row.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(pos: Int): Y_Divider {
                return divider(
                    14f,
                    14f,
                    12f
                )
            }

            private fun divider(leftSize: Float, rightSize: Float, bottomSize: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    leftSize,
                    0f,
                    0f
                ).setRightSideLine(
                    true, ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    rightSize, 0f, 0f
                ).setBottomSideLine(
                    true, ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    bottomSize, 0f, 0f
                ).create()
            }
        })
        binding.list.adapter = adapter
        // A tap forwards the row at once, so the selection state and the hidden submit button are
        // not needed on this path.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", time)
                .putExtra("KEY_PARAM2", user1)
                .putExtra("KEY_PARAM3", entity)
                .startParentActivity(requireActivity(), HelpDefenseTerminalFragment::class.java)
            finish()
        }
        // Set before any data arrives, so the first convert pass already knows which rows to mark.
        adapter.setSelectCode(selectCode)
        adapter.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.userList2More()
        }
        // Load-more stays off until a first-page response says more pages exist.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(p0: String?): Boolean {
                searchKey = p0
                search()
                return false
            }

            // Only clearing the text starts a search, with an empty keyword. Typing by itself does
            // not reload.
            override fun onQueryTextChange(p0: String?): Boolean {
                if (TextUtils.isEmpty(p0)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "请输入业务员名称"
        // First-page result: hides the progress, stops the refresh animation and replaces all
        // rows.
        mViewModel.user2ListLiveData.observe(this) {
            setProgressVisible(false)
            binding.refreshLayout.finishRefresh()
            // Rows are filtered here on the client, so a page can show fewer rows than the server
            // sent. For example, 20 records that include the current user show 19.
            val users = ArrayList<ShopReportUserEntity>()
            // The logged-in user is left out of the list
            it.records?.forEach { selectEntity ->
                if (!TextUtils.equals(Global.instance().userInfo?.userName, selectEntity.userName)) {
                    users.add(selectEntity)
                }
            }
            adapter.setNewInstance(users)
            // When isLoadMore is true the footer stays ready for the next page. Otherwise
            // loadMoreEnd shows that there are no more pages.
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        // Next-page result: the filtered rows are appended to the existing ones. The progress and
        // refresh state are left as they are.
        mViewModel.user2ListMoreLiveData.observe(this) {
            val users = ArrayList<ShopReportUserEntity>()
            it.records?.forEach { selectEntity ->
                if (!TextUtils.equals(Global.instance().userInfo?.userName, selectEntity.userName)) {
                    users.add(selectEntity)
                }
            }
            adapter.addData(users)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }
        binding.btnSubmit?.visibility = View.GONE
        binding.btnSubmit?.onClick {
            // selectItem returns the first entity flagged isSelect. With none flagged, a toast is
            // shown and nothing is opened.
            val entity = adapter.selectItem()
            if (entity == null) {
                ToastUtils.showLong("请选择人员")
                return@onClick
            }
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", time)
                .putExtra("KEY_PARAM2", user1)
                .putExtra("KEY_PARAM3", entity)
                .startParentActivity(requireActivity(), HelpDefenseTerminalFragment::class.java)
            finish()
        }
        // The first search is posted 500 ms after view setup rather than run inline.
        requireView().postDelayed({ search() }, 500)
        initFilter()
        binding.filter?.onClick {
            filterShow()
        }
        binding.refreshLayout.setOnRefreshListener {
            search()
        }
    }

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
     * The keyword is pushed to the view model before userList2, so the request uses the current
     * search text. A null or empty key is passed through unchanged.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.setKeyword(searchKey)
        mViewModel.userList2()
    }

    private fun initFilter() {
        // A panel restored with the screen is kept rather than added again.
        // commitAllowingStateLoss avoids an exception if state is already saved, at the cost of
        // possibly losing the transaction on restore.
        val fragment = childFragmentManager
        if (fragment.findFragmentByTag(mFilterFragment.javaClass.simpleName) != null) return
        fragment.beginTransaction()?.add(R.id.filterDailyFrame, mFilterFragment, mFilterFragment.javaClass.simpleName)?.commitAllowingStateLoss()
    }

    private fun filterShow() {
        // The check keeps openDrawer from being called on a panel that is already open.
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily?.openDrawer(binding.filterDailyFrame)
        }
    }

    private fun filterHide() {
        // The check skips closeDrawer when the panel is already closed.
        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * Delivered on the main thread. Every event closes the panel, but only an event with isSearch
     * set copies the position level and org into the view model and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: HelpDefenseUserFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.underlingPositionLevelName = event.positionLevel
            mViewModel.underlingOrgName = event.org
            search()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val adapter: DataAdapter by lazy { DataAdapter() }

    class DataAdapter() :
        BaseQuickAdapter<ShopReportUserEntity, TaskViewHolder>(R.layout.item_help_defense_user_layout, null), LoadMoreModule {

        /**
         * Holds the chosen codes for quick membership checks in convert. Duplicate codes collapse
         * into one entry.
         */
        var selectCodeSet: HashSet<String> = HashSet()

        /**
         * Replaces the earlier set. A null list leaves the set empty, so no row is marked.
         */
        fun setSelectCode(selectCode: ArrayList<String>?) {
            selectCodeSet.clear()
            selectCode?.forEach {
                selectCodeSet.add(it)
            }
        }

        override fun convert(holder: TaskViewHolder, item: ShopReportUserEntity) {
            holder.binding.userName.text = item.fullName ?: ""
            holder.binding.userCode.text = item.userName ?: ""
            holder.binding.role1.text = item.positionLevelName ?: ""
            holder.binding.role2.text = item.orgName ?: ""
            // Rows are matched by userName, so a row with a null userName never shows as selected.
            if (selectCodeSet.contains(item.userName)) {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_selected)
            } else {
                holder.binding.iconSelect.setImageResource(R.drawable.cb_unselected)
            }
        }

        /**
         * Only resets the isSelect flags on the data. Rows already on screen are not redrawn here.
         */
        fun clearSelect() {
            data.forEach { it.isSelect = false }
        }

        /**
         * Scans in list order, so if several entities are flagged the earliest one wins.
         */
        fun selectItem(): ShopReportUserEntity? {
            data.forEach { if (it.isSelect) return it }
            return null
        }
    }

    class TaskViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Bound once per holder, so convert reuses these views instead of looking them up each
         * time.
         */
        val binding: ItemHelpDefenseUserLayoutBinding = ItemHelpDefenseUserLayoutBinding.bind(view)
    }
}
