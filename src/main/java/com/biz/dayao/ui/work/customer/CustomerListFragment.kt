/*
 * Shows a paged, searchable list that switches between terminals (终端) and distributors (经销商)
 * through two tabs, and opens a detail screen when a row is tapped. search() copies the current
 * keyword into the view model and asks for the first page. customerListLiveData then replaces the
 * rows, and customerListMoreLiveData appends each further page, with the view model's isLoadMore
 * flag deciding whether the load-more footer stays active. Three dictionary requests fill the
 * adapter's maps from code to display text, which the view holder uses to build coloured labels.
 * Filter choices arrive from a drawer-hosted CustomerFilterFragment, and both filter events and
 * terminal-edit events come in over EventBus and trigger a reload.
 */
package com.biz.dayao.ui.work.customer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentCustomerListLayoutBinding
import com.biz.dayao.databinding.ItemCustomerLayoutBinding
import com.biz.dayao.entity.rep.CustomerListEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditEvent
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditFragment
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.util.Utils
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerListFragment : BaseLiveDataFragment<CustomerListViewModel>() {

    /**
     * Bound in initView from the view inflated for getLayout(); every member that touches it
     * relies on initView having run first.
     */
    lateinit var binding: FragmentCustomerListLayoutBinding

    /**
     * Created in onAttach. Its errors are observed in initView, and it is passed to
     * TerminalDetailEditFragment.startAdd when the add icon is tapped.
     */
    private lateinit var mTerminalDetailEditViewModel: TerminalDetailEditViewModel
    /**
     * Stays null until the user submits or clears a query, so the first delayed search sends a
     * null keyword; clearing the box stores "" instead.
     */
    private var searchKey: String? = null

    /**
     * Lazy, so the fragment keeps a single adapter instance; initView attaches it to the list and
     * wires its listeners.
     */
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_customer_list_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are created here, before initView, so that initView can observe them
        // straight away.
        initViewModel(CustomerListViewModel::class.java)
        mTerminalDetailEditViewModel = registerViewModel(TerminalDetailEditViewModel::class.java)
    }

    /**
     * Binds CustomerListEntity rows. LoadMoreModule supplies the loadMoreModule footer used for
     * paging. The three maps turn dictionary codes into display text and can be filled before or
     * after the list arrives.
     */
    private class DataAdapter :
        BaseQuickAdapter<CustomerListEntity, PlanVisitViewHolder>(R.layout.item_customer_layout),
        LoadMoreModule {

        /**
         * True on the distributor tab. It is read only when a row is bound, so a change shows once
         * the rows are rebound, which the reload in onTabSelected causes.
         */
        var isHideIcon = false
        var mapChannel: HashMap<String, String> = HashMap()//渠道
        var mapStatus: HashMap<String, String> = HashMap()//终端状态
        var mapLevel: HashMap<String, String> = HashMap()//终端等级

        /**
         * Clears the map and refills it, then redraws every row so that channel text appears even
         * if the list loaded first. A null list leaves the map empty, null codes and values are
         * stored as "", and for a duplicate code the last entry wins.
         */
        fun setChannelDictList(list: List<DictEntity>?) {
            mapChannel.clear()
            list?.forEach {
                mapChannel.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setStatusDictList(list: List<DictEntity>?) {
            mapStatus.clear()
            list?.forEach {
                mapStatus.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            // Writes the whole status map as JSON to the log on each refill.
            LogUtil.print("------setStatusDictList:${GsonUtil.toJson(mapStatus)}")
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setLevelDictList(list: List<DictEntity>?) {
            mapLevel.clear()
            list?.forEach {
                mapLevel.put(it.dictCode ?: "", it.dictValue ?: "")
            }
            notifyDataSetChanged()
        }

        /**
         * Passes the adapter's current mode and maps to the holder, so each bind reflects their
         * state at that moment.
         */
        override fun convert(holder: PlanVisitViewHolder, item: CustomerListEntity) {
            holder.bindData(item, isHideIcon, mapStatus, mapLevel, mapChannel)
        }
    }

    class PlanVisitViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemCustomerLayoutBinding.bind(itemView)

        fun bindData(
            data: CustomerListEntity,
            isHideIcon: Boolean,
            mapStatus: HashMap<String, String>,
            mapLevel: HashMap<String, String>,
            mapChannel: HashMap<String, String>?
        ) {
            // Pads the 1-based position to two digits: position 0 gives "01", position 9 gives
            // "10", and position 99 gives "100".
            binding.textIndex?.text =
                if (adapterPosition + 1 < 10) "0${adapterPosition + 1}" else "${adapterPosition + 1}"

            binding.icon?.let { Glide.with(it).load(data.shopImagePath).into(it) }
            binding.terminalName?.text = data.clientName ?: ""
            val build = SimplifySpanBuild()
            // A status label is added only when the row has a status code that the status map
            // knows. Until the status dictionary arrives, no status label shows; setStatusDictList
            // later redraws the rows with it.
            if (!TextUtils.isEmpty(data.terminalStatus) && mapStatus.containsKey(data.terminalStatus)
            ) {
                val status = mapStatus[data.terminalStatus] ?: ""
                build.append(
                    SpecialLabelUnit(
                        status,
                        itemView.context.resources.getColor(R.color.color_1556AD),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_201556AD)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                build.append("|")
            }

            if (!TextUtils.isEmpty(data.terminalLevel)
                && mapLevel.containsKey(data.terminalLevel)
            ) {
                val level = mapLevel[data.terminalLevel] ?: ""
                build.append(
                    SpecialLabelUnit(
                        level,
                        itemView.context.resources.getColor(R.color.color_FF7700),
                        Utils.dip2px(itemView.context, 10f),
                        itemView.context.resources.getColor(R.color.color_20FF7700)
                    )
                        .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                        .setPadding(Utils.dip2px(itemView.context, 2f))
                        .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                )
                build.append("|")
            }

            // Tags whose tagType is "freezer" get a green label, and all other tags use the orange
            // style of the level label. A null description gives an empty label.
            data.tagList?.forEach {
                if (it.tagType == "freezer") {
                    build.append(
                        SpecialLabelUnit(
                            it.tagDescription ?: "",
                            itemView.context.resources.getColor(
                                R.color.color_00a858
                            ),
                            Utils.dip2px(itemView.context, 10f),
                            itemView.context.resources.getColor(R.color.color_2000a858)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                } else {
                    build.append(
                        SpecialLabelUnit(
                            it.tagDescription ?: "",
                            itemView.context.resources.getColor(R.color.color_FF7700),
                            Utils.dip2px(itemView.context, 10f),
                            itemView.context.resources.getColor(R.color.color_20FF7700)
                        )
                            .setLabelBgRadius(Utils.dip2px(itemView.context, 2f))
                            .setPadding(Utils.dip2px(itemView.context, 2f))
                            .setGravity(SpecialLabelUnit.GRAVITY_CENTER)
                    )
                }
                build.append("|")
            }
            // Makes only the plain text transparent. The SpecialLabelUnit labels are drawn with
            // the colours passed to them.
            binding.tagText?.setTextColor(Color.TRANSPARENT)
            binding.tagText?.text = build.build()

            // Cleared first because holders are recycled. If the channel code is unknown in the
            // distributor branch, the row would otherwise keep another row's text.
            binding.terminalChannel?.text = ""
            binding.terminalAddress?.text = data.clientAddress ?: ""

            // Distributor mode hides the index, image and tags, retitles the channel line, looks
            // the channel code up in mapChannel, and shows address in place of clientAddress.
            if (isHideIcon) {
                binding.textIndex?.visibility = View.GONE
                binding.icon?.visibility = View.GONE

                binding.terminalChannelTitle?.text = "授权渠道:"
                binding.tagText?.visibility = View.GONE

                mapChannel?.let {
                    if (it.containsKey(data.channel)) {
                        binding.terminalChannel?.text = it[data.channel].toString()
                    }
                }

                binding.terminalAddress?.text = data.address ?: ""
            } else {
                binding.textIndex?.visibility = View.GONE
                binding.icon?.visibility = View.VISIBLE
                binding.tagText?.visibility = View.VISIBLE
                binding.terminalChannel?.text = data.firstChannelName.toString()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Errors from both view models go to error(), which also finishes the refresh and rolls
        // back a failed next page.
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(mTerminalDetailEditViewModel)
        binding = FragmentCustomerListLayoutBinding.bind(requireView())

        // The inner text view may not be found. In that case the search box keeps its default text
        // styling.
        val textView = SearchViewUtil.findTextView(binding.searchView)
        if (textView != null) {
            textView.setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            textView.setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        setTitle("客户列表")

        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Every item gets the same transparent left, right and bottom lines, so the decoration
            // only adds spacing: 14 at each side and 12 below.
            addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            left,
                            0F,
                            0F
                        )
                        .setRightSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            right,
                            0F,
                            0F
                        )
                        .setBottomSideLine(
                            true,
                            ContextCompat.getColor(requireContext(), android.R.color.transparent),
                            bottom,
                            0F,
                            0F
                        ).create()
                }

                override fun getDivider(itemPosition: Int): Y_Divider {
                    return when (itemPosition) {
                        else -> divider(14F, 14F, 12F)
                    }
                }
            })
            adapter = this@CustomerListFragment.adapter
        }

        // In terminal mode the row's id is passed under "KEY_ID" to TerminalDetailFragment. In
        // distributor mode its clientCode is passed under the same key to CustomerDetailFragment.
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            if (mViewModel.isTerminal) {
                IntentBuilder.Builder().putExtra("KEY_ID", item.id)
                    .startParentActivity(requireActivity(), TerminalDetailFragment::class.java)
            } else {
                IntentBuilder.Builder().putExtra("KEY_ID", item.clientCode)
                    .startParentActivity(requireActivity(), CustomerDetailFragment::class.java)
            }
        }

        // Scrolling to the footer asks for the next page. Load-more starts disabled until a
        // first-page response reports that more pages exist.
        adapter?.loadMoreModule?.setOnLoadMoreListener { mViewModel.customerListMore() }
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.isEnableLoadMore = false

        binding.iconAdd?.onClick {
            TerminalDetailEditFragment.startAdd(this, mTerminalDetailEditViewModel)
        }

        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }

        })
        binding.searchView.queryHint = "请输入终端名称"
        // The initial mode is set to terminal to match the first tab. The listener is added after
        // the tabs, so adding them triggers no search; the first search comes from the delayed
        // post below.
        binding.tabLayout?.apply {
            removeAllTabs()
            adapter.isHideIcon = false
            mViewModel.isTerminal = true
            binding.filter.visibility = View.VISIBLE

            val tab = newTab().setText("终端")
            tab.select()
            addTab(tab)

            val agent = newTab().setText("经销商")
            addTab(agent)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    if (tab?.position == 0) {
                        adapter.isHideIcon = false
                        mViewModel.isTerminal = true
                        binding.searchView.queryHint = "请输入终端名称"
                        binding.filter.visibility = View.VISIBLE
                    } else {
                        adapter.isHideIcon = true
                        mViewModel.isTerminal = false
                        binding.searchView.queryHint = "请输入经销商名称"
                        binding.filter.visibility = View.GONE
                    }
                    // A tab change scrolls back to the top and reloads the first page in the new
                    // mode, keeping the current searchKey.
                    binding.list.smoothScrollToPosition(0)
                    search()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

        }
        // A first-page response hides the progress indicator, ends the pull-to-refresh, and
        // replaces all rows, using an empty list when records is null. It then enables or ends
        // paging according to isLoadMore.
        mViewModel.customerListLiveData.observe(this) {
            setProgressVisible(false)
            binding.refreshLayout.finishRefresh()
            adapter?.setNewInstance((it.records ?: Lists.newArrayList()).toMutableList())
            if (it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
            // The count label reads the mode when the response arrives, not when it was requested.
            if (mViewModel.isTerminal) {
                binding.countText.text = "终端数量：${it.total}"
            } else {
                binding.countText.text = "经销商数量：${it.total}"
            }
        }
        // A next-page response appends its rows, then keeps the footer active or marks the end
        // according to isLoadMore.
        mViewModel.customerListMoreLiveData.observe(this) {
            adapter?.addData(it.records ?: Lists.newArrayList())
            if (!it.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
        // Each dictionary key fills one adapter map through its callback. The order of arrival
        // does not matter, because each setter redraws the rows.
        mViewModel.dictData("customer_channel_erp") {
            adapter.setChannelDictList(it)//渠道
        }
        mViewModel.dictData("mdm_terminal_level") {
            adapter?.setLevelDictList(it)//终端等级
        }
        mViewModel.dictData("mdm_terminal_status") {
            adapter?.setStatusDictList(it)//终端状态
        }

        // The first load is deferred by 500 ms through the view's message queue and is not run
        // inline in initView.
        requireView().postDelayed({
            search()
        }, 500)

        initFilter()
        binding.filter.onClick {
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
     * Always requests the first page. mViewModel.status, set by a filter event, persists across
     * later searches because only the keyword is reassigned here.
     */
    fun search() {
        mViewModel.keyword = searchKey
        setProgressVisible(true)
        mViewModel.customerList()
    }

    override fun initData() {

    }

    /**
     * After a terminal is added or edited, the list is reloaded after a 1000 ms delay with the
     * current keyword and filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TerminalDetailEditEvent) {
        requireView().postDelayed({
            setProgressVisible(true)
            search()
        }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lazy, so one filter fragment instance is reused each time the drawer opens.
     */
    private val mFilterFragment: CustomerFilterFragment by lazy {
        CustomerFilterFragment()
    }

    private fun initFilter() {
        // The tag lookup stops a second copy being added when the child fragment manager already
        // holds one, for example after the view is recreated.
        if (childFragmentManager.findFragmentByTag(mFilterFragment.javaClass.getSimpleName()) != null) return
        childFragmentManager.beginTransaction()
            ?.add(R.id.filterDailyFrame, mFilterFragment, mFilterFragment.javaClass.getSimpleName())
            ?.commitAllowingStateLoss()
    }

    private fun filterShow() {

        // Opens the drawer only when it is closed, and unlocks it so the user can also swipe it
        // shut.
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily?.openDrawer(binding.filterDailyFrame)
            binding.drawerDaily?.requestFocus()
            binding.drawerDaily?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        }
    }

    private fun filterHide() {

        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * Every filter event closes the drawer. Only events with isSearch set store the new status and
     * reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: CustomerFilterEvent) {
        filterHide()
        if (event.isSearch) {
            mViewModel.status = event.status
            search()
        }
    }

}
