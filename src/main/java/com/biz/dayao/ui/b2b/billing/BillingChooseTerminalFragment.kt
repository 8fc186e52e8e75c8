/*
 * Shows a paged, searchable list of line terminals while billing, and passes the tapped terminal
 * on according to the source extra on the hosting activity's intent. Data flows from search()
 * through the view model into terminalListLiveData, whose observer fills the adapter and controls
 * load-more. A "consumer" source posts the terminal on EventBus and closes the screen. Any other
 * source opens the customer chooser with the terminal and the same source. A BillingCloseEvent
 * also closes the screen.
 */
package com.biz.dayao.ui.b2b.billing

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.BillingCloseEvent
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseSearchListFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.viewmodel.BillingViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 开单-选择终端
 */
class BillingChooseTerminalFragment : BaseSearchListFragment<BillingViewModel>() {

    private var sourceType: String? = null
    private lateinit var mAdapter: CommonAdapter<LineTerminalEntity>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Android attaches a fragment before it creates its view, so mViewModel is ready by the
        // time initView and initData run.
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // When the extra is absent this is null, and a tap falls through to the else branch.
        sourceType = activity?.intent?.getStringExtra("KEY_SOURCE")
        setTitle("选择终端")
        etSearch.hint = "客户名称/地址/联系人"
        rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_billing_choose_terminal, { helper: BaseViewHolder, item: LineTerminalEntity ->
            helper.setText(R.id.tvTerminalName, getNonNullString(item.terminalName))
            helper.setText(R.id.tvTerminalAddress, getNonNullString(item.terminalAddress))
            helper.setText(R.id.tvTerminalLine, getNonNullString(item.lineName))
            GlideUtils.getInstance().displayImage(requireContext(), getNonNullString(item.terminalPic), helper.getView<ImageView>(R.id.ivTerminal))
        })
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            when (sourceType) {
                "consumer" -> {
                    // The tapped terminal itself is the event; whichever subscriber takes
                    // LineTerminalEntity gets it, and this screen closes.
                    EventBus.getDefault().post(item)
                    finish()
                }
                else -> {
                    // The source is forwarded so the customer chooser receives the same value this
                    // screen received.
                    IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", item)
                            .putExtra("KEY_SOURCE", sourceType)
                            .startParentActivity(requireActivity(), BillingChooseCustomerFragment::class.java)
                }
            }
        }
    }

    override fun initData() {
        mViewModel.terminalListLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let {
                // Page 1 replaces the list, such as after a pull-to-refresh or a new search; later
                // pages append.
                if (mPage == 1) {
                    mAdapter.setNewInstance(it.records)
                } else {
                    mAdapter.addData(it.records)
                }
                // With pageSize 20, a page of 20 records keeps load-more on, while a page of 13
                // turns it off; an exactly full last page leaves it on until the next request
                // returns fewer.
                refreshLayout.setEnableLoadMore(it.records.size == mViewModel.pageSize)
            }
        }
        // The first load runs through the refresh layout rather than by calling search() directly.
        refreshLayout.autoRefresh()
    }

    override fun search() {
        // The keyword is read from the search box on every page request, so paging continues under
        // the current text.
        mViewModel.getLineTerminalList(mPage, etSearch.text.toString())
    }

    @Subscribe
    fun billingClose(event: BillingCloseEvent) {
        finish()
    }
}
