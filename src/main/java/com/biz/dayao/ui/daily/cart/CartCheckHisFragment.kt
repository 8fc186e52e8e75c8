/*
 * Shows a client's history of cart check records as a paged list that can be filtered by a time
 * picked in a dialog. search() loads page 1, and its result replaces the list through
 * cartCheckHisLiveData. Scrolling to the end calls more(), whose result is appended through
 * cartCheckHisMoreLiveData. Both paths share the page counter and the createTime filter. Each
 * response's isLoadMore flag decides whether another page can be requested.
 */
package com.biz.dayao.ui.daily.cart

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodsHisLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingGoodHisLayoutBinding
import com.biz.dayao.entity.rep.VisitCartCheckHisEntity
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

class CartCheckHisFragment : BaseLiveDataFragment<CartCheckViewModel>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets up mViewModel, which the observers in initView and the request in initData both
        // use.
        initViewModel(CartCheckViewModel::class.java)
    }

    override fun initView() {
        setTitle("历史稽查记录")
        // The client code comes from the hosting activity's intent and may be null. It is passed
        // unchanged to every page request.
        clientCode = activity?.intent?.getStringExtra("KEY_INFO")
        binding = FragmentVisitCrossSellingGoodsHisLayoutBinding.bind(requireView())

        binding.searchLayout.onClick {
            // The picker is created on the first tap and then reused.
            if (null == mTimePickerUtil) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            // The picker opens at the currently shown filter text. Picking a value updates the
            // label and createTime, then restarts from page 1.
            mTimePickerUtil!!.openTime(binding.filterTime.text.toString()) {
                binding.filterTime.text = it
                createTime = it
                search()
            }
        }

        // First-page result: null records clear the list. If isLoadMore is false, the list shows
        // its end state and stops calling more().
        mViewModel.cartCheckHisLiveData.observe(this, Observer {
            setProgressVisible(false)
            adapter.setNewInstance(it.records?.toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd()
            }
        })

        // Next-page result: records are appended after the existing items, and the same isLoadMore
        // rule decides whether paging continues.
        mViewModel.cartCheckHisMoreLiveData.observe(this, Observer {
            setProgressVisible(false)
            adapter.addData(it.records)
            if (it.isLoadMore) {
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.isEnableLoadMore = false
                adapter.loadMoreModule.loadMoreEnd()
            }
        })

        // Opens the detail page with the tapped record's id under KEY_ID. The id can be null.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            IntentBuilder.Builder()
                .putExtra("KEY_ID", item?.id)
                .startParentActivity(requireActivity(), CartCheckHisDetailFragment::class.java)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            more()
        }
        // Load-more stays off until the first response turns it on, so more() cannot run before
        // page 1 has arrived.
        adapter.loadMoreModule.loadMoreComplete()
        adapter.loadMoreModule.isEnableLoadMore = false

        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider? {
                // Every item gets the same divider: a 12 transparent gap below it and no side
                // gaps.
                return divider(0F, 0F, 12F)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder()
                    .setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0f, 0f)
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0f, 0f)
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0f, 0f)
                    .create()
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    lateinit var binding: FragmentVisitCrossSellingGoodsHisLayoutBinding
    private var createTime: String? = null
    private var clientCode: String? = null
    private var mTimePickerUtil: TimePickerUtil? = null
    /**
     * One-based page index. search() resets it to 1 and each more() adds one, so after a search
     * and two scroll loads it is 3.
     */
    private var page = 1

    fun search() {
        setProgressVisible(true)
        page = 1
        mViewModel.cartCheckHis(clientCode, createTime, page)
    }

    private fun more(){
        page++
        mViewModel.cartCheckHisMore(clientCode, createTime, page)
    }

    override fun initData() {
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        search()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_goods_his_layout
    }

    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitCrossSellingGoodHisLayoutBinding.bind(itemView)
        fun bindData(data: VisitCartCheckHisEntity) {
            // A null name or time is shown as empty text rather than the string "null".
            binding.title.text = data.modifyName ?: ""
            binding.time.text = data.modifyTime ?: ""
        }
    }

    private class DataAdapter :
        BaseQuickAdapter<VisitCartCheckHisEntity, ProductViewHolder>(R.layout.item_visit_cross_selling_good_his_layout),
        LoadMoreModule {
        override fun convert(holder: ProductViewHolder, item: VisitCartCheckHisEntity) {
            holder.bindData(item)
        }
    }

    /**
     * Created lazily as a single instance, so the observers, the listeners and the RecyclerView
     * all work on the same adapter.
     */
    private val adapter: DataAdapter by lazy { DataAdapter() }
}
