/*
 * Base list screen with a search box and pull-to-refresh paging, built from
 * fragment_base_search_list, so initView must run after that layout is inflated. Refresh resets
 * mPage to initPage and load-more increments it, and both then call the subclass's search, which
 * reads mPage to know the page. Enter in the search box hides the keyboard and starts a refresh
 * through the same listener, so each new query starts again from the first page.
 */
package com.biz.dayao.ui.base

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.viewmodel.BaseViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseSearchListFragment<T : BaseViewModel> : BaseLiveDataFragment<T>() {
    protected lateinit var etSearch: EditText
    protected lateinit var refreshLayout: SmartRefreshLayout
    protected lateinit var rvList: RecyclerView
    protected var initPage = 1
    /**
     * mPage copies initPage at construction; changing initPage later only affects paging after the
     * next refresh.
     */
    protected var mPage = initPage

    override fun getLayout(): Int {
        return R.layout.fragment_base_search_list
    }

    override fun initView() {
        etSearch = findViewById(R.id.etSearch)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvList = findViewById(R.id.rvList)
        refreshLayout.setOnRefreshListener {
            mPage = initPage
            search()
        }
        refreshLayout.setOnLoadMoreListener {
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
                // autoRefresh triggers the refresh listener above instead of calling search
                // directly, so paging is reset first.
                refreshLayout.autoRefresh()
            }
            // The event is not consumed, so the EditText still receives the Enter key.
            return@setOnKeyListener false
        }
    }

    abstract fun search()
}
