/*
 * Builds the transfer screen as two tabs, each holding a FreezerTransferListFragment created with
 * a different boolean, under a header showing the dealer's name from Global's user info. The view
 * model is set up in onAttach. initData uses mViewPager, which only initView assigns, so initView
 * must run before initData.
 */
package com.biz.dayao.ui.b2b.freezer

import android.content.Context
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout

class FreezerTransferTabFragment : BaseLiveDataFragment<BillingViewModel>() {


    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    private lateinit var tvCustomerName: TextView
    /**
     * Titles are matched to pages by position, so the first title labels the page created with
     * true and the second labels the page created with false.
     */
    private val titleList = arrayListOf("调货转出", "调货转入")
    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * *******************************        fragment 生命周期       ************************************
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }


    override fun initView() {
        setTitle("调货")
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        tvCustomerName = findViewById(R.id.tvCustomerName)
        // When userInfo is null, the safe call hands null to getNonNullString.
        tvCustomerName.text = "经销商：${Global.instance().userInfo?.b2bCustomerName.getNonNullString()}"

    }

    override fun initData() {
        fragmentList = arrayListOf<Fragment>(
            FreezerTransferListFragment.getInstance( true),
            FreezerTransferListFragment.getInstance(false)
        )
        // The pages are nested inside this fragment, so they go through childFragmentManager
        // rather than the activity's manager.
        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
        mTabLayout.setViewPager(mViewPager)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_freezer_tab
    }

}
