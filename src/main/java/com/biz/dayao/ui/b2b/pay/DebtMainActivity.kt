/*
 * Shows a searchable, paged list of debtor terminals with summary totals from BillingViewModel. A
 * refresh resets the page to 0 and requests both the list and the statistics. A load-more request
 * advances the page and requests only the list. The observers in initData replace the list for
 * page 0 and append it for later pages, using the shared mPage.
 */
package com.biz.dayao.ui.b2b.pay

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.event.DebtPayRefreshEvent
import com.biz.dayao.entity.rep.DebtTerminalEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataActivity
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.GlideUtils
import com.biz.dayao.util.StatusBarHelper
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe

class DebtMainActivity : BaseLiveDataActivity<BillingViewModel>() {

    private lateinit var tvDebtAmount: TextView
    private lateinit var tvCreditAmount: TextView
    private lateinit var tvMonthAmount: TextView
    private lateinit var etSearch: EditText
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var list: RecyclerView
    private lateinit var mAdapter: CommonAdapter<DebtTerminalEntity>

    /**
     * Zero-based page index. The refresh and load-more listeners set it before each request, and
     * the list observer reads it to decide between replacing and appending.
     */
    private var mPage = 0

    override fun getLayout() = R.layout.fragment_debt_main

    override fun initView() {
        StatusBarHelper.setTranslucentStatus(this)
        initViewModel(BillingViewModel::class.java)
        tvDebtAmount = findViewById(R.id.tvDebtAmount)
        tvCreditAmount = findViewById(R.id.tvCreditAmount)
        tvMonthAmount = findViewById(R.id.tvMonthAmount)
        etSearch = findViewById(R.id.etSearch)
        // Returning false lets the key event continue to the field. refreshLayout is assigned
        // below but is only read when a key arrives, after initView has finished.
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // Pressing Enter starts a refresh, which sends the current search text with page
                // 0.
                refreshLayout.autoRefresh()
            }
            false
        }
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            mPage = 0
            // The search text is trimmed before it is sent. Only a refresh reloads the statistics.
            mViewModel.getAllDebtInfo(etSearch.text.toString().trim(), mPage)
            mViewModel.getDebtStatistics()
        }
        refreshLayout.setOnLoadMoreListener {
            // For example, after pages 0 and 1 have loaded, this requests page 2 with the same
            // search text.
            mPage++
            mViewModel.getAllDebtInfo(etSearch.text.toString().trim(), mPage)
        }
        list = findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        mAdapter = CommonAdapter(R.layout.item_debt_terminal, { holder, item ->
            holder.setText(R.id.tvTerminalName, item.terminalName.getNonNullString())
            holder.setText(R.id.tvTerminalAddress, item.address.getNonNullString())
            holder.setText(R.id.tvPayAmount, "欠款：" + item.waitReceiveAmount.getNonNullString())
            val imageView = holder.getView<ImageView>(R.id.ivTerminal)
            // The image is loaded only when a picture path exists.
            if (!TextUtils.isEmpty(item.terminalPic)) {
                GlideUtils.getInstance().displayImage(this, item.terminalPic, imageView)
            }
        })
        list.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Opens the terminal detail screen, passing the clicked entity under "KEY_PARAM1".
            IntentBuilder.Builder()
                .setClass(this, DebtTerminalActivity::class.java)
                .putExtra("KEY_PARAM1", item)
                .startActivity()
        }
    }

    override fun initData() {
        mViewModel.debtInfoLiveData.observe(this, Observer {
            // Both indicators are stopped on every emission, including null, so the spinner ends
            // whichever action started it.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.let { page ->
                if (mPage == 0) {
                    mAdapter.setNewInstance(page.content)
                } else {
                    mAdapter.addData(page.content)
                }
                // When a page reports last, load-more is disabled. A later refresh whose page is
                // not last turns it on again.
                refreshLayout.setEnableLoadMore(!page.last)
            }

        })
        mViewModel.debtStatisticsLiveData.observe(this, Observer {
            it?.let { data ->
                tvDebtAmount.text = data.receivableAmount.getNonNullString()
                tvCreditAmount.text = data.sellAmount.getNonNullString()
                tvMonthAmount.text = data.monthAmount.getNonNullString()
            }
        })
        // autoRefresh fires the refresh listener, so the first load takes the same page-0 path as
        // a pull-to-refresh.
        refreshLayout.autoRefresh()
    }


    /**
     * A DebtPayRefreshEvent reloads the list from page 0 and the statistics through the refresh
     * listener.
     */
    @Subscribe
    fun refreshEvent(b: DebtPayRefreshEvent) {
        refreshLayout.autoRefresh()
    }

}
