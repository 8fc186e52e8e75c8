/*
 * Hosts two ConsumerListFragment pages, getInstance(false) and getInstance(true), in a
 * NoSwipeViewPager with a SlidingTabLayout. Both pages are bound to one shared search EditText.
 * Pressing Enter in that field hides the keyboard and calls setSearch only on the page currently
 * shown. The key listener reads fragmentList, which initData fills, so initData must run before
 * Enter is handled.
 */
package com.biz.dayao.ui.active.consumer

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

class ConsumerTabFragment: BaseLiveDataFragment<BillingViewModel>() {

    private lateinit var mTabLayout: SlidingTabLayout
    private lateinit var mViewPager: NoSwipeViewPager
    private lateinit var etSearch: EditText
    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * Order matches fragmentList: the first title labels the getInstance(false) page and the
     * second the getInstance(true) page.
     */
    private var titleList: ArrayList<String> = arrayListOf("进行中", "已终止")

    override fun initView() {
        setTitle("消费者活动")
        mTabLayout = findViewById(R.id.mTabLayout)
        mViewPager = findViewById(R.id.mViewPager)
        etSearch = findViewById(R.id.etSearch)
        etSearch.setOnKeyListener { v, keyCode, event  ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val inputMethodManager =
                    this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (inputMethodManager != null && v != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                        v.windowToken,
                        0
                    )
                }
                (fragmentList[mViewPager.currentItem] as ConsumerListFragment).setSearch()
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it.
            return@setOnKeyListener false
        }
    }

    override fun initData() {
        // Both pages receive the same EditText, so the search text is shared across tabs.
        val f1: Fragment = ConsumerListFragment.getInstance(false).apply { bindingSearchView(etSearch) }
        val f2: Fragment = ConsumerListFragment.getInstance(true).apply { bindingSearchView(etSearch) }

        fragmentList = arrayListOf(f1, f2)
        //设置适配器
        mViewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList, titleList)
        // Must follow the adapter assignment, since the tab layout takes its pages and titles from
        // the pager's adapter.
        mTabLayout.setViewPager(mViewPager)

    }

    override fun getLayout(): Int {
        return R.layout.fragment_consumer_active_tab
    }
}
