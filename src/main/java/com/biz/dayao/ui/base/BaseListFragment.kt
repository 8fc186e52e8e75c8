/*
 * Base pull-to-refresh list screen: initView binds the refresh layout and RecyclerView from
 * fragment_base_list, refresh sets mPage back to initPage and load-more increments it, and each
 * then calls the subclass's search, which can read mPage for the page to load.
 */
package com.biz.dayao.ui.base

import androidx.recyclerview.widget.RecyclerView
import com.biz.dayao.R
import com.biz.dayao.viewmodel.BaseViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseListFragment<T : BaseViewModel> : BaseLiveDataFragment<T>() {
    protected lateinit var refreshLayout: SmartRefreshLayout
    protected lateinit var rvList: RecyclerView
    protected var initPage = 1
    protected var mPage = initPage

    override fun getLayout(): Int {
        return R.layout.fragment_base_list
    }

    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        rvList = findViewById(R.id.rvList)
        refreshLayout.setOnRefreshListener {
            mPage = initPage
            search()
        }
        refreshLayout.setOnLoadMoreListener {
            // With initPage 1, the first load-more after a refresh asks for page 2.
            mPage++
            search()
        }
    }

    abstract fun search()
}
