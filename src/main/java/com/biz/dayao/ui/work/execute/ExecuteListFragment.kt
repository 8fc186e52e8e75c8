/*
 * Shows a paged, searchable list of execute activities. The list is loaded through
 * BillingViewModel.getExecuteList with status "finished" or "process", chosen by the isDone
 * argument. Pull-to-refresh resets the page to 0 and load-more increments it. One LiveData
 * observer replaces the list for page 0 and appends for later pages. The host must call
 * bindingSearchView before any refresh runs, because both listeners read etSearch.
 */
package com.biz.dayao.ui.work.execute

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ExecuteListFragment:BaseLiveDataFragment<BillingViewModel>() {


    private  var mIsDone = false
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvOrders: RecyclerView
    private  var mPage = 0
    private lateinit var mAdapter: CommonAdapter<ExecuteListEntity>
    private lateinit var mType: String
    private lateinit var etSearch: EditText

    companion object{
        /**
         * Stores isDone under "KEY_BOOLEAN", which initData reads back into mIsDone.
         */
        fun getInstance(isDone:Boolean):ExecuteListFragment{
            val fragment = ExecuteListFragment()
            val args = Bundle()
            args.putBoolean("KEY_BOOLEAN",isDone)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates the mViewModel that the listeners and the observer below use.
        initViewModel(BillingViewModel::class.java)
    }
    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            mPage = 0
            val status = if(mIsDone) "finished" else "process"
            mViewModel.getExecuteList(mType,status,etSearch.text.toString().trim(),mPage)
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so the observer sees mPage 1 or higher and
            // appends the results.
            mPage++
            val status = if(mIsDone) "finished" else "process"
            mViewModel.getExecuteList(mType,status,etSearch.text.toString().trim(),mPage)
        }
        rvOrders = findViewById(R.id.rvOrders)
        rvOrders.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter<ExecuteListEntity>(R.layout.item_atmosphere_execute_active,{viewHolder,t ->
            viewHolder.setText(R.id.tvName,t.activityName.getNonNullString())
            viewHolder.setText(R.id.tvNum,t.joinDealerNum.getNonNullString())
        })
        rvOrders.adapter = mAdapter
        // Opens the statistics screen with the tapped record and the same type.
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity =  mAdapter.getItem(position)
            IntentBuilder.Builder().putExtra("KEY_PARAM1", entity as Parcelable).putExtra(
                "KEY_TYPE",mType).startParentActivity(requireActivity(),ExecuteStatisticFragment::class.java)
        }
    }

    override fun initData() {
        // With no arguments this defaults to true, so the status sent is "finished".
        mIsDone = arguments?.getBoolean("KEY_BOOLEAN") ?: true
        // The type comes from the host activity's intent and must be present.
        mType = intent.getStringExtra("KEY_TYPE")!!
        mViewModel.executeActiveListData.observe(this) {
            // Both indicators are stopped on every emission, including a null value, so the
            // spinner ends whichever request finished.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            it?.let {
                // A refresh sets mPage to 0, so its records replace the list. After one load-more,
                // mPage is 1 and the records are appended.
                if(mPage==0){
                    mAdapter.setNewInstance(it.records)
                }else{
                    mAdapter.addData(it.records)
                }
                refreshLayout.setEnableLoadMore(it.isLoadMore)
            }
        }
        // Fires the refresh listener, so the first load is page 0.
        refreshLayout.autoRefresh()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_consumer_list
    }

    /**
     * 绑定searchView
     */
    fun bindingSearchView(etSearch:EditText){
        this.etSearch = etSearch
    }
    /**
     * 条件查询
     */
    fun setSearch(){
        // Reruns the query from page 0 with the current search text.
        refreshLayout.autoRefresh()
    }
}
