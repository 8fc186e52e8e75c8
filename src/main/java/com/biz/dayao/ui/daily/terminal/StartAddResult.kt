/*
 * Chooses where to go from the number of lines a search returned. With none it shows a toast. With
 * several it opens the line picker. With exactly one it opens the terminal edit screen, filled in
 * from that line.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.TerminalLineSearchEntity
import com.biz.dayao.ui.base.BaseFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.ListFirst
import com.blankj.utilcode.util.ToastUtils

/**
 * Runs when the line search returns. It hides the progress indicator before branching, so every
 * outcome, including the toast, leaves it hidden.
 */
class StartAddResult(private val baseFragment: BaseFragment) :
  (BasePage<TerminalLineSearchEntity>?) -> Unit {

  override fun invoke(it: BasePage<TerminalLineSearchEntity>?) {
    baseFragment.setProgressVisible(false)
    // A null records list counts as zero, so a missing list and an empty list both show the "no
    // line data" toast.
    val size = it?.records?.size ?: 0
    if (size <= 0) {
      ToastUtils.showLong("当前账号无线路数据")
      return
    }

    // More than one line: let the user pick one first
    if (size > 1) {
      // No extras are added, so the picker screen receives only its fragment class.
      IntentBuilder.Builder().startParentActivity(
        baseFragment.requireActivity(), TerminalLineSelectFragment::class.java
      )
      return
    }

    // Only reached with exactly one record. Its line and salesman fields go to the edit screen as
    // extras, and any of them may be null.
    val lineCode = ListFirst.first(it?.records)?.lineCode
    val lineName = ListFirst.first(it?.records)?.lineName

    // Null values still go in through the String overload of putExtra, so the edit screen reads
    // them back as null. The chain ends in startParentActivity, so all of these extras travel on
    // the intent that opens the edit fragment's host.
    IntentBuilder.Builder().putExtra(TerminalDetailEditFragment.KEY_LINE_CODE, lineCode).putExtra(TerminalDetailEditFragment.KEY_LINE_NAME, lineName)
      .putExtra(TerminalDetailEditFragment.KEY_SALES_MAN, ListFirst.first(it?.records)?.salesmanName)
      .putExtra(TerminalDetailEditFragment.KEY_SALES_CODE, ListFirst.first(it?.records)?.salesmanAccount)
      .putExtra(TerminalDetailEditFragment.KEY_POSITION_CODE, ListFirst.first(it?.records)?.salesmanPositionCode)
      .putExtra(TerminalDetailEditFragment.KEY_POSITION_NAME, ListFirst.first(it?.records)?.salesmanPositionName).startParentActivity(
        baseFragment.requireActivity(), TerminalDetailEditFragment::class.java
      )
  }
}
