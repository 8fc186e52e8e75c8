/*
 * Shows a dealer-by-dealer report table for one activity and opens a detail screen when a dealer
 * row is tapped. The data can be filtered by war zone and by search text. initView sets the title
 * from the type, wires the zone dialog and the Enter-key search, and builds the adapter. initData
 * reads the activity, observes areaExecuteLiveData and runs the first search. Each search shows a
 * progress view and asks the view model for data. The observer then rebuilds mList as a header
 * row, a totals row and the dealer rows. initData writes to binding, so initView must run first.
 */
package com.biz.dayao.ui.work.execute

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.databinding.FragmentAtmosphereCustomerReportBinding
import com.biz.dayao.entity.event.ChooseWarEvent
import com.biz.dayao.entity.rep.ExecuteDealerEntity
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.entity.req.AreaExecuteReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.dialog.WarZoneDialog
import com.biz.dayao.ui.work.execute.predetermine.PredetermineExeTerminalTabFragment
import com.biz.dayao.viewmodel.BillingViewModel

class ExecuteDealerFormFragment : BaseLiveDataFragment<BillingViewModel>() {

    /**
     * Set in initData; search reads its activityCode and activityType, so no search may run before
     * it is assigned.
     */
    private lateinit var entity: ExecuteListEntity
    /**
     * Passed unchanged to WarZoneDialog; may be null when the intent carries no list.
     */
    private var areaCodes: ArrayList<String>? = null
    private lateinit var binding: FragmentAtmosphereCustomerReportBinding
    private lateinit var mType: String
    private val mList: ArrayList<ExecuteDealerEntity> = arrayListOf()
    private lateinit var mAdapter: CommonAdapter<ExecuteDealerEntity>
    /**
     * Last zone picked in the dialog; while null, search sends a null zone code.
     */
    private var mEvent: ChooseWarEvent? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        // Throws if KEY_TYPE is absent. Any value other than the three below leaves the title
        // unset and makes row taps do nothing.
        mType = intent.getStringExtra("KEY_TYPE")!!
        when (mType) {
            "ambient" -> setTitle("氛围营造")
            "consumer" -> setTitle("消费者活动")
            "ballast" -> setTitle("订货会合约")
        }
        binding = FragmentAtmosphereCustomerReportBinding.bind(requireView())
        binding.layoutFilter.onClick {
            showChooseDialog()
        }
        // Returning false leaves the key event unconsumed, so the field still handles it after the
        // keyboard is hidden and search runs.
        binding.etSearch.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (v != null) {
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                search()
            }
            return@setOnKeyListener false
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_atmosphere_report) { holder, entity ->
            holder.setText(R.id.tvContent1, getNonNullString(entity.dealerName))
            holder.setText(R.id.tvContent2, getNonNullString(entity.terminalNum))
            holder.setText(R.id.tvContent3, getNonNullString(entity.qualifiedNum))
            holder.setText(R.id.tvContent4, getNonNullString(entity.notQualifiedNum))
            holder.setText(R.id.tvContent5, getNonNullString(entity.satyAuditNum))
            // Hides the divider only under the last row of the adapter's data.
            holder.setGone(R.id.viewDivider, holder.layoutPosition == mAdapter.data.size - 1)
            // Position 1 is the totals row and gets the tint. Other rows alternate by parity:
            // position 0 (header) and 2 get FBFBFB, and position 3 gets white.
            if (holder.layoutPosition == 1) {
                holder.setBackgroundColor(R.id.layoutContent, requireContext().getCompatColor(R.color.color_1AD90C35))
            } else if (holder.layoutPosition % 2 == 0) {
                holder.setBackgroundColor(R.id.layoutContent, requireContext().getCompatColor(R.color.color_FBFBFB))
            } else {
                holder.setBackgroundColor(R.id.layoutContent, requireContext().getCompatColor(R.color.white))
            }
        }
        binding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            // Rows 0 and 1 are the header and the totals row
            if (position != 0 && position != 1) {
                val executeDealerEntity = mAdapter.getItem(position)
                // Both branches pass the activity and the tapped dealer. Only the ambient/consumer
                // screen also receives KEY_TYPE.
                when (mType) {
                    "ambient", "consumer" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", entity)
                            .putExtra("KEY_PARAM2", executeDealerEntity)
                            .putExtra("KEY_TYPE", mType)
                            .startParentActivity(requireActivity(), ExecuteCustomerDetailFragment::class.java)
                    }
                    "ballast" -> {
                        IntentBuilder.Builder()
                            .putExtra("KEY_PARAM1", entity)
                            .putExtra("KEY_PARAM2", executeDealerEntity)
                            .startParentActivity(requireActivity(), PredetermineExeTerminalTabFragment::class.java)
                    }
                }
            }
        }
    }

    override fun initData() {
        entity = intent.getParcelableExtra<ExecuteListEntity>("KEY_PARAM1")!!
        areaCodes = intent.getStringArrayListExtra("KEY_PARAM2")
        val areaName: String? = intent.getStringExtra("KEY_PARAM3")
        binding.tvTitle.text = getNonNullString(entity.activityName)
        binding.tvWar.text = getNonNullString(areaName)
        mViewModel.areaExecuteLiveData.observe(this, Observer {
            dismissProgressView()
            it?.let { data ->
                mList.clear()
                // The header is stored as an ordinary data item at index 0 and the totals at index
                // 1. The click handler relies on this order to skip both rows.
                mList.add(ExecuteDealerEntity("经销商", "终端", "合格", "不合格", "待审批"))
                mList.add(
                    ExecuteDealerEntity(
                        "合计",
                        getNonNullString(data.totalTerminalNum),
                        getNonNullString(data.totalQualifiedNum),
                        getNonNullString(data.totalNotQualifiedNum),
                        getNonNullString(data.totalSatyAuditNum)
                    )
                )
                // A null list leaves only the header and totals rows.
                data.list?.let { list -> mList.addAll(list) }
                Log.e("测试刷新", "哈哈哈"+mList.size)
                // The same mList instance is cleared and refilled on every emission before being
                // handed to the adapter again.
                mAdapter.setList(mList)
            }
        })
        search()
    }

    private fun showChooseDialog() {
        WarZoneDialog()
            .setData(areaCodes) { event ->
                this.mEvent = event
                // The chosen zone's title replaces the area name shown at startup.
                binding.tvWar.text = getNonNullString(mEvent?.title)
                // Re-queries with the new zone code and keeps whatever search text is in the
                // field.
                search()
            }
            .show(childFragmentManager, "")
    }

    private fun search() {
        showProgressView()
        // The search text is trimmed before sending, so blank input goes out as an empty string
        // rather than null.
        mViewModel.getAreaExecuteCustomer(
            AreaExecuteReq(
                entity.activityCode,
                entity.activityType,
                mEvent?.code,
                binding.etSearch.text.toString().trim()
            )
        )
    }

    override fun getLayout(): Int {
        return R.layout.fragment_atmosphere_customer_report
    }
}
