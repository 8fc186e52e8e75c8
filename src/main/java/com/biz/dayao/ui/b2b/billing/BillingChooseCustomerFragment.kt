/*
 * Lists distributors for one route terminal, a page at a time, and opens the next screen when the
 * user picks one. initData takes the terminal from the launching intent and observes the view
 * model's customer list. search sends the current page and the terminal code to the view model,
 * and the results arrive in that observer. A tap passes the terminal and the chosen customer to
 * either the freezer-placement detail screen or the billing main screen. A BillingCloseEvent
 * finishes this screen.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.BillingCloseEvent
import com.biz.dayao.entity.rep.LineCustomerEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.ui.b2b.freezer.put.FreezerPutDetailFragment
import com.biz.dayao.ui.base.BaseListFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import org.greenrobot.eventbus.Subscribe

class BillingChooseCustomerFragment : BaseListFragment<BillingViewModel>() {

    /**
     * initData sets this from the KEY_PARAM1 extra, and both search and the item click read it.
     */
    private lateinit var mTerminalEntity: LineTerminalEntity
    private lateinit var mAdapter: CommonAdapter<LineCustomerEntity>

    private var sourceType: String? = null  //freezer-冰柜投放；=null-普通开单

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        sourceType = activity?.intent?.getStringExtra("KEY_SOURCE")
        setTitle("选择开单经销商")
        // The freezer flow replaces the default billing title set just above.
        if (TextUtils.equals("freezer", sourceType)) {
            setTitle("选择经销商")
        }
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter =
            CommonAdapter<LineCustomerEntity>(R.layout.item_choose_customer) { holder, item ->
                holder.setText(R.id.tvCustomerName, item.customerName)
                holder.setText(R.id.tvChannel, item.channelName)
                val contactList = item.contactList
                // Only the first contact is shown; with none, both contact fields are cleared.
                if (!contactList.isNullOrEmpty()) {
                    val entity = contactList.first()
                    holder.setText(R.id.tvContactName, "联系人：${entity.contactName}")
                    holder.setText(R.id.tvContactPhone, "联系电话：${entity.contactMobile}")
                } else {
                    holder.setText(R.id.tvContactName, "")
                    holder.setText(R.id.tvContactPhone, "")
                }
            }
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val customerEntity = mAdapter.data[position]
            // The freezer flow passes only the terminal and the customer. Normal billing also
            // forwards KEY_ID and KEY_INFO from this screen's intent and marks the operation as
            // OPERATE_NORMAL.
            if (sourceType == "freezer") {
                IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mTerminalEntity)
                    .putExtra("KEY_PARAM2", customerEntity)
                    .startParentActivity(requireActivity(), FreezerPutDetailFragment::class.java)
            } else {
                IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", mTerminalEntity)
                    .putExtra("KEY_PARAM2", customerEntity)
                    .putExtra("KEY_ID", intent.getStringExtra("KEY_ID"))
                    .putExtra("KEY_INFO", intent.getSerializableExtra("KEY_INFO"))
                    .putExtra("KEY_TYPE", "OPERATE_NORMAL")
                    .startParentActivity(requireActivity(), BillingMainFragment::class.java)
            }
        }
    }

    override fun initData() {
        mTerminalEntity = intent.getParcelableExtra("KEY_PARAM1")!!
        mViewModel.customerListLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // A null result only stops the refresh and load-more indicators and leaves the list
            // unchanged.
            if (it != null) {
                // Page 1 replaces the adapter data, and any later page is appended to it.
                if (mPage == 1) {
                    mAdapter.setNewInstance(it.records)
                } else {
                    mAdapter.addData(it.records)
                }
                // Load-more stays enabled only when a full page came back. With a pageSize of 20,
                // 20 records keep it on and 13 records turn it off.
                refreshLayout.setEnableLoadMore(it.records.size == mViewModel.pageSize)
            }
        }
        refreshLayout.autoRefresh()
    }

    override fun search() {
        mViewModel.getCustomerByLineTerminal(
            mPage, mTerminalEntity.terminalCode, if (Global.instance().userInfo?.userClass == 1) {
                Global.instance().userInfo?.b2bCustomerCode
            } else {
                null
            }
        )
    }

    @Subscribe
    fun billingClose(event: BillingCloseEvent) {
        // Closes this screen once a BillingCloseEvent is posted.
        finish()
    }
}
