/*
 * Copies the type name that matches the detail's type code into the entity and into the type field
 * once the type dictionary loads.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

class TerminalTypeDictResult(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {

    override fun invoke(list: List<DictEntity>) {

        list.forEach {
            // Turns the stored type code into its name. If no entry matches, the name and label
            // stay unchanged.
            if (it.dictCode == detail?.terminalType) {
                // If detail is null, an entry with a null code still matches. The assignment is
                // skipped and the label is cleared.
                detail?.terminalTypeName = it.dictValue
                owner.typeViewHolder?.binding?.editType?.text = detail?.terminalTypeName ?: ""
            }
        }

    }
}
