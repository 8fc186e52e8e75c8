/*
 * Shows a paged list of price-check history records for one client, with an optional date filter
 * chosen in a time picker. The client code comes from the hosting activity's intent, and the
 * chosen date is kept in createTime. search() restarts at page 1 and asks the view model for the
 * first page. more() asks for the next page. Two LiveData streams answer these calls: the first
 * one replaces the rows, the second one appends them. Tapping a row opens the detail screen with
 * that record's id.
 */
package com.biz.dayao.ui.daily.price

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodsHisLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingGoodHisLayoutBinding
import com.biz.dayao.entity.rep.VisitPriceHisDataEntity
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

class VisitPriceHisFragment : BaseLiveDataFragment<VisitPriceViewModel>() {

    /**
     * The page number starts at 1. search() resets it to 1 and more() adds one before each
     * request, so a first load followed by two load-mores asks for pages 1, 2, 3.
     */
    private var page = 1
    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }
    /**
     * Created on the first tap of the search layout and reused on every later tap.
     */
    private var mTimePickerUtil: TimePickerUtil? = null
    private var clientCode: String? = null
    /**
     * Stays null until a date is picked. After that it is sent with every request, including
     * load-more requests.
     */
    private var createTime: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitPriceViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_goods_his_layout
    }

    override fun initView() {
        setTitle("历史价格稽查记录")
        // Null when the extra is absent; it is passed to the view model unchanged.
        clientCode = activity?.intent?.getStringExtra("KEY_INFO")
        binding = FragmentVisitCrossSellingGoodsHisLayoutBinding.bind(requireView())
        binding.searchLayout.onClick {
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            // The picker opens at the current label text. Its callback updates the label and the
            // filter, then reloads from page 1.
            mTimePickerUtil!!.openTime(binding.filterTime.text.toString()) {
                binding.filterTime.text = it
                createTime = it
                search()
            }
        }
        mViewModel.priceCheckHisLiveData.observe(this, {
            setProgressVisible(false)
            // A first-page result replaces every row the adapter holds.
            adapter.setNewInstance(it.records?.toMutableList())
            // isLoadMore decides whether scrolling to the end triggers more() again or shows the
            // end-of-list state.
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        })
        mViewModel.priceCheckHisMoreLiveData.observe(this, {
            setProgressVisible(false)
            // Later pages are appended after the rows already shown.
            adapter.addData(it.records)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val item: VisitPriceHisDataEntity? = adapter.getItem(position)
            IntentBuilder.Builder().putExtra("KEY_ID", item?.id)
                .startParentActivity(requireActivity(), VisitPriceHisDetailFragment::class.java)
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Load-more stays off until the first page reports that more data exists.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                // Every row gets a 12-unit transparent bottom spacer and zero-width side lines.
                return divider(0f, 0f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                val divider = Y_DividerBuilder().setLeftSideLine(
                    true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    left, 0f, 0f
                )
                    .setRightSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        right, 0f, 0f
                    )
                    .setBottomSideLine(
                        true,
                        ContextCompat.getColor(requireContext(), android.R.color.transparent),
                        bottom, 0f, 0f
                    ).create()
                return divider
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    lateinit var binding: FragmentVisitCrossSellingGoodsHisLayoutBinding

    /**
     * Result arrives through priceCheckHisLiveData, whose observer hides the progress again.
     */
    internal fun search() {
        setProgressVisible(true)
        page = 1
        mViewModel.priceCheckHis(clientCode, createTime, page)
    }

    /**
     * No progress indicator is shown here. The result arrives through priceCheckHisMoreLiveData.
     */
    private fun more() {
        page += 1
        mViewModel.priceCheckHisMore(clientCode, createTime, page)
    }

    override fun initData() {
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        search()
    }

    private class DataAdapter :
        BaseQuickAdapter<VisitPriceHisDataEntity, ProductViewHolder>(R.layout.item_visit_cross_selling_good_his_layout),
        LoadMoreModule {
        override fun convert(holder: ProductViewHolder, item: VisitPriceHisDataEntity) {
            holder.bindData(item)
        }
    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemVisitCrossSellingGoodHisLayoutBinding =
            ItemVisitCrossSellingGoodHisLayoutBinding.bind(itemView)

        fun bindData(data: VisitPriceHisDataEntity) {
            // Null fields are shown as empty text.
            binding.title.text = data.modifyName ?: ""
            binding.time.text = data.modifyTime ?: ""
        }

    }

}
