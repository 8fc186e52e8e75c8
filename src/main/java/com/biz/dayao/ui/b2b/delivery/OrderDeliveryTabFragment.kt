/*
 * Shows a two-page delivery screen whose pages are DeliveryListFragment instances, switched
 * through a SlidingTabLayout bound to a NoSwipeViewPager. The view model is created on attach,
 * initView binds the views, and initData builds the pages and picks the starting tab, so initView
 * must run before initData.
 */
package com.biz.dayao.ui.b2b.delivery

import android.content.Context

import androidx.fragment.app.Fragment

import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout

class OrderDeliveryTabFragment : BaseLiveDataFragment<BillingViewModel>() {

    private var fragmentList: ArrayList<Fragment>? = null
    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    /**
     * Titles are matched to pages by index, so this order must follow fragmentList.
     */
    private var titleList = arrayListOf("待配送", "已送达")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(BillingViewModel::class.java)
    }

    override fun initView() {
        setTitle("订单送货")
        mTabLayout = findViewById(R.id.mTabLayout) as SlidingTabLayout
        mViewPager = findViewById(R.id.mViewPager) as NoSwipeViewPager
    }

    override fun initData() {
        // A true KEY_TYPE extra opens the second page (index 1, the one built with true); a
        // missing or false extra opens the first page.
        val type = if (intent.getBooleanExtra("KEY_TYPE", false)) 1 else 0
        fragmentList = arrayListOf(
            DeliveryListFragment.getInstance(false),
            DeliveryListFragment.getInstance(true)
        )
        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList!!, titleList)
        // The adapter is set first because the tab layout builds its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager)
        mViewPager.setCurrentItem(type, true)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_order_delivery_list
    }

}
