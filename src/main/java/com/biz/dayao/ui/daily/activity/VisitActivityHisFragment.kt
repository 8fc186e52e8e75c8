/*
 * Shows a paged list of past activity inspection records for one client, which the user can filter
 * by a picked date. initView reads the client code from the host activity's intent and wires up
 * the date picker, the two LiveData observers, item clicks and load-more, and initData then runs
 * the first search. A search resets to page 1, and its result replaces the list through
 * activityCheckHisLiveData. Load-more moves to the next page, and its result is appended through
 * activityCheckHisMoreLiveData. Both requests read the shared clientCode, createTime and page
 * fields.
 */
package com.biz.dayao.ui.daily.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitCrossSellingGoodsHisLayoutBinding
import com.biz.dayao.databinding.ItemVisitActivityCheckHisLayoutBinding
import com.biz.dayao.entity.rep.VisitActivityEntity
import com.biz.dayao.ext.getCompatColor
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

class VisitActivityHisFragment : BaseLiveDataFragment<VisitActivityViewModel>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mViewModel is dereferenced with !! throughout this class, so it has to be created here
        // before any of those calls.
        initViewModel(VisitActivityViewModel::class.java)

    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_cross_selling_goods_his_layout
    }

    lateinit var binding: FragmentVisitCrossSellingGoodsHisLayoutBinding
    override fun initView() {
        setTitle("历史活动稽查记录")
        // This stays null if the host intent has no KEY_INFO extra, and it is passed to both
        // requests unchanged.
        clientCode = activity?.intent?.getStringExtra("KEY_INFO")
        binding = FragmentVisitCrossSellingGoodsHisLayoutBinding.bind(requireView())
        binding.searchLayout.onClick {
            if (mTimePickerUtil == null) {
                mTimePickerUtil = TimePickerUtil(requireContext())
            }
            // The filter's current text is the picker's starting value; the chosen date becomes
            // the createTime filter and restarts the list from page 1.
            mTimePickerUtil!!.openTime(binding.filterTime.text.toString()) {
                binding.filterTime.setText(it)
                createTime = it
                search()
            }
        }
        // A first-page result replaces all rows, and isLoadMore decides whether scrolling to the
        // bottom may fetch another page or shows the end state instead.
        mViewModel!!.activityCheckHisLiveData.observe(this) {
            setProgressVisible(false)
            adapter.setNewInstance(it.records?.toMutableList())
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }
        // Further pages are appended to the existing rows and use the same isLoadMore rule to keep
        // or stop paging.
        mViewModel!!.activityCheckHisMoreLiveData.observe(this) {
            setProgressVisible(false)
            adapter.addData(it.records)
            if (it.isLoadMore) {
                adapter.loadMoreModule?.isEnableLoadMore = true
                adapter.loadMoreModule?.loadMoreComplete()
            } else {
                adapter.loadMoreModule?.isEnableLoadMore = false
                adapter.loadMoreModule?.loadMoreEnd(false)
            }
        }
        adapter.setOnItemClickListener { _, _, position: Int ->
            val item = adapter.getItem(position)
            // The clicked record's id opens the detail screen; if getItem returns null, the KEY_ID
            // extra is null.
            IntentBuilder.Builder().putExtra("KEY_ID", item?.id).startParentActivity(requireActivity(), VisitActivityHisDetailFragment::class.java)
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            more()
        }
        // Paging stays off until the first page's result turns it on, so more() cannot run before
        // search().
        adapter.loadMoreModule?.loadMoreComplete()
        adapter.loadMoreModule?.isEnableLoadMore = false
        binding.list.addItemDecoration(object : Y_DividerItemDecoration(requireContext()) {
            override fun getDivider(itemPosition: Int): Y_Divider {
                // Each row gets only a 12-unit transparent gap below it; the side lines have zero
                // width.
                return divider(0f, 0f, 12f)
            }

            private fun divider(left: Float, right: Float, bottom: Float): Y_Divider {
                return Y_DividerBuilder().setLeftSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), left, 0F, 0F)
                    .setRightSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), right, 0F, 0F)
                    .setBottomSideLine(true, ContextCompat.getColor(requireContext(), android.R.color.transparent), bottom, 0F, 0F).create()
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext());
        binding.list.adapter = adapter
    }

    private var clientCode: String? = null
    private var createTime: String? = null
    private var mTimePickerUtil: TimePickerUtil? = null

    /**
     * This is the 1-based number of the most recently requested page.
     */
    private var page: Int = 1

    private val adapter: DataAdapter by lazy { DataAdapter() }

    private class DataAdapter :
        BaseQuickAdapter<VisitActivityEntity, ProductViewHolder>(R.layout.item_visit_activity_check_his_layout), LoadMoreModule {
        override fun convert(holder: ProductViewHolder, item: VisitActivityEntity) {
            holder.bindData(item)
        }
    }


    fun search() {
        setProgressVisible(true)
        // Resetting here makes the next more() call ask for page 2.
        page = 1
        mViewModel!!.activityCheckHis(clientCode, createTime, page)
    }

    private fun more() {
        // The counter advances before the request, so successive load-more calls ask for pages 2,
        // 3, 4 and so on.
        page++
        mViewModel!!.activityCheckHisMore(clientCode, createTime, page)
    }

    override fun initData() {
        observeErrorLiveData(mViewModel!!)
        setProgressVisible(true)
        search()
    }


    private class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVisitActivityCheckHisLayoutBinding.bind(itemView)
        fun bindData(data: VisitActivityEntity) {
            binding.title.text = data.activityName ?: ""

            binding.user.text = data.createName ?: ""
            binding.time.text = data.createTime ?: ""
            // An inspectionResult of "1" shows as qualified in green, any other non-empty value
            // shows as unqualified in red, and null or empty shows no status text.
            if (TextUtils.isEmpty(data.inspectionResult)) {
                binding.status.text = ""
            } else if (TextUtils.equals(data.inspectionResult, "1")) {
                binding.status.setText("合格")
                binding.status.setTextColor(itemView.context.getCompatColor(R.color.color_00a858))
            } else {
                binding.status.setText("不合格")
                binding.status.setTextColor(itemView.context.getCompatColor(R.color.color_D90C35))
            }
        }
    }
}
