/*
 * Paged list of customers to pick from; tapping a row opens ConsumerTabFragment in a parent
 * activity with that row's clientCode. search asks the view model for page mPage, and the observer
 * set up in initData writes each reply into the adapter and the refresh layout.
 */
package com.biz.dayao.ui.active.consumer

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.CustomerListEntity
import com.biz.dayao.ui.base.BaseListFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel

class ConsumerChooseCustomerFragment : BaseListFragment<BillingViewModel>() {

    private lateinit var mAdapter:CommonAdapter<CustomerListEntity>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach, which runs before the fragment's view is created.
        initViewModel(BillingViewModel::class.java)
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initView() {
        super.initView()
        setTitle("选择经销商")
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter<CustomerListEntity>(R.layout.item_choose_customer) { holder, item ->
            holder.setText(R.id.tvCustomerName,item.clientName)
            holder.setText(R.id.tvChannel,item.clientCode)
            // Only the first contact is shown. Rows without contacts get blank text, so a reused
            // row holder does not keep the previous customer's contact.
            if (!item.clientContactVos.isNullOrEmpty()){
                holder.setText(R.id.tvContactName,"联系人："+item.clientContactVos!![0].contactName)
                holder.setText(R.id.tvContactPhone,"联系电话："+item.clientContactVos!![0].contactPhone)
            } else {
                holder.setText(R.id.tvContactName,"")
                holder.setText(R.id.tvContactPhone,"")
            }
        }
        rvList.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item=mAdapter.data[position]
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", item.clientCode)
                .startParentActivity(requireActivity(), ConsumerTabFragment::class.java)
        }

    }

    override fun initData() {
        mViewModel.customerListMoreLiveData.observe(this){
            // Both loaders are stopped on every reply, including a null one, because either a
            // refresh or a load-more may be pending.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (it!=null){
                // Page 1 replaces the list, and later pages append to it.
                if (mPage == 1) {
                    mAdapter.setNewInstance(it.records)
                } else {
                    mAdapter.addData(it.records)
                }
                // Load-more stays on only after a full page. With a page size of 20, a reply of 20
                // records keeps it on and a reply of 13 turns it off.
                refreshLayout.setEnableLoadMore(it.records.size == mViewModel.pageSize)
            }
        }
        refreshLayout.autoRefresh()
    }

    override fun search() {
        mViewModel.customerList(mPage)
    }
}
