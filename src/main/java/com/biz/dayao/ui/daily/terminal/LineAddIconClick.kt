/*
 * Handles a click on a supply line's add icon: it asks the owning fragment to add a line for the
 * given holder and confirms with a long toast.
 */
package com.biz.dayao.ui.daily.terminal

import android.view.View
import com.blankj.utilcode.util.ToastUtils

class LineAddIconClick(
    private val owner: TerminalDetailEditFragment,
    private val viewHolder:TerminalLineChildViewHolder
) : (View) -> Unit {

    /**
     * Each click calls addLine once, so every tap adds one more line.
     */
    override fun invoke(view: View) {
        owner.addLine(viewHolder)
        ToastUtils.showLong("已添加新供货关系")
    }

}
