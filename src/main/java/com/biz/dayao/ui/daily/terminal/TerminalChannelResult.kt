/*
 * Hides the progress indicator and opens the shared channel picker once the channels load; a null
 * list opens it empty. The picker is preset with the fragment's three stored channel codes, and
 * the picked values go to a TerminalChannelSelectedCallback for the same fragment.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.TerminalChannelEntity
import com.biz.dayao.widget.timepicker.SelectedTerminalChannelPickerUtil

class TerminalChannelResult(private val owner: TerminalDetailEditFragment) : (List<TerminalChannelEntity>?) -> Unit {
    override fun invoke(channels: List<TerminalChannelEntity>?) {
        owner.setProgressVisible(false)
        // The picker is created on the first load and reused after that. Its title is set again on
        // every open.
        if (owner.mSelectedTerminalChannelPickerUtil == null) {
            owner.mSelectedTerminalChannelPickerUtil = SelectedTerminalChannelPickerUtil(owner.requireContext())
        }
        owner.mSelectedTerminalChannelPickerUtil!!.setTitle("请选择终端渠道")
        // Passing the stored channel codes reopens the picker at the previous selection.
        owner.mSelectedTerminalChannelPickerUtil!!.openSelectIndex(channels?.toMutableList() ?: ArrayList(), owner.codeChannel1, owner.codeChannel2, owner.codeChannel3, terminalChannelSelectedCallback())
    }

    /**
     * Builds a new callback on every open; the callback receives six nullable strings from the
     * picker.
     */
    private fun terminalChannelSelectedCallback(): (String?, String?, String?, String?, String?, String?) -> Unit {
        return TerminalChannelSelectedCallback(owner)
    }
}
