/*
 * Shows a paged list of past activity executions for the client code taken from the hosting
 * activity's intent, with data coming from VisitActivityViewModel. initView sets up the views, the
 * adapter and two observers. initData then runs the first search. search reloads page 1 and
 * replaces the list. Load-more asks for the next page and appends it. The filter drawer posts
 * VisitActivityHisExecFilterEvent, whose dates and name are stored on the view model before a new
 * search, so every later page request runs under the same filter.
 */
package com.biz.dayao.ui.daily.activity

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitActivityExecHisLayoutBinding
import com.biz.dayao.databinding.ItemVisitActivityExecHisLayoutBinding
import com.biz.dayao.entity.rep.VisitActiveExeHisEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 历史活动执行记录
 */
class VisitActivityHisExecFragment : BaseLiveDataFragment<VisitActivityViewModel>() {
    override fun getLayout(): Int {
        return R.layout.fragment_visit_activity_exec_his_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates mViewModel when the fragment attaches; initView, initData and the event handler
        // all read it.
        initViewModel(VisitActivityViewModel::class.java)
    }

    private val adapter: DataAdapter by lazy { DataAdapter() }

    /**
     * The last page requested, counted from 1. search sets it back to 1 and more adds one to it.
     */
    private var page = 1
    private var clientCode: String? = null
    private var createTime: String? = null

    lateinit var binding: FragmentVisitActivityExecHisLayoutBinding

    override fun initView() {
        setTitle("历史活动执行记录")
        // May be null when the intent has no such extra; it is passed to the view model unchanged.
        clientCode = activity?.intent?.getStringExtra("KEY_INFO")
        binding = FragmentVisitActivityExecHisLayoutBinding.bind(requireView())

        binding.searchLayout.onClick {
            // The picker is built on the first tap and reused after that. Picking a time writes it
            // into filterTime and then starts a new search.
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            mTimePickerUtil!!.openTime(binding.filterTime.text.toString(), {
                binding.filterTime.setText(it)
                search()
            })
        }

        // Handles first-page results: hides the spinners and replaces the whole list. If
        // isLoadMore is true, load-more stays on for the next page; otherwise it is turned off and
        // the list is marked as ended.
        mViewModel.activityExecHisLiveData.observe(this, Observer {
            setProgressVisible(false)
            binding.refreshLayout.finishRefresh()
            adapter.setNewInstance(it.records?.toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        })
        // Handles later pages: appends the records instead of replacing them, with the same
        // isLoadMore rule as the first page.
        mViewModel.activityExecHisMoreLiveData.observe(this, Observer {
            setProgressVisible(false)
            adapter.addData(it.records)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            // Opens the detail screen with the tapped record's id under KEY_ID; the id is null if
            // no item is found at that position.
            IntentBuilder.Builder()
                    .putExtra("KEY_ID", data?.id)
                    .startParentActivity(requireActivity(), VisitActivityHisExecDetailFragment::class.java)
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Load-more stays off until the first page reports isLoadMore, so the list cannot ask for
        // page 2 before page 1 has arrived.
        adapter.loadMoreModule?.loadMoreComplete();
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                // Every row gets a 12 transparent gap below it and no gap at the sides.
                return divider(0f, 0f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                val builder = Y_DividerBuilder()
                        .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                        .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                        .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                return builder.create()
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        initFilter()
        binding.filter.onClick {
            filterShow()
        }
        binding.refreshLayout.setOnRefreshListener { search() }
    }

    /**
     * Also stops the pull-to-refresh spinner, so it does not keep spinning after a failed request.
     */
    override fun error(error: String?) {
        super.error(error)
        binding.refreshLayout.finishRefresh()
    }

    private var mTimePickerUtil: TimePickerUtil? = null

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitActivityExecHisLayoutBinding.bind(itemView)

        fun bindData(data: VisitActiveExeHisEntity) {
            binding.apply {
                user.text = data.activityName.getNonNullString()
                status.text = data.createTime.getNonNullString()
                time.text = data.createName.getNonNullString()
            }
        }
    }

    private class DataAdapter : BaseQuickAdapter<VisitActiveExeHisEntity, ProductViewHolder>(R.layout.item_visit_activity_exec_his_layout), LoadMoreModule {

        override fun convert(holder: ProductViewHolder, item: VisitActiveExeHisEntity) {
            holder.bindData(item)
        }
    }

    /**
     * Starts the list again from page 1; the result arrives through activityExecHisLiveData and
     * replaces the current rows.
     */
    fun search() {
        setProgressVisible(true)
        page = 1
        mViewModel.activityExecHis(clientCode, page)
    }

    private fun more() {
        // Moves the page up before the request. For example, after page 1 this asks for page 2.
        page++
        mViewModel.activityExecHisMore(clientCode, page)
    }

    override fun initData() {
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        search()
    }

    private val mFilterFragment by lazy {
        VisitActivityHisExecFilterFragment()
    }

    private fun initFilter() {
        // Skips adding the fragment if one with the same tag is already attached, such as one
        // restored by the fragment manager. This stops two filter panels from stacking in
        // filterDailyFrame.
        if (childFragmentManager.findFragmentByTag(mFilterFragment.javaClass.simpleName) != null) return
        childFragmentManager
                ?.beginTransaction()
                ?.add(R.id.filterDailyFrame, mFilterFragment, mFilterFragment.javaClass.simpleName)
                ?.commitAllowingStateLoss()
    }

    private fun filterShow() {
        if (!binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.openDrawer(binding.filterDailyFrame)
        }
    }

    private fun filterHide() {
        if (binding.drawerDaily.isDrawerOpen(binding.filterDailyFrame)) {
            binding.drawerDaily.closeDrawer(binding.filterDailyFrame)
        }
    }

    /**
     * Runs on the main thread because it closes the drawer and starts a search that shows
     * progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: VisitActivityHisExecFilterEvent) {
        filterHide()
        // If isSearch is false, the event only closes the drawer and the filter is left as it was.
        if (event.isSearch) {
            mViewModel.activityStartDate = event.time1Start
            mViewModel.activityEndDate = event.time1End
            mViewModel.activityName = event.name
            // Stretches day-only dates into full day bounds. A start day D becomes "D 00:00:00"
            // and an end day becomes "D 23:59:59", so both end days are included. Empty values are
            // kept as they came from the event.
            if (!TextUtils.isEmpty(event.time1Start)) {
                mViewModel.activityStartDate = TimeUtil.format(TimeUtil.parse(event.time1Start, "yyyy-MM-dd"), "yyyy-MM-dd 00:00:00")
            }
            if (!TextUtils.isEmpty(event.time1End)) {
                mViewModel.activityEndDate = TimeUtil.format(TimeUtil.parse(event.time1End, "yyyy-MM-dd"), "yyyy-MM-dd 23:59:59")
            }
            search()
        }
    }
}
