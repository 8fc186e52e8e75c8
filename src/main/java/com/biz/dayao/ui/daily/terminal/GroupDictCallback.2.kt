package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

class GroupDictCallback(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {

    override fun invoke(p1: List<DictEntity>) {
        p1.forEach {
            // Turns the stored group code into its name. If no entry matches, nothing changes.
            if (it.dictCode == detail?.groupCode) {
                detail?.groupName = it.dictValue
                owner.groupViewHolder?.binding_2?.editType?.text = detail?.groupName ?: ""
            }
        }
    }
}
