/*
 * Shows a paged list of past visit records for one client, optionally filtered by a time picked by
 * the user. initView binds the layout, wires the time picker, registers two result observers and
 * the load-more listener, then attaches the adapter; initData starts the first load. search()
 * resets to page 1 and calls the view model's first-page request, whose LiveData replaces the
 * list; more() advances the page and calls the follow-up request, whose LiveData appends to it.
 * Each result's isLoadMore flag decides whether scrolling to the end may request another page.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitHisLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingGoodHisLayoutBinding
import com.biz.dayao.entity.rep.VisitHisEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitHisFragment : BaseLiveDataFragment<VisitStepListViewModel>() {
    /**
     * Read from the host activity's intent extra "KEY_INFO" in initView; it stays null if that
     * extra is absent and is passed as-is on every request.
     */
    private var clientCode: String? = null

    lateinit var binding: FragmentVisitHisLayoutBinding

    /**
     * Null until the user picks a time, so a load before that sends no time filter.
     */
    var searchTime: String? = null
    /**
     * One-based page index: search() sets it to 1, and more() increments it before each follow-up
     * request.
     */
    private var page = 1

    override fun onAttach(context: Context) {
        // onAttach comes before the view exists, so mViewModel is ready before initView observes
        // it.
        super.onAttach(context)
        initViewModel(VisitStepListViewModel::class.java)
    }

    override fun initView() {
        setTitle("历史稽查记录")

        clientCode = activity?.intent?.getStringExtra("KEY_INFO")

        // Binds the view already inflated from getLayout instead of inflating a new one;
        // requireView throws if no view exists yet.
        binding = FragmentVisitHisLayoutBinding.bind(requireView())

        binding.searchLayout.onClick {
            // The picker is created on the first tap and reused after that.
            if (mTimePickerUtil == null) mTimePickerUtil = TimePickerUtil(requireContext())
            // Opens at the time currently shown; a pick updates both the field and searchTime,
            // then reloads from page 1.
            mTimePickerUtil!!.openTime(binding.filterTime.text.toString()) {
                binding.filterTime.setText(it)
                searchTime = it
                search()
            }
        }

        mViewModel.visitCheckHisLiveData.observe(this, { page ->
            setProgressVisible(false)
            // A first-page result replaces every row, dropping any pages appended earlier.
            adapter.setNewInstance(page.records?.toMutableList())

            // Example: a first page with isLoadMore true keeps loading on, so reaching the end
            // calls more() for page 2; false shows the end state and stops further requests.
            if (page.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        })

        mViewModel.visitCheckHisMoreLiveData.observe(this, { page ->
            setProgressVisible(false)
            // Follow-up pages are appended after the rows already shown.
            adapter.addData(page.records)

            if (page.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        })

        adapter.setOnItemClickListener { _, _, _ ->
        }

        adapter?.loadMoreModule?.setOnLoadMoreListener {
            more()
        }

        // Loading more starts switched off; only a result with isLoadMore turns it on.
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.isEnableLoadMore = false

        // Gives every item a transparent 12-unit bottom line and zero-width sides, which only adds
        // spacing between rows.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                return divider(
                    0f,
                    0f,
                    12f
                )
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(
                        true,
                        ContextCompat.getColor(
                            this@VisitHisFragment.requireContext(),
                            android.R.color.transparent
                        ),
                        left,
                        0f,
                        0f
                    )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(
                            this@VisitHisFragment.requireContext(),
                            android.R.color.transparent
                        ),
                        right,
                        0f,
                        0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(
                            this@VisitHisFragment.requireContext(),
                            android.R.color.transparent
                        ),
                        bottom,
                        0f,
                        0f
                    )
                    .create()
            }
        })

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    private fun search() {
        setProgressVisible(true)

        page = 1
        mViewModel.visitCheckHis(clientCode, searchTime, page)
    }

    private fun more() {
        // Example: after page 1 the next request asks for page 2.
        page++
        mViewModel.visitCheckHisMore(clientCode, searchTime, page)
    }

    override fun initData() {
        // The error observer is registered before the first request so that a failure on the first
        // load is also handled.
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        search()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_his_layout
    }

    /**
     * Implementing LoadMoreModule is what gives the adapter the loadMoreModule used for paging.
     */
    private class DataAdapter : BaseQuickAdapter<VisitHisEntity, ProductViewHolder>(R.layout.item_visit_cross_selling_good_his_layout),
        LoadMoreModule {
        override fun convert(holder: ProductViewHolder, item: VisitHisEntity) {
            holder.bindData(item)
        }
    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The item layout is bound once per holder and reused when the holder is recycled.
         */
        val binding = ItemVisitCrossSellingGoodHisLayoutBinding.bind(itemView)

        fun bindData(data: VisitHisEntity) {
            // Null fields are shown as empty text.
            binding.title.text = data.visitRealName ?: ""

            binding.timeTitle.text = "拜访时间:"
            binding.time.text = data.outStoreTime ?: ""
        }
    }

    private var mTimePickerUtil: TimePickerUtil? = null

    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }
}
