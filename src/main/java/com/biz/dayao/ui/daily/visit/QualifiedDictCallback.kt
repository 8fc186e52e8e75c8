/*
 * Returns the callback for a freshly loaded qualified dictionary. It hides the progress indicator
 * and opens the fragment's shared dictionary picker, and qualifiedSelectedListener handles the
 * pick.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil

internal fun qualifiedDictCallback(
  fragment: VisitPhotoFragment,
): (List<DictEntity>) -> Unit {
    class QualifiedDictCallback(
    ) : (List<DictEntity>) -> Unit {
        override fun invoke(it: List<DictEntity>) {
            // The loading indicator is hidden once the dictionary list arrives.
            fragment.setProgressVisible(false)
            // The picker is built on the first list and reused after that, so its title is reset
            // on every open.
            if (fragment.mSelectedDictPickerUtil == null) {
                fragment.mSelectedDictPickerUtil = SelectedDictPickerUtil(fragment.requireContext())
            }
            fragment.mSelectedDictPickerUtil!!.setTitle("请选择检查是否合格")
            // A new listener is made on every open, and each one is bound to the same fragment.
            fragment.mSelectedDictPickerUtil!!.openSelect(it, "", qualifiedSelectedListener(fragment))
        }

    }
    return QualifiedDictCallback()
}
