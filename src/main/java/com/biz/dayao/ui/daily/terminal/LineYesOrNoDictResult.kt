/*
 * Presets the field held by isSpreadViewHolder from a yes-or-no dictionary, using the entry coded
 * "1" as both its default text and its stored code.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity

internal class LineYesOrNoDictResult(
    private val fragment: TerminalDetailEditFragment,
) : Function1<List<DictEntity>, Unit> {
    override fun invoke(list: List<DictEntity>) {
        // The holder is looked up again on every use, and nothing happens while it is null. The
        // last entry coded "1" wins.
        list.forEach { data ->
            if (data.dictCode == "1") {
                fragment.isSpreadViewHolder
                    ?.binding?.editType?.setText(data.dictValue ?: "")
                // A null dictValue shows an empty label, but the code is still stored.
                fragment.isSpreadViewHolder?.setData(data.dictCode)
            }
        }
    }
}
