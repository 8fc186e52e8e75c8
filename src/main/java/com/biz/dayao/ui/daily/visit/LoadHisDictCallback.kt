/*
 * Returns a callback that runs once the qualified dictionary loads and restores a saved qualified
 * flag on the photo fragment, as both the stored code and the shown name.
 */
package com.biz.dayao.ui.daily.visit

import android.text.TextUtils
import com.biz.dayao.entity.rep.DictEntity

internal fun loadHisDictCallback(
  qualifiedFlag: String?,
  fragment: VisitPhotoFragment,
): (List<DictEntity>) -> Unit {
    class LoadHisDictCallback(
    ) : (List<DictEntity>) -> Unit {
        override fun invoke(list: List<DictEntity>) {
            // Every match is applied, so with duplicate codes the last one wins. With no match,
            // the field is left unchanged.
            for (item in list) {
                // TextUtils.equals treats two nulls as equal, so a null flag matches an entry
                // whose code is null.
                if (TextUtils.equals(qualifiedFlag, item.dictCode)) {
                    fragment.mVisitQualified = item.dictCode
                    fragment.binding.editType.setText(item.dictValue ?: "")
                }
            }
        }

    }
    return LoadHisDictCallback()
}
