/*
 * Shows a searchable, paged list of notices backed by NoticeViewModel. initView binds the layout,
 * styles the SearchView, sets up the list and its adapter, and observes two LiveData streams: one
 * replaces the list with a first page, the other appends a next page. Searching, clearing the
 * query and pull-to-refresh all request the first page, while scrolling to the footer calls
 * noticeListMore. The field searchKey is copied into mViewModel.keyword before each search, and
 * error() steps mViewModel.page back when a next-page load fails.
 */
package com.biz.dayao.ui.work.notice

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentNoticeListLayoutBinding
import com.biz.dayao.databinding.ItemNoticeListLayoutBinding
import com.biz.dayao.entity.rep.NoticeEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.Lists
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoticeListFragment : BaseLiveDataFragment<NoticeViewModel>() {

    lateinit var binding: FragmentNoticeListLayoutBinding
    /**
     * Created lazily on first use in initView, then shared by both observers, the click handler
     * and error().
     */
    private val adapter by lazy { DataAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so mViewModel exists before initView subscribes to its LiveData.
        initViewModel(NoticeViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.fragment_notice_list_layout

    override fun initData() {

    }

    override fun initView() {
        observeErrorLiveData(mViewModel)
        // Binds the already-inflated view from getLayout, so this only works once the fragment
        // view exists.
        binding = FragmentNoticeListLayoutBinding.bind(requireView())
        // findTextView may return null, in which case the query text keeps its default styling.
        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(getCompatColor(requireContext(), R.color.color_333333))
            it.setHintTextColor(getCompatColor(requireContext(), R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        setTitle("公告信息")
        binding.list.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
                // Every item gets the same transparent side and bottom lines, so they act only as
                // spacing of 14 left, 14 right and 12 below each card.
                override fun getDivider(itemPosition: Int): Y_Divider {
                    return divider(14f, 14f, 12f)
                }

                private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                    return Y_DividerBuilder()
                        .setLeftSideLine(
                            true,
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.transparent
                            ), left, 0f, 0f
                        )
                        .setRightSideLine(
                            true,
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.transparent
                            ), right, 0f, 0f
                        )
                        .setBottomSideLine(
                            true,
                            ContextCompat.getColor(
                                requireContext(),
                                android.R.color.transparent
                            ), bottom, 0f, 0f
                        )
                        .create()
                }
            })
            // Shown by the adapter whenever its data is empty, such as a first page with no
            // records.
            adapter.setEmptyView(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.layout_empty,
                    binding.list,
                    false
                )
            )
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The detail screen receives the tapped NoticeEntity as JSON under "KEY_DATA".
            IntentBuilder.Builder().putExtra("KEY_DATA", GsonUtil.toJson(item)).startParentActivity(
                requireActivity(),
                NoticeDetailFragment::class.java
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener { mViewModel.noticeListMore() }
        // Load-more stays off until the first-page observer decides from isLoadMore whether
        // another page exists.
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.isEnableLoadMore = false

        onClick(binding.iconAdd) {
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                // Returning false leaves the SearchView's own submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only clearing the text triggers a search, reloading with an empty keyword, so
                // typing alone never filters.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        binding.searchView.queryHint = "请输入公告标题"
        mViewModel.noticeListLiveData.observe(this) { page ->
            setProgressVisible(false)
            binding.refreshLayout.finishRefresh()
            // A null records list becomes empty, which brings up the empty view.
            adapter?.setNewInstance((page.records ?: Lists.newArrayList()).toMutableList())
            // isLoadMore true keeps the footer ready for the next page, while false shows the end
            // footer and stops further load-more calls.
            if (page.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        // Next-page results are appended to the current rows instead of replacing them, with the
        // footer updated the same way as for the first page.
        mViewModel.noticeListMoreLiveData.observe(this) { page ->
            adapter?.addData(page.records ?: Lists.newArrayList())
            if (page.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        // The first load is posted 500 ms after setup, with searchKey still null unless a query
        // was already entered.
        requireView().postDelayed({
            search()
        }, 500)
        binding.refreshLayout.setOnRefreshListener {
            // Refresh reuses the keyword already in the view model and shows no progress
            // indicator, relying on the refresh layout's own spinner.
            mViewModel.noticeList()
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
     * The progress shown here is hidden by the first-page observer, so a request whose result
     * never reaches that observer leaves it showing.
     */
    fun search() {
        setProgressVisible(true)
        mViewModel.keyword = searchKey
        mViewModel.noticeList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: OpenNoticeListEvent) {
        finish()
    }

    /**
     * Implementing LoadMoreModule gives the adapter the loadMoreModule that drives the footer.
     */
    private class DataAdapter : BaseQuickAdapter<NoticeEntity, DataViewHolder>(R.layout.item_notice_list_layout),
        LoadMoreModule {
        override fun convert(holder: DataViewHolder, item: NoticeEntity) {
            holder.binding.title.text = item.title ?: ""
            holder.binding.createTime.text = item.createTime ?: ""
            // Missing times become blank, so a null startTime with endTime "E" shows "~E".
            holder.binding.time.text = "${item.startTime ?: ""}~${item.endTime ?: ""}"
            // The badge color and text are fixed, and only its visibility depends on noticeTop.
            holder.binding.cardStatus.strokeColor = getCompatColor(holder.binding.cardStatus.context, R.color.color_D90C35)
            holder.binding.textStatus.setTextColor(
                getCompatColor(
                    holder.binding.cardStatus.context,
                    R.color.color_D90C35
                )
            )
            holder.binding.textStatus.text = "置顶"
            // A null noticeTop counts as not pinned; both branches set visibility because recycled
            // holders keep the previous row's state.
            if (item.noticeTop == true) {
                holder.binding.cardStatus.visibility = View.VISIBLE
            } else {
                holder.binding.cardStatus.visibility = View.GONE
            }
        }
    }

    class DataViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each holder binds its item view once, and convert reuses that binding on every rebind.
         */
        val binding = ItemNoticeListLayoutBinding.bind(itemView)
    }

    /**
     * Null until the user submits or clears a query.
     */
    private var searchKey:String? = null
}
