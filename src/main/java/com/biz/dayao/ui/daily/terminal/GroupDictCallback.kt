/*
 * Callbacks for the group dictionary list of TerminalDetailEditFragment: GroupResult hides
 * progress and opens a picker whose choice puts dictValue into the group row's text and dictCode
 * into its data, while GroupDictResult only shows the name for the code the detail already holds.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil

class GroupResult(private val detailFragment: TerminalDetailEditFragment) :
  (List<DictEntity>) -> Unit {
  override fun invoke(it: List<DictEntity>) {
    detailFragment.setProgressVisible(false)
    // The picker is built once and kept on the fragment, so later lists, including the strip
    // lists, reuse it.
    if (detailFragment.mSelectedDictPickerUtil == null) {
      detailFragment.mSelectedDictPickerUtil =
        SelectedDictPickerUtil(detailFragment.requireContext())
    }
    detailFragment.mSelectedDictPickerUtil!!.setTitle("请选择组别")
    detailFragment.mSelectedDictPickerUtil!!.openSelect(it, "") { entity ->
      detailFragment.groupViewHolder?.binding?.editType?.setText(entity?.dictValue)
      detailFragment.groupViewHolder?.setData(entity?.dictCode)
    }
  }
}

class GroupDictResult(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {

    override fun invoke(list: List<DictEntity>) {
        list.forEach {
            // Each matching entry overwrites the name, so with duplicate codes the last match
            // wins.
            if (it.dictCode == detail?.groupCode) {
                detail?.groupName = it.dictValue
                owner.groupViewHolder?.binding?.editType?.text = detail?.groupName ?: ""
            }
        }
    }
}
