/*
 * Shows a paged list of consumer activities for one customer code, filtered to finished or
 * in-process by the flag passed to getInstance. Pull-to-refresh and load-more both call the view
 * model's getConsumerActive with the same status and search text and differ only in page number.
 * The LiveData observer set up in initData replaces the list on page 0 and appends on later pages.
 * It also turns load-more off on the last page. initData uses refreshLayout, so initView must
 * already have run, and it starts the first load with autoRefresh.
 */
package com.biz.dayao.ui.active.consumer

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.content.Context
import android.util.Log
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.ConsumerRefreshEvent
import com.biz.dayao.entity.rep.ConsumerListEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe

class ConsumerListFragment : BaseLiveDataFragment<BillingViewModel>() {

    companion object {
        /**
         * The flag is stored under KEY_BOOLEAN and read back in initData, where a missing
         * arguments bundle counts as finished (true).
         */
        fun getInstance(isDone: Boolean) = ConsumerListFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("KEY_BOOLEAN", isDone)
            arguments = bundle
        }
    }

    private var mIsDone = false

    /**
     * Assigned in initData before autoRefresh, so the refresh listeners never read it unassigned
     * on the first load.
     */
    private lateinit var mCustomerCode: String

    //刷新控件
    private lateinit var refreshLayout: SmartRefreshLayout

    //列表控件
    private lateinit var rvOrders: RecyclerView

    //数据适配器
    private lateinit var mAdapter: CommonAdapter<ConsumerListEntity>
    /**
     * Zero-based page index: refresh resets it to 0 and load-more increments it before requesting.
     * The observer compares it with 0 to choose between replacing and appending.
     */
    private var mPage = 0
    private var etSearch: EditText? = null

    override fun getLayout(): Int = R.layout.fragment_consumer_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            mPage = 0
            // The status sent is "finished" when mIsDone is true and "process" otherwise, and the
            // search text is trimmed on every request.
            mViewModel.getConsumerActive(
                mCustomerCode,
                if (mIsDone) "finished" else "process",
                mPage,
                "${etSearch?.text}".trim()
            )
        }
        refreshLayout.setOnLoadMoreListener {
            mPage++
            mViewModel.getConsumerActive(
                mCustomerCode,
                if (mIsDone) "finished" else "process",
                mPage,
                "${etSearch?.text}".trim()
            )
        }
        rvOrders = findViewById(R.id.rvOrders)
        rvOrders.layoutManager = LinearLayoutManager(requireContext())
        // Each row shows the activity name and its waiting and finished counts, each followed by
        // 场.
        mAdapter = CommonAdapter(R.layout.item_consumer_active) { helper: BaseViewHolder, m ->
            helper.setText(R.id.tvName, m.activityName.getNonNullString())
            helper.setText(R.id.tvUnDoNum, "${m.waitNum.getNonNullString()}场")
            helper.setText(R.id.tvDoneNum, "${m.finishNum.getNonNullString()}场")
        }
        rvOrders.adapter = mAdapter

        // The row entity is passed as a Parcelable under KEY_PARAM1 and the customer code under
        // KEY_PARAM2. ConsumerMainFragment reads KEY_PARAM1 back as its entity.
        mAdapter.setOnItemClickListener { _, _, it ->
            val bean = mAdapter.getItem(it)
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", bean as Parcelable)
                .putExtra("KEY_PARAM2", mCustomerCode)
                .startParentActivity(requireActivity(), ConsumerMainFragment::class.java)
        }
    }

    override fun initData() {
        mIsDone = arguments?.getBoolean("KEY_BOOLEAN") ?: true
        // The customer code comes from the host activity's intent, with an empty string when the
        // extra is absent.
        mCustomerCode = intent.getStringExtra("KEY_PARAM1") ?: ""
        Log.e("测试获取数据", "$mCustomerCode")
        mViewModel.consumerListLiveData.observe(this, {
            // Both indicators are stopped before the null check, so a null result still ends the
            // spinner.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (null == it) return@observe
            // Example: a refresh sets mPage to 0 and replaces the list, and two load-mores then
            // request pages 1 and 2, each appended.
            if (mPage == 0) {
                mAdapter.setNewInstance(it.content)
            } else {
                mAdapter.addData(it.content)
            }
            // When the response marks the last page, load-more is disabled until a later response
            // reports more pages.
            refreshLayout.setEnableLoadMore(!it.last)
        })

        refreshLayout.autoRefresh()
    }

    /**
     * A ConsumerRefreshEvent reloads the list from page 0 through the refresh listener.
     */
    @Subscribe
    fun consumerRefresh(e: ConsumerRefreshEvent) {
        refreshLayout.autoRefresh()
    }

    /**
     * Only stores the field, and the search text is read from it on each refresh or load-more.
     */
    fun bindingSearchView(etSearch: EditText) {
        this.etSearch = etSearch
    }

    /**
     * Reruns the refresh so the list restarts at page 0 with the current search text.
     */
    fun setSearch() {
        refreshLayout.autoRefresh()
    }
}
