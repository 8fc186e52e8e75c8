package com.biz.dayao.ui.daily.terminal

import android.text.TextUtils

class TerminalChannelSelectedCallback(
    private val owner: TerminalDetailEditFragment
) : (String?, String?, String?, String?, String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: String?, p4: String?, p5: String?, p6: String?) {
        // The codes are stored so the next picker open can preselect these three levels.
        owner.codeChannel1 = p1
        owner.nameChannel1 = p2
        owner.codeChannel2 = p3
        owner.nameChannel2 = p4
        owner.codeChannel3 = p5
        owner.nameChannel3 = p6
        // Display the selected channel levels joined with "-"
        var channelName = owner.nameChannel1
        // Empty lower levels are skipped, so the names "A", "B" and an empty third give "A-B".
        if (!TextUtils.isEmpty(owner.nameChannel2)) {
            channelName += "-${owner.nameChannel2}"
        }
        if (!TextUtils.isEmpty(owner.nameChannel3)) {
            channelName += "-${owner.nameChannel3}"
        }
        owner.terminalChannelViewHolder?.binding?.editType?.text = channelName
    }
}
