/*
 * Presets a supply line's type field from the type dictionary, using the entry coded "10" for both
 * its text and its stored code.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity

internal class LineTypeDictResult(
    private val fragment: TerminalDetailEditFragment,
) : Function1<List<DictEntity>, Unit> {
    override fun invoke(list: List<DictEntity>) {
        // Each entry coded "10" is applied in turn, so with duplicates the last one's text stays.
        list.forEach { data ->
            if (data.dictCode == "10") {
                fragment.typeViewHolder?.binding?.editType?.setText(data.dictValue ?: "")
                // If the holder is null, both calls do nothing.
                fragment.typeViewHolder?.setData(data.dictCode)
            }
        }
    }
}
