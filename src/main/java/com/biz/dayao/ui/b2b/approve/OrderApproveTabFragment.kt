/*
 * Shows two order-approval lists, pending and done, in a tabbed pager that share one search box.
 * initData makes a pending list with getInstance(true) and a done list with getInstance(false),
 * binds both to the same EditText, and attaches them to the pager and the tab strip. Pressing
 * Enter in the box hides the keyboard and tells only the visible list to search. initView has to
 * run before initData, because initData reads the views that initView assigns.
 */
package com.biz.dayao.ui.b2b.approve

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

class OrderApproveTabFragment : BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    /**
     * initData fills this. The Enter handler force-unwraps it and casts the current entry to
     * OrderApproveListFragment, so the list must hold only those fragments, in the same order as
     * titleList.
     */
    private var fragmentList: ArrayList<Fragment>? = null
    private var titleList = arrayListOf("待审批", "已审批")
    private lateinit var etSearch: EditText

    override fun getLayout(): Int = R.layout.fragment_order_approve_tab

    override fun initView() {
        setTitle("订单审批")

        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        etSearch = findViewById(R.id.etSearch)

        etSearch.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val inputmanger: InputMethodManager? =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (v != null) {
                    inputmanger?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                (fragmentList!![mViewPager.currentItem] as OrderApproveListFragment).setSearch()
            }
            // Returning false leaves the key event unconsumed, so the EditText still does its own
            // key handling.
            false
        }
    }

    override fun initData() {
        val undoFragment = OrderApproveListFragment.getInstance(true)
        undoFragment.bindingSearchView(etSearch)
        val doneFragment = OrderApproveListFragment.getInstance(false)
        doneFragment.bindingSearchView(etSearch)
        fragmentList = arrayListOf(undoFragment, doneFragment)
        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList!!, titleList)
        mTabLayout.setViewPager(mViewPager)
    }
}
