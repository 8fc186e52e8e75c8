/*
 * Shows a paged, pull-to-refresh list of dealer entries with their registration counts, and opens
 * other screens from a search box, a scan button or a row tap. Loading order matters: initData
 * first fetches the "customer_channel_erp" dictionary into mDictList, and only then starts the
 * first refresh. Each refresh or load-more sets mPage and calls getDealer. The customersLiveData
 * observer then uses the same mPage to decide whether to replace or append adapter rows. Row
 * binding looks up each channel code in mDictList to show its label.
 */
package com.biz.dayao.ui.b2b.freezer.list

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.FreezerCustomerEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.LogUtil
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FreezerCustomerListFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var list: RecyclerView
    private lateinit var mAdapter: CommonAdapter<FreezerCustomerEntity>
    /**
     * Shared between the refresh listeners and the LiveData observer. It must hold the page just
     * requested when the result arrives.
     */
    private var mPage = 1
    private lateinit var etSearch: EditText
    /**
     * Filled once, after the dictionary call returns. If it is empty, every channel label renders
     * as an empty string.
     */
    private val mDictList = ArrayList<DictEntity>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("冰柜列表")
        etSearch = findViewById(R.id.etSearch)
        // Only the ENTER key-up event acts, so one key press does not trigger the search twice.
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // 获取输入法管理器
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.run {
                    if (v != null) {
                        // 隐藏键盘
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
                val searchValue = etSearch.text.toString().trim()
                // Blank or whitespace-only input hides the keyboard but opens nothing.
                if (!TextUtils.isEmpty(etSearch.text.toString().trim())) {
                    IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1", searchValue)
                        .startParentActivity(requireActivity(), FreezerDetailFragment::class.java)
                }

            }
            // Returning false leaves the key event unconsumed, so the EditText still receives its
            // normal ENTER handling.
            return@setOnKeyListener false
        }
        val ivScan = findViewById<View>(R.id.ivScan)
        ivScan.onClick {
            IntentBuilder.Builder()
                .setClass(requireContext(), FreezerDetailScanActivity::class.java)
                .startActivity()
        }
        LogUtil.print("--------------------BuildConfig.DEBUG:false-----------------------")
        refreshLayout = findViewById(R.id.refreshLayout)
        list = findViewById(R.id.list)
        // Resetting to 1 makes the observer replace the whole list rather than append to it.
        refreshLayout.setOnRefreshListener {
            mPage = 1
            mViewModel.getDealer(mPage)
        }
        refreshLayout.setOnLoadMoreListener {
            mPage++
            mViewModel.getDealer(mPage)
        }
        list.layoutManager = LinearLayoutManager(requireContext())

        mAdapter = CommonAdapter<FreezerCustomerEntity>(R.layout.item_freezer_customer) { holder, item ->
            holder.setText(R.id.tvCustomerName, item.dealerName.getNonNullString())
            val tvType = holder.getView<TextView>(R.id.tvType)
            tvType.text = getChannelName(item.channel).getNonNullString()
            // Only the exact code "c" gets the green style. Any other value, including null, gets
            // the orange style.
            if (item.channel == "c") {
                tvType.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                tvType.setBackgroundResource(R.drawable.shape_stroke_corner2_5_green)
            } else {
                tvType.setTextColor(requireContext().getCompatColor(R.color.color_FF7700))
                tvType.setBackgroundResource(R.drawable.shape_stroke_corner2_5_yellow)
            }
            holder.setText(R.id.tvRegisterNum, "已登记数：${item.registeNum.getNonNullString()}")
            holder.setText(R.id.tvWaitNum, "待登记数：${item.waitNum.getNonNullString()}")
            holder.setText(R.id.tvContactName, "联系人：${item.dealerContact.getNonNullString()}")
            holder.setText(R.id.tvContactPhone, "联系电话：${item.dealerContactPhone.getNonNullString()}")
        }
        list.adapter = mAdapter

        // Passes only the dealerCode to FreezerListFragment; the rest of the row data is not
        // forwarded.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.getItem(position)
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", entity.dealerCode)
                .startParentActivity(requireActivity(), FreezerListFragment::class.java)

        }
    }

    /**
     * When findDeviceCode returns an empty result, KEY_BOOLEAN is true and the scanned text itself
     * is sent as KEY_PARAM1. Otherwise the extracted code is sent and KEY_BOOLEAN is false.
     */
    private fun onScanClick(view: View): Boolean {
        val result =
            Global.findDeviceCode("示例商贸集团资产资产编码：DYTC202403001350M产品型号：LC-409F售后...")
        var error = result
        if (TextUtils.isEmpty(result)) {
            error = "示例商贸集团资产资产编码：DYTC202403001350M产品型号：LC-409F售后..."
        }
        IntentBuilder.Builder()
            .putExtra("KEY_BOOLEAN", TextUtils.isEmpty(result))
            .putExtra("KEY_PARAM1", error)
            .startParentActivity(requireActivity(), FreezerDetailFragment::class.java)
        return true
    }

    override fun initData() {
        mViewModel.customersLiveData.observe(this) {
            // Both finish calls run on every emission, since the observer cannot tell whether a
            // refresh or a load-more produced it.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            it?.run {
                // Example: a pull sets mPage to 1, so setNewInstance replaces all rows. A later
                // load-more raises mPage to 2, so addData appends that page's records. A null
                // emission only stops the spinners.
                if (mPage == 1)
                    mAdapter.setNewInstance(it.records)
                else
                    mAdapter.addData(it.records)
                // Turns load-more off once the response reports no further pages.
                refreshLayout.setEnableLoadMore(it.isLoadMore)
            }
        }
        showProgressView()
        // The first page is requested only inside this callback. This ensures the channel codes
        // can be resolved before any row is bound.
        mViewModel.dictData("customer_channel_erp") {
            dismissProgressView()
            this.mDictList.addAll(it)
            refreshLayout.autoRefresh()
        }

    }

    /**
     * Does a linear scan and returns the first matching dictValue. It returns an empty string when
     * no code matches.
     */
    private fun getChannelName(code: String?): String? {
        for (dict in mDictList) {
            if (dict.dictCode == code) return dict.dictValue
        }
        return ""
    }

    override fun getLayout(): Int {
        return R.layout.fragment_freezer_customer
    }
}
