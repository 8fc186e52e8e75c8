package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

class StripDictCallback(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {

    override fun invoke(p1: List<DictEntity>) {

        p1.forEach {
            // Turns the stored strip code into its name. An unmatched code leaves the name and
            // label unchanged.
            if (it.dictCode == detail?.strip) {
                detail?.stripName = it.dictValue
                owner.stripViewHolder?.binding_2?.editType?.text = detail?.stripName ?: ""
            }
        }

    }
}
