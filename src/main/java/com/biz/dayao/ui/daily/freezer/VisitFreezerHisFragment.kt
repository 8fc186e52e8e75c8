/*
 * Shows a paged list of freezer check history records for one client, lets the user filter it by a
 * picked date, and opens a detail screen for a tapped record. initView wires the date picker, the
 * list and the adapter. It also observes two streams from the view model: one replaces the list
 * after a fresh search, the other appends a further page. initData starts the first search. The
 * page counter is shared: search resets it to 1 and more increments it, so each request carries
 * the page number it asks for.
 */
package com.biz.dayao.ui.daily.freezer

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodsHisLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingGoodHisLayoutBinding
import com.biz.dayao.entity.rep.VisitFreezerCheckHisEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.biz.dayao.widget.y_divideritemdecoration.Y_Divider
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerBuilder
import com.biz.dayao.widget.y_divideritemdecoration.Y_DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitFreezerHisFragment: BaseLiveDataFragment<VisitFreezerViewModel>() {
    /**
     * Next page to request; reset by search and incremented by more before each load-more call.
     */
    private var page = 1
    lateinit var binding: FragmentVisitCrossSellingGoodsHisLayoutBinding
    private val adapter by lazy {
        DataAdapter()
    }


    private var mTimePickerUtil:TimePickerUtil?=null
    /**
     * Read from the host activity's "KEY_INFO" extra in initView; may be null and is passed to the
     * view model unchanged.
     */
    private var clientCode: String? = null
    /**
     * Stays null until a date is picked; every later search and load-more sends the picked value.
     */
    private var createTime: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, the earliest fragment callback, so mViewModel exists before
        // initView and initData use it.
        initViewModel(VisitFreezerViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_goods_his_layout
    }

    override fun initView() {
        setTitle("历史盘点记录")
        clientCode = activity?.intent?.getStringExtra("KEY_INFO")
        // requireView throws unless the layout from getLayout is already inflated, so initView
        // must run after view creation.
        binding = FragmentVisitCrossSellingGoodsHisLayoutBinding.bind(requireView())
        binding.searchLayout.onClick {
            // Created once on first tap and reused afterwards.
            if (mTimePickerUtil==null){
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            // The field's current text seeds the picker; the chosen date is shown, stored as the
            // filter, and the list restarts from page 1.
            mTimePickerUtil?.openTime(binding.filterTime.text.toString()){
                binding.filterTime.setText(it)
                createTime = it
                search()
            }
        }
        mViewModel.checkHisLiveData.observe(this, { basePage ->
            setProgressVisible(false)
            // A fresh search replaces all rows; isLoadMore then either re-arms paging or ends it
            // with a visible end footer.
            adapter.setNewInstance(basePage.records?.toMutableList())
            if (basePage.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd(false)
            }
        })
        mViewModel.checkHisMoreLiveData.observe(this, { basePage ->
            setProgressVisible(false)
            // Same paging rule as the first page, but rows are appended to the existing list.
            adapter.addData(basePage.records)
            if (basePage.isLoadMore) {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = false
                adapter?.loadMoreModule?.loadMoreEnd(false)
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            IntentBuilder.Builder()
                .putExtra("KEY_ID", item?.id)
                .startParentActivity(
                    requireActivity(),
                    VisitFreezerHisDetailFragment::class.java
                )
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Paging stays off until the first result arrives, so an empty list cannot trigger more()
        // before search has run.
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.isEnableLoadMore = false
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                val builder = Y_DividerBuilder()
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
                    )
                return builder.create()
            }

            override fun getDivider(itemPosition: Int): Y_Divider? {
                // Every row gets the same transparent bottom line of 12 and zero-width side lines,
                // so the decoration only adds spacing between rows.
                return divider(0f, 0f, 12f)

            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        binding.filterTime.hint = "请选择盘点时间"
    }

    /**
     * Shows progress and asks for page 1 with the current client and date filter; the result
     * arrives through checkHisLiveData.
     */
    fun search() {
        setProgressVisible(true)
        page = 1
        mViewModel.checkHis(clientCode, createTime, page)
    }

    /**
     * Results arrive through checkHisMoreLiveData and are appended.
     */
    private fun more() {
        page++
        mViewModel.checkHisMore(clientCode, createTime, page)
    }

    override fun initData() {
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        search()
    }

    /**
     * Mixing in LoadMoreModule is what gives the adapter the loadMoreModule used for paging above.
     */
    private class DataAdapter :
        BaseQuickAdapter<VisitFreezerCheckHisEntity, ProductViewHolder>(R.layout.item_visit_cross_selling_good_his_layout),
        LoadMoreModule {
        override fun convert(holder: ProductViewHolder, item: VisitFreezerCheckHisEntity) {
            holder.bindData(item)
        }

    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitCrossSellingGoodHisLayoutBinding.bind(itemView)
        /**
         * Null name or time is shown as empty text, not as the word null.
         */
        fun bindData(data: VisitFreezerCheckHisEntity) {
            binding.timeTitle.text = "盘点时间:"
            binding.title.text = data.modifyName ?: ""
            binding.time.text = data.modifyTime ?: ""
        }
    }
}
