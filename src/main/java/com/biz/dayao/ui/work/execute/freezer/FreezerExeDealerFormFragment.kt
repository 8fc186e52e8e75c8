/*
 * Shows a per-dealer table of freezer inspection counts: terminals, qualified, unqualified and
 * awaiting review. initData subscribes to the view model's form LiveData and then calls search.
 * search copies the search box text into the shared request and asks the view model to load. Each
 * result rebuilds mList as a header row, a totals row and then the dealer rows, and gives it to
 * the adapter. Because rows 0 and 1 are built here and are not dealer records, the click handler
 * skips them and the binder colours row 1 on its own.
 */
package com.biz.dayao.ui.work.execute.freezer

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.CommonAdapter
import com.biz.dayao.databinding.FragmentFreezerExeDelearFormBinding
import com.biz.dayao.entity.rep.FreezerDealerEntity
import com.biz.dayao.entity.req.FreezerExeFormReq
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.viewmodel.BillingViewModel

/**
 * 冰柜盘点审核列表
 */
class FreezerExeDealerFormFragment : BaseLiveDataFragment<BillingViewModel>() {


    private val mList = ArrayList<FreezerDealerEntity>()
    /**
     * One request object is reused for every search; only dealerName is written here, so any other
     * fields keep their initial values.
     */
    private val req: FreezerExeFormReq = FreezerExeFormReq()
    private lateinit var mAdapter: CommonAdapter<FreezerDealerEntity>
    private var areaCodes: java.util.ArrayList<String>? = null
    private lateinit var binding: FragmentFreezerExeDelearFormBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("冰柜盘点审核")
        binding = FragmentFreezerExeDelearFormBinding.bind(requireView())
        binding.tvWar.text = Global.instance().getUserInfo()?.orgName.getNonNullString()
        // Enter hides the soft keyboard and runs search; returning false leaves the key event
        // unconsumed, so default handling still runs.
        binding.etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                search()
            }
            return@setOnKeyListener false
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = CommonAdapter(R.layout.item_atmosphere_report) { holder, bean ->
            holder!!.setText(R.id.tvContent1, bean.dealerName.getNonNullString())
            holder!!.setText(R.id.tvContent2, bean.terminalCount.getNonNullString())
            holder!!.setText(R.id.tvContent3, bean.qualified.getNonNullString())
            holder!!.setText(R.id.tvContent4, bean.unQualified.getNonNullString())
            holder!!.setText(R.id.tvContent5, bean.waitQualified.getNonNullString())
            // The divider is hidden only on the last row; with five rows, position 4 hides it and
            // positions 0 to 3 show it.
            holder!!.setGone(
                R.id.viewDivider,
                holder!!.layoutPosition == mAdapter.data.size - 1
            )
            // Position 1 is the totals row and gets its own colour. Other even positions,
            // including the header at 0, use color_FBFBFB, and odd positions from 3 up are white.
            // So rows 2 and 4 are tinted and rows 3 and 5 are white.
            if (holder!!.layoutPosition == 1) {
                holder!!.setBackgroundColor(
                    R.id.layoutContent, requireContext().getCompatColor(
                        R.color.color_1AD90C35
                    )
                )
            } else if (holder!!.layoutPosition % 2 == 0) {
                holder!!.setBackgroundColor(
                    R.id.layoutContent, requireContext().getCompatColor(
                        R.color.color_FBFBFB
                    )
                )
            } else {
                holder!!.setBackgroundColor(
                    R.id.layoutContent, requireContext().getCompatColor(
                        R.color.white
                    )
                )
            }
        }
        binding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != 0 && position != 1) {
                val bean = mAdapter.getItem(position)
                IntentBuilder.Builder()
                    .putExtra("KEY_PARAM1", bean)
                    .startParentActivity(
                        requireActivity(),
                        FreezerExeTerminalDetailFragment::class.java
                    )
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_freezer_exe_delear_form

    override fun initData() {
        areaCodes = intent.getStringArrayListExtra("KEY_PARAM2")
        // Every emission hides the progress view, even a null one; a null result leaves the
        // current table as it is.
        mViewModel.freezerExeFormLiveData.observe(this, Observer {
            dismissProgressView()
            if (it != null) {
                // The list is cleared first so a repeated search replaces the rows instead of
                // appending to them.
                mList.clear()
                mList.add(FreezerDealerEntity("经销商", "终端", "合格", "不合格", "待审核"))
                mList.add(
                    FreezerDealerEntity(
                        "合计",
                        it.totalTerminalCount.getNonNullString(),
                        it.totalQualified.getNonNullString(),
                        it.totalUnQualified.getNonNullString(),
                        it.totalWaitQualified.getNonNullString()
                    )
                )
                // When recordCountVos is null, the table shows only the header and totals rows.
                if (it.recordCountVos != null) {
                    mList.addAll(it.recordCountVos!!)
                }
                Log.e("测试刷新", "哈哈哈" + mList.size)
                mAdapter.setList(mList)
            }
        })
        // The first load runs with whatever is in the search box, an empty dealerName if nothing
        // was typed.
        search()
    }

    private fun search() {
        // The progress view shown here is dismissed by the LiveData observer when a result
        // arrives.
        showProgressView()
        req.dealerName = binding.etSearch.text.toString().trim()
        mViewModel.getFreezerExeForm(req)
    }
}
