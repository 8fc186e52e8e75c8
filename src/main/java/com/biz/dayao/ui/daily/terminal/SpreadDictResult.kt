/*
 * Copies the open-market name that matches the detail's stored code into the entity and into the
 * field held by isSpreadViewHolder once the dictionary loads.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

class SpreadDictResult(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {
    override fun invoke(list: List<DictEntity>) {
        list.forEach {
            // Shows the name for the stored open-market code. With no matching entry, the label
            // keeps its current text.
            if (it.dictCode == detail?.openMarket) {
                // If detail is null, an entry with a null code still matches. The assignment is
                // skipped and the label is set to an empty string.
                detail?.openMarketName = it.dictValue
                owner.isSpreadViewHolder?.binding?.editType?.text = detail?.openMarketName ?: ""
            }
        }
    }
}
