/*
 * Hosts two ExecuteListFragment tabs, for ongoing and finished activities, which share one search
 * box. initView finds the views and handles the Enter key. initData creates the two list
 * fragments, binds etSearch to each, and attaches them to the pager and tab strip. initData uses
 * etSearch, so initView must run first.
 */
package com.biz.dayao.ui.work.execute

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout

class ExecuteTabFragment : BaseLiveDataFragment<BillingViewModel>() {

    private val titleList = arrayListOf(
        "进行中",
        "已结束"
    )
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    private lateinit var etSearch: EditText

    override fun initView() {
        // Unlike the statistic screen, a missing type only leaves the title unset.
        intent.getStringExtra("KEY_TYPE")?.let {
            when (it) {
                "ambient" -> setTitle("气氛营造")
                "consumer" -> setTitle("消费者活动")
                "ballast" -> setTitle("订货会合约")
            }
        }

        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        etSearch = findViewById(R.id.etSearch)
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // On Enter, the keyboard is hidden, and then only the visible tab is asked to
                // search.
                val im = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                if (v != null) {
                    im?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                // currentItem indexes fragmentList in tab order, and both entries are
                // ExecuteListFragment, so the cast holds.
                val fragment = fragmentList[mViewPager.currentItem] as ExecuteListFragment
                fragment.setSearch()
            }
            // Returning false lets the EditText still handle the key itself.
            false
        }
    }

    override fun initData() {
        // false gives the ongoing list and true the finished one. Their order here matches
        // titleList.
        val unfinishedFragment = ExecuteListFragment.getInstance(false)
        unfinishedFragment.bindingSearchView(etSearch)
        val filishedFragment = ExecuteListFragment.getInstance(true)
        filishedFragment.bindingSearchView(etSearch)
        fragmentList = arrayListOf(
            unfinishedFragment,
            filishedFragment
        )
        // childFragmentManager is used because the tabs are nested inside this fragment.
        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
        mTabLayout.setViewPager(mViewPager)
    }

    override fun getLayout() = R.layout.fragment_common_search_tab
}
