/*
 * Returns a listener that stores a picked qualified entry on the photo fragment: its code goes
 * into mVisitQualified and its name into the text field.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.DictEntity

internal fun qualifiedSelectedListener(
  fragment: VisitPhotoFragment,
): (DictEntity?) -> Unit {
    class QualifiedSelectedListener(
    ) : (DictEntity?) -> Unit {
        override fun invoke(it: DictEntity?) {
            // A null pick clears both the stored code and the shown text.
            fragment.mVisitQualified = it?.dictCode
            fragment.binding.editType.setText(it?.dictValue ?: "")
        }

    }
    return QualifiedSelectedListener()
}
