/*
 * Base list screen with a search box, a side drawer that holds a filter fragment, and
 * pull-to-refresh paging; subclasses supply the filter fragment and the search call. initView
 * binds the lateinit views from fragment_base_filter_search_list, so it must run after that layout
 * is inflated. Refresh resets mPage to initPage and load-more increments it before calling search,
 * so search reads mPage to know which page to load. Pressing Enter in the search box hides the
 * keyboard and starts a refresh.
 */
package com.biz.dayao.ui.base

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.ext.onClick
import com.biz.dayao.viewmodel.BaseViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseFilterSearchListFragment<T : BaseViewModel> : BaseLiveDataFragment<T>() {
    protected lateinit var drawer: DrawerLayout
    protected lateinit var filterLayout: FrameLayout
    protected lateinit var etSearch: EditText
    protected lateinit var refreshLayout: SmartRefreshLayout
    protected lateinit var rvList: RecyclerView
    protected var initPage = 1
    /**
     * mPage copies initPage when the object is built, so a later change to initPage only takes
     * effect after the next refresh.
     */
    protected var mPage = initPage

    override fun getLayout(): Int {
        return R.layout.fragment_base_filter_search_list
    }

    override fun initView() {
        etSearch = findViewById(R.id.etSearch)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvList = findViewById(R.id.rvList)
        drawer = findViewById(R.id.drawer)
        filterLayout = findViewById(R.id.filterLayout)
        // The filter fragment goes into this fragment's child manager, tagged by its class simple
        // name, and is added only once.
        initFilter(getFilterFragment())

        findViewById<View>(R.id.ivFilter).onClick {
            if (!drawer.isDrawerOpen(filterLayout)) {
                drawer.openDrawer(filterLayout)
            }
        }
        refreshLayout.setOnRefreshListener {
            mPage = initPage
            search()
        }
        refreshLayout.setOnLoadMoreListener {
            // The counter only moves forward here; for example, after a refresh sets it to 1, the
            // first load-more makes it 2.
            mPage++
            search()
        }
        etSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                    v?.let {
                        hideSoftInputFromWindow(
                            it.windowToken,
                            0
                        )
                    }
                }
                // autoRefresh fires the refresh listener above, so a search from Enter also resets
                // paging to initPage.
                refreshLayout.autoRefresh()
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles the
            // key itself.
            return@setOnKeyListener false
        }
    }

    private fun initFilter(fragment: Fragment) {
        // If the child manager already holds a fragment with this tag, that fragment is kept and
        // the new instance from getFilterFragment is never attached.
        if (childFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) return
        childFragmentManager
            .beginTransaction()
            .add(R.id.filterLayout, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    abstract fun getFilterFragment(): Fragment

    abstract fun search()
}
