/*
 * Hosts two BusinessApprovalListFragment pages under a tab strip on a screen titled 业务审批. initView
 * finds the tab layout and the pager. initData fills the pager and then links the tab strip to it.
 */
package com.biz.dayao.ui.work.approval

import androidx.fragment.app.Fragment
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BaseViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout

/** 业务审批
 */
class BusinessApprovalTabFragment : BaseLiveDataFragment<BaseViewModel>() {

    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager

    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * Titles pair with fragmentList by index: the first tab, pending, holds getInstance(false)
     * (WAIT), and the second, approved, holds getInstance(true) (PROCESSED).
     */
    private var titleList: ArrayList<String> = arrayListOf("待审批", "已审批")

    override fun initView() {
        setTitle("业务审批")
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
    }

    override fun initData() {
        fragmentList = arrayListOf(
            BusinessApprovalListFragment.getInstance(false),
            BusinessApprovalListFragment.getInstance(true)
        )
        // childFragmentManager is used because the pages are nested inside this fragment, and the
        // adapter is set before setViewPager links the tabs to the pager.
        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
        mTabLayout.setViewPager(mViewPager)
    }

    override fun getLayout() = R.layout.fragment_business_approval_tab

}
