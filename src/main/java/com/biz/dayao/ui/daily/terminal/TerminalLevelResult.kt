/*
 * Opens the fragment's dictionary picker on the loaded terminal levels. The chosen level is
 * written into the level field, with its name as the text and its code as the data.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil

class TerminalLevelResult(private val detailFragment: TerminalDetailEditFragment) :
  (List<DictEntity>) -> Unit {
  override fun invoke(it: List<DictEntity>) {
    detailFragment.setProgressVisible(false)
    // The picker is created lazily and kept on the fragment, so all dictionary callbacks share one
    // instance.
    if (detailFragment.mSelectedDictPickerUtil == null) {
      detailFragment.mSelectedDictPickerUtil =
        SelectedDictPickerUtil(detailFragment.requireContext())
    }
    // Other callbacks open this same picker with their own titles, so this one sets its title
    // again before opening.
    detailFragment.mSelectedDictPickerUtil!!.setTitle("请选择终端等级")
    // The field shows dictValue and stores dictCode. A null entity passes null to both.
    detailFragment.mSelectedDictPickerUtil!!.openSelect(it, "") { entity ->
      detailFragment.levelViewHolder?.binding?.editType?.setText(entity?.dictValue)
      // If the level holder is null when the pick arrives, the choice is dropped.
      detailFragment.levelViewHolder?.setData(entity?.dictCode)
    }
  }
}
