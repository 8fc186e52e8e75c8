/*
 * Shows a paged list of terminal records for one dealer's activity, filtered by a status from the
 * arguments and by an optional keyword. initData fills one shared ExecuteTerminalReq from the
 * arguments and the "KEY_PARAM2" intent extra, observes the view model's terminal LiveData, then
 * starts a refresh. Refresh and load-more only change the request's page and call the view model
 * again. The observer replaces or appends rows according to that page, and initView must run
 * before initData because both use binding.
 */
package com.biz.dayao.ui.work.execute.predetermine

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.databinding.FragmentConsumerListBinding
import com.biz.dayao.entity.rep.ExecuteDealerEntity
import com.biz.dayao.entity.rep.ExecuteTerminalEntity
import com.biz.dayao.entity.req.ExecuteTerminalReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel

class PredetermineExeTerminalListFragment : BaseLiveDataFragment<BillingViewModel>() {

    companion object {

        /**
         * The status is stored under "KEY_STATUS" so that initData can copy it into the request;
         * the tab fragment passes "", "process" or "finished".
         */
        fun getInstance(status: String): PredetermineExeTerminalListFragment {
            val bundle = Bundle()
            bundle.putString("KEY_STATUS", status)
            val fragment = PredetermineExeTerminalListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentConsumerListBinding

    override fun getLayout(): Int {
        return R.layout.fragment_consumer_list
    }

    private lateinit var etSearch: EditText
    /**
     * Page counter for load-more. It is kept equal to mReq.page and is reset to 0 by every
     * refresh.
     */
    private var mPage = 0
    private lateinit var mAdapter: CommonAdapter<ExecuteTerminalEntity>
    private lateinit var mDealerEntity: ExecuteDealerEntity
    /**
     * The same request object is reused for every call, so the filters set in initData and the
     * keyword from setSearch stay in place across refresh and load-more.
     */
    private var mReq = ExecuteTerminalReq()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        binding = FragmentConsumerListBinding.bind(requireView())

        binding.refreshLayout.setOnRefreshListener {
            mPage = 0
            // Page 0 also tells the observer to replace the list rather than append to it.
            mReq.page = 0
            mViewModel.getExecuteTerminalByDealer(mReq)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // For example, after a refresh (page 0), two load-mores ask for pages 1 and then 2.
            mPage++
            mReq.page = mPage
            mViewModel.getExecuteTerminalByDealer(mReq)
        }
        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter<ExecuteTerminalEntity>(R.layout.item_predetermine_exe_terminal) { holder, item ->
            holder.setText(R.id.tvContent1, item.terminalName.getNonNullString())
            holder.setText(R.id.tvContent2, "¥" + item.activityAmount.getNonNullString())
            holder.setText(R.id.tvContent3, item.flowCode.getNonNullString())
            val tvContent4 = holder.getView<TextView>(R.id.tvContent4)
            // Any flag other than "1" or "0", including null, shows the third label; "0" and that
            // third case share one colour.
            if (item.qualifiedFlag == "1") {
                tvContent4.text = "合格"
                tvContent4.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
            } else if (item.qualifiedFlag == "0") {
                tvContent4.text = "不合格"
                tvContent4.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
            } else {
                tvContent4.text = "待审批"
                tvContent4.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
            }
            holder.setText(R.id.tvContent5, item.dealerName.getNonNullString())
            holder.setText(R.id.tvContent6, item.createName.getNonNullString())
        }
        binding.rvOrders.adapter = mAdapter

        // Opens the detail screen, passing the row's flow code as "KEY_PARAM1" and its terminal
        // name as "KEY_PARAM2".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", item.flowCode)
                .putExtra("KEY_PARAM2", item.terminalName)
                .startParentActivity(requireActivity(), PredetermineExeTerminalDetailFragment::class.java)
        }

    }

    override fun initData() {
        mReq.activityStatus = arguments?.getString("KEY_STATUS")
        // The !! throws if the intent lacks this extra. The dealer entity supplies the activity
        // code, activity type and dealer code that every request carries.
        mDealerEntity = intent.getParcelableExtra<ExecuteDealerEntity>("KEY_PARAM2")!!
        mReq.page = 0
        mReq.activityCode = mDealerEntity.activityCode
        mReq.activityType = mDealerEntity.activityType
        mReq.dealerCode = mDealerEntity.dealerCode
        mViewModel.executeTerminalLiveData.observe(this, {
            // Both finish calls run on every emission, so whichever spinner started the request
            // stops; a null value stops them without touching the list.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it?.let { page ->
                if (mReq.page == 0) {
                    mAdapter.setNewInstance(page.records)
                } else {
                    mAdapter.addData(page.records)
                }
            }
        })
        // autoRefresh fires the refresh listener, which resets the page to 0 and sends the first
        // request.
        binding.refreshLayout.autoRefresh()
    }

    fun bindingSearchView(etSearch: EditText) {
        this.etSearch = etSearch
    }

    /**
     * bindingSearchView must have been called first, or the lateinit etSearch throws. An empty
     * keyword after trim is still written to the request.
     */
    fun setSearch() {
        // The typed keyword goes into the request, then this reloads from page 0.
        mReq.keyWord = etSearch.text.toString().trim()
        binding.refreshLayout.autoRefresh()
    }

}
