/*
 * Hosts three terminal-list pages in a view pager with tabs, each built for a different status,
 * and all sharing this screen's single search box. When a key with code 66 is pressed in that box,
 * the keyboard is hidden and only the page currently shown reloads with the typed keyword. The
 * header title comes from the ExecuteListEntity in the "KEY_PARAM1" intent extra.
 */
package com.biz.dayao.ui.work.execute.predetermine

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.databinding.FragmentPredermineExeTerminalTabBinding
import com.biz.dayao.entity.rep.ExecuteListEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel

class PredetermineExeTerminalTabFragment : BaseLiveDataFragment<BillingViewModel>() {

    override fun getLayout(): Int {
        return R.layout.fragment_predermine_exe_terminal_tab
    }

    /**
     * The order must match fragmentList, because the adapter pairs titles with fragments by
     * position.
     */
    private var titleList = arrayListOf<String>("全部", "执行中", "已完成")

    private lateinit var binding: FragmentPredermineExeTerminalTabBinding
    private lateinit var fragmentList: ArrayList<Fragment>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("订货会合约")
        binding = FragmentPredermineExeTerminalTabBinding.bind(requireView())
        // Returning false leaves the key event unconsumed, so the EditText still handles it as
        // usual.
        binding.etSearch.setOnKeyListener { view, i, keyEvent ->
            if (i == 66) {
                val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0) //强制隐藏键盘
                }
                // The cast holds because every entry in fragmentList is a
                // PredetermineExeTerminalListFragment. Pages not on screen keep their previous
                // keyword until they are searched.
                val fragment = fragmentList[binding.mViewPager.currentItem]
                (fragment as PredetermineExeTerminalListFragment).setSearch()
            }
            false
        }
    }

    override fun initData() {
        // Each list receives binding.etSearch before it is attached, so its setSearch can read the
        // shared box. binding is set in initView, which must run first.
        fragmentList = arrayListOf<Fragment>(
            PredetermineExeTerminalListFragment.getInstance("").apply { bindingSearchView(binding.etSearch) },
            PredetermineExeTerminalListFragment.getInstance("process").apply { bindingSearchView(binding.etSearch) },
            PredetermineExeTerminalListFragment.getInstance("finished").apply { bindingSearchView(binding.etSearch) }
        )
        binding.mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
        binding.mTabLayout.setViewPager(binding.mViewPager)

        // The !! throws if this extra is missing.
        val entity = intent.getParcelableExtra<ExecuteListEntity>("KEY_PARAM1")!!
        binding.tvTitle.text = entity.activityName.getNonNullString()
    }


}
