/*
 * Callbacks for the strip dictionary list, built like the group ones: StripResult stops the
 * progress display and lets the user pick an entry for the strip row, and StripDictResult looks up
 * the detail's existing strip code to fill stripName and the text.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil

class StripResult(private val detailFragment: TerminalDetailEditFragment) :
  (List<DictEntity>) -> Unit {
  override fun invoke(it: List<DictEntity>) {
    detailFragment.setProgressVisible(false)
    if (detailFragment.mSelectedDictPickerUtil == null) {
      detailFragment.mSelectedDictPickerUtil =
        SelectedDictPickerUtil(detailFragment.requireContext())
    }
    detailFragment.mSelectedDictPickerUtil!!.setTitle("请选择条系")
    // The empty second argument is passed as is; the selected entry may be null, which then sets
    // null text and data.
    detailFragment.mSelectedDictPickerUtil!!.openSelect(it, "") { entity ->
      detailFragment.stripViewHolder?.binding?.editType?.setText(entity?.dictValue)
      detailFragment.stripViewHolder?.setData(entity?.dictCode)
    }
  }
}

class StripDictResult(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {

    override fun invoke(list: List<DictEntity>) {

        list.forEach {
            // A null detail or a code absent from the list leaves the text untouched unless an
            // entry's code is also null.
            if (it.dictCode == detail?.strip) {
                detail?.stripName = it.dictValue
                owner.stripViewHolder?.binding?.editType?.text = detail?.stripName ?: ""
            }
        }

    }
}
