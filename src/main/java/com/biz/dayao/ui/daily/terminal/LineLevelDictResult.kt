/*
 * Runs when the level dictionary loads for a supply line and writes a default entry into the
 * fragment's level field, both as its text and as its code.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity

class LineLevelDictResult(
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {
    override fun invoke(list: List<DictEntity>) {

        // Preselect the level entry with dict code "10"
        list.forEach {
            if (it.dictCode == "10") {
                // If several entries have that code, each one is applied in turn, so the last
                // one's name and code stay.
                owner.levelViewHolder?.binding?.editType?.text = it.dictValue ?: ""
                // The label shows the name while the holder keeps the code. If there is no "10"
                // entry, nothing changes.
                owner.levelViewHolder?.setData(it.dictCode)
            }
        }

    }
}
