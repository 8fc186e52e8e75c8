/*
 * Shows fragment_report and registers MainViewModel under the key "ReportFragment" on attach. Its
 * initData and initView do nothing.
 */
package com.biz.dayao.ui.report

import android.content.Context
import com.biz.dayao.R
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.viewmodel.MainViewModel

class ReportFragment : BaseLiveDataFragment<MainViewModel>() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(MainViewModel::class.java, "ReportFragment")
    }

    override fun getLayout(): Int {
        return R.layout.fragment_report
    }

    override fun initData() {
    }

    override fun initView() {
    }
}
