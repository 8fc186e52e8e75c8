/*
 * Hides the progress indicator and opens the fragment's shared dictionary picker on a freshly
 * loaded nearby-place list.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil

class NearbyPlacesResult(
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {
    override fun invoke(list: List<DictEntity>) {
        owner.setProgressVisible(false)
        // The picker is built on the first load and reused after that, so its title is set again
        // each time.
        if (owner.mSelectedDictPickerUtil == null) {
            owner.mSelectedDictPickerUtil = SelectedDictPickerUtil(owner.requireContext())
        }
        owner.mSelectedDictPickerUtil!!.setTitle("请选择附近场所")
        // The pick goes to a new NearbyPlacesDictCallback built for this fragment on each open.
        owner.mSelectedDictPickerUtil!!.openSelect(list, "", NearbyPlacesDictCallback(owner))
    }

}
