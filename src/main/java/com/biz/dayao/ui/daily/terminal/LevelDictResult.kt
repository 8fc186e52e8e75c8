/*
 * Copies the level name that matches the detail's level code into the entity and into the level
 * field once the level dictionary loads.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

class LevelDictResult(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {
    override fun invoke(list: List<DictEntity>) {
        list.forEach {
            // Turns the stored level code into its display name. With no match, the name and label
            // are left as they were.
            if (it.dictCode == detail?.terminalLevel) {
                // If detail is null, an entry whose code is null still matches. The assignment is
                // then skipped and the label is cleared to an empty string.
                detail?.terminalLevelName = it.dictValue
                owner.levelViewHolder?.binding?.editType?.text = detail?.terminalLevelName ?: ""
            }
        }
    }
}
