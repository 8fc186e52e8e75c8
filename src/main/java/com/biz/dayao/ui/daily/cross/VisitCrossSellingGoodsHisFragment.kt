/*
 * Shows a paged list of earlier cross-selling inspection records for one client, optionally
 * filtered by a date picked in a time picker. The client code comes from the hosting activity's
 * intent. initView observes two view-model streams: the first replaces the list with a first page,
 * and the second appends a further page. Both enable or end load-more from the result's isLoadMore
 * flag. search resets page to 1, while the load-more listener calls more, which increments page,
 * so the page counter and createTime are shared by both request paths.
 */
package com.biz.dayao.ui.daily.cross

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodsHisLayoutBinding
import com.biz.dayao.databinding.ItemVisitCrossSellingGoodHisLayoutBinding
import com.biz.dayao.entity.rep.VisitCrossSellingGoodsHisDataEntity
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

class VisitCrossSellingGoodsHisFragment : BaseLiveDataFragment<VisitCrossSellingGoodsViewModel>() {

    /**
     * Read from the intent extra KEY_INFO; stays null if absent and is passed unchanged to every
     * request.
     */
    private var clientCode: String? = null
    private var page = 1
    /**
     * Date filter set only from the picker; null until the user picks one, then kept for later
     * searches and load-mores.
     */
    private var createTime: String? = null

    private val adapter: DataAdapter by lazy {
        DataAdapter()
    }

    /**
     * Created on the first tap of the search layout and reused for later taps.
     */
    private var mTimePickerUtil: TimePickerUtil? = null

    lateinit var binding: FragmentVisitCrossSellingGoodsHisLayoutBinding

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_goods_his_layout
    }

    override fun initView() {
        setTitle("历史串货稽查记录")
        clientCode = activity?.intent?.getStringExtra("KEY_INFO")
        // Bound to the view already inflated from getLayout, so this needs requireView to return a
        // view.
        binding = FragmentVisitCrossSellingGoodsHisLayoutBinding.bind(requireView())
        binding.searchLayout.onClick {
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            // The label's current text is the picker's starting value; on confirm the picked text
            // becomes both label and filter, and a new first-page search runs.
            mTimePickerUtil!!.openTime(binding.filterTime.text.toString()) {
                binding.filterTime.text = it
                createTime = it
                search()
            }
        }

        // setNewInstance replaces every row, so a new search drops rows loaded from earlier pages;
        // isLoadMore then decides whether reaching the end may request another page.
        mViewModel.crossSellingHisLiveData.observe(this) {
            setProgressVisible(false)
            adapter.setNewInstance(it.records?.toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }

        // Appends with addData instead of replacing, then applies the same isLoadMore check to
        // either re-arm load-more or mark the end.
        mViewModel.crossSellingHisMoreLiveData.observe(this) {
            setProgressVisible(false)
            adapter.addData(it.records)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd()
            }
        }

        // Opens the detail screen in a parent activity, passing the tapped record's id as KEY_ID.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            IntentBuilder.Builder()
                .putExtra("KEY_ID", item?.id)
                .startParentActivity(
                    requireActivity(),
                    VisitCrossSellingGoodsHisDetailFragment::class.java
                )
        }

        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Load-more starts disabled and is enabled only by an observer seeing isLoadMore true, so
        // no page-2 request runs before a first page arrives.
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false

        // Every row gets a transparent bottom line of 12 and zero-width side lines, leaving only a
        // gap between items.
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider? {
                return divider(0f, 0f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    left,
                    0f,
                    0f).setRightSideLine(true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    right,
                    0f,
                    0f).setBottomSideLine(true,
                    ContextCompat.getColor(requireContext(), android.R.color.transparent),
                    bottom,
                    0f,
                    0f).create()
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    /**
     * Shows progress, resets page to 1 and requests the first page with the current client and
     * date; the result arrives on crossSellingHisLiveData.
     */
    fun search() {
        setProgressVisible(true)
        page = 1
        mViewModel.crossSellingHis(clientCode, createTime, page)
    }

    /**
     * Increments before requesting, so the first call after search asks for page 2, the next for
     * page 3; results arrive on crossSellingHisMoreLiveData.
     */
    private fun more() {
        page++
        mViewModel.crossSellingHisMore(clientCode, createTime, page)
    }

    override fun initData() {
        // Error handling is registered before the first search, which also shows progress itself.
        observeErrorLiveData(mViewModel)
        setProgressVisible(true)
        search()
    }

    /**
     * Implementing LoadMoreModule is what gives the adapter the loadMoreModule used for paging
     * above.
     */
    private class DataAdapter :
        BaseQuickAdapter<VisitCrossSellingGoodsHisDataEntity, ProductViewHolder>(R.layout.item_visit_cross_selling_good_his_layout),
        LoadMoreModule {
        override fun convert(holder: ProductViewHolder, item: VisitCrossSellingGoodsHisDataEntity) {
            holder.bindData(item)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitCrossSellingGoodsViewModel::class.java)
    }

    /**
     * The item binding is created once per holder; a missing modifyName or modifyTime shows as
     * empty text.
     */
    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitCrossSellingGoodHisLayoutBinding.bind(itemView)
        fun bindData(data: VisitCrossSellingGoodsHisDataEntity) {
            binding.title.text = data.modifyName ?: ""
            binding.time.text = data.modifyTime ?: ""
        }
    }
}
