/*
 * Shows three tabs in a pager that cannot be swiped: a report page and two list pages, created
 * with the flags true and false. Both list pages are bound to one shared search field. Pressing
 * Enter in that field hides the keyboard and asks the visible list page to search. Event-bus
 * handlers set the badge on the third tab and switch tabs on request. initView must run before
 * initData, because the list pages are bound to etSearch while the list is being built.
 */
package com.biz.dayao.ui.b2b.allocation

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.biz.dayao.R
import com.biz.dayao.adapter.FragmentAdapter
import com.biz.dayao.entity.event.AllocationMsgEvent
import com.biz.dayao.entity.event.TabChangeAllocationEvent
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.widget.NoSwipeViewPager
import com.flyco.tablayout.SlidingTabLayout
import org.greenrobot.eventbus.Subscribe

class OrderAllocationTabFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    private lateinit var etSearch: EditText

    private lateinit var fragmentList: ArrayList<Fragment>

    private var titleList: ArrayList<String> = arrayListOf("配送详情", "已分配订单", "待分配订单")

    override fun getLayout(): Int = R.layout.fragment_order_allocation_tab

    override fun initView() {
        setTitle("订单分配")
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        etSearch = findViewById(R.id.etSearch)
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let {
                    v.apply { it.hideSoftInputFromWindow(windowToken, 0) }
                }
                // Page 0 is the report page, so only pages 1 and 2 are cast to
                // AllocationListFragment and asked to search.
                if (mViewPager.currentItem != 0) {
                    (fragmentList[mViewPager.currentItem] as AllocationListFragment).setSearch()
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still gets its
            // normal key handling.
            false
        }
    }

    override fun initData() {

        fragmentList = arrayListOf(
            AllocationReportFragment(),
            AllocationListFragment.getInstance(true).apply { bindingSearchView(etSearch) },
            AllocationListFragment.getInstance(false).apply { bindingSearchView(etSearch) }
        )

        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
        mTabLayout.setViewPager(mViewPager)
        // With three pages, a limit of 2 keeps all of them alive, so list state and search
        // bindings survive tab switches.
        mViewPager.offscreenPageLimit = 2

        // Only tab index 2, the last list page, ever shows a badge, and this sets that badge's
        // colour.
        mTabLayout.getMsgView(2).setBackgroundColor(getCompatColor(requireContext(), R.color.colorPrimary))

    }

    @Subscribe
    fun receiveMsgNum(msg: AllocationMsgEvent) {
        // A count of zero or less hides the badge, and a count of 5 shows 5 on tab 2.
        if (msg.msgNum > 0) {
            Log.e("测试数量", msg.msgNum.getNonNullString())
            mTabLayout.showMsg(2, msg.msgNum)
            mTabLayout.setMsgMargin(2, 14f, 6f)
        } else {
            mTabLayout.hideMsg(2)
        }
    }

    @Subscribe
    fun tabChangeEvent(event: TabChangeAllocationEvent) {
        // Indexes of 3 or more are ignored rather than passed to the tab layout.
        if (event.index < fragmentList.size){
            mTabLayout.currentTab = event.index
        }
    }

}
