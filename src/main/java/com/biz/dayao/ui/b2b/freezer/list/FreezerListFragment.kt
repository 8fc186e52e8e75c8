/*
 * Shows a dealer's freezers as a paged, pull-to-refresh list, with a registration tally and entry
 * points for searching and scanning. The dealer code comes from the launching intent. Each refresh
 * resets to page one and asks BillingViewModel for both the freezer list and the registration
 * counts, while load-more asks for the next page. LiveData observers then fill the adapter and the
 * notice text. Status labels are looked up in a dictionary fetched once in initData.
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
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.FreezerCustomerEntity
import com.biz.dayao.entity.rep.FreezerScanEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FreezerListFragment : BaseLiveDataFragment<BillingViewModel>() {
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var list: RecyclerView
    private lateinit var etSearch: EditText
    /**
     * Page number last requested; while it is 1 the next list result replaces the adapter contents
     * instead of being appended.
     */
    private var mPage = 1
    /**
     * Assigned in initData from the intent, defaulting to an empty string; the refresh listeners
     * and the register-scan click read it, so they must not run before that assignment.
     */
    private lateinit var customerCode: String
    private lateinit var mAdapter: CommonAdapter<FreezerScanEntity>
    private lateinit var tvNotice: TextView
    /**
     * Status dictionary entries; stays empty until dictData answers, so status labels show blank
     * until then.
     */
    private val mDictList = mutableListOf<DictEntity>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("冰柜列表")
        tvNotice = findViewById(R.id.tvNotice)
        etSearch = findViewById(R.id.etSearch)
        // Only the ENTER key-down starts a search, so the matching key-up does not navigate a
        // second time; returning false leaves the event for other handlers.
        etSearch.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.apply {
                    if (view != null) {
                        //强制隐藏键盘
                        hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                val freezerNo = etSearch.text.toString().trim()
                // Blank or whitespace-only input still hides the keyboard but opens no detail
                // page.
                if (!TextUtils.isEmpty(etSearch.text.toString().trim())) {
                    IntentBuilder.Builder()
                        .putExtra("KEY_PARAM1",freezerNo)
                        .startParentActivity(requireActivity(), FreezerDetailFragment::class.java)
                }
            }

            return@setOnKeyListener false
        }
        findViewById<View>(R.id.ivRegisterScan).onClick {
            IntentBuilder.Builder()
                .setClass(requireContext(), FreezerRegisterScanActivity::class.java)
                .putExtra("KEY_PARAM1",customerCode)
                .startActivity()
        }

        findViewById<View>(R.id.ivDetailScan).onClick {
            IntentBuilder.Builder()
                .setClass(requireContext(), FreezerDetailScanActivity::class.java)
                .startActivity()
        }

        refreshLayout = findViewById(R.id.refreshLayout)
        list = findViewById(R.id.list)
        // A refresh goes back to page 1 and also reloads the registration tally; onResume starts
        // one through autoRefresh every time the fragment resumes.
        refreshLayout.setOnRefreshListener {
            mPage = 1
            mViewModel.getFreezerListByDealer(customerCode, mPage)
            mViewModel.getRegisterInfoByDealer(customerCode)
        }
        refreshLayout.setOnLoadMoreListener {
            // Increments before requesting, so after page 2 has loaded the next call asks for page
            // 3, and the observer appends because mPage is no longer 1.
            mPage += 1
            mViewModel.getFreezerListByDealer(customerCode, mPage)
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_freezer_list, { holder, entity ->
            holder.setText(R.id.tvFreezerNo, getNonNullString(entity.freezerNo))
            holder.setText(R.id.tvFreezerType, getNonNullString(entity.freezerBrand) + getNonNullString(entity.assetModel))
            val tvStatus = holder.getView<TextView>(R.id.tvStatus)
            tvStatus.text = getChannelName(getNonNullString(entity.freezerStatus))
            // Terminal name and address are written only when clientName is present, and cleared otherwise.
            if(entity.clientName != null){
                holder.setText(R.id.tvTerminalName, "终端名称：${getNonNullString(entity.clientName)}")
                holder.setText(R.id.tvTerminalAddress, "终端地址：${getNonNullString(entity.clientAddress)}")
            } else {
                holder.setText(R.id.tvTerminalName, "")
                holder.setText(R.id.tvTerminalAddress, "")
            }
                // Each branch sets both the text colour and the background because recycled rows
                // keep the previous item's styling; null or unknown statuses fall through to grey.
                when (entity.freezerStatus) {
                    "stock" -> {
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_1556AD))
                        tvStatus.setBackgroundResource(R.drawable.stroke_corner2_blue)
                    }
                    "used" -> {
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_00a858))
                        tvStatus.setBackgroundResource(R.drawable.stroke_corner2_green)
                    }
                    "repairing" -> {
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.colorPrimary))
                        tvStatus.setBackgroundResource(R.drawable.stroke_corner2_red)
                    }
                    else -> {
                        tvStatus.setTextColor(requireContext().getCompatColor(R.color.color_999999))
                        tvStatus.setBackgroundResource(R.drawable.stroke_corner2_grey)
                    }
                }

        })
        list.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = mAdapter.getItem(position)
            IntentBuilder.Builder()
                .putExtra("KEY_PARAM1", entity.freezerNo)
                .startParentActivity(requireActivity(), FreezerDetailFragment::class.java)
        }
    }

    override fun initData() {
        customerCode = intent.getStringExtra("KEY_PARAM1") ?: ""
        // Dictionary items can arrive after rows are already bound, so every row is rebound to
        // pick up its status label.
        mViewModel.dictData("freezer_state"){
            mDictList.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
        mViewModel.registerInfoLiveData.observe(this, FunctionObserver<FreezerCustomerEntity?> { entity ->
            if(entity == null)return@FunctionObserver
            // Shows registered plus waiting over registered, followed by the waiting count.
            tvNotice.text = "${getNonNullString(entity.registeNum+entity.waitNum)}/${getNonNullString(entity.registeNum)}，" +
                    "待登记${getNonNullString(entity.waitNum)}台"
        })
        mViewModel.freezerListLiveData.observe(this, FunctionObserver<BasePage<FreezerScanEntity>?> { page ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // A null page still stops the spinners but leaves the list unchanged.
            page?.apply {
                if (mPage == 1) {
                    mAdapter.setNewInstance(this.records)
                } else {
                    mAdapter.addData(this.records)
                }
                // Load-more stays enabled only while the returned page reports more data.
                refreshLayout.setEnableLoadMore(this.isLoadMore)
            }
        })
    }

    // Opens the detail page for a sample scanned label, falling back to the raw text when no device code is found
    private fun initView1(fragment:FreezerListFragment,view:View):Boolean{
        val deviceCode = Global.findDeviceCode("示例商行资产资产编码：DYTC202403001350M产品型号：LC-409F售后...")
        val code = if(TextUtils.isEmpty(deviceCode)) "示例商行资产资产编码：DYTC202403001350M产品型号：LC-409F售后..."
        else deviceCode
        IntentBuilder.Builder().putExtra("KEY_BOOLEAN",TextUtils.isEmpty(deviceCode))
            .putExtra("KEY_PARAM1",code)
            .startParentActivity(fragment.requireActivity(), FreezerDetailFragment::class.java)
        return true
    }

    override fun onResume() {
        super.onResume()
        refreshLayout.autoRefresh()
    }

    /**
     * Scans mDictList in order and returns the dictValue of the first entry whose dictCode
     * matches, e.g. "used" gives that entry's dictValue; no match returns an empty string.
     */
    private fun getChannelName(code: String): String?{
        mDictList.forEach {
            if(it.dictCode == code){
                return@getChannelName it.dictValue
            }
        }
        return ""
    }

    override fun getLayout(): Int = R.layout.fragment_freezer_list
}
