/*
 * Stores three levels of selected channel code and name on the owning fragment, then shows their
 * names joined by hyphens in the channel row's editType text.
 */
package com.biz.dayao.ui.daily.terminal

import android.text.TextUtils

class TerminalChannelSelectedCallback(
    private val owner: TerminalDetailEditFragment
) : (String?, String?, String?, String?, String?, String?) -> Unit {
    override fun invoke(code1: String?, name1: String?, code2: String?, name2: String?, code3: String?, name3: String?) {
        owner.codeChannel1 = code1
        owner.nameChannel1 = name1
        owner.codeChannel2 = code2
        owner.nameChannel2 = name2
        owner.codeChannel3 = code3
        owner.nameChannel3 = name3
        // Display the selected channel levels joined with "-"
        var channelName = owner.nameChannel1
        // TextUtils.isEmpty skips null or empty lower levels, so names "East", "North" and ""
        // display as "East-North".
        if (!TextUtils.isEmpty(owner.nameChannel2)) {
            channelName += "-${owner.nameChannel2}"
        }
        if (!TextUtils.isEmpty(owner.nameChannel3)) {
            channelName += "-${owner.nameChannel3}"
        }
        // If the view holder or its binding is null, the text is not updated, but the fields above
        // are still stored.
        owner.terminalChannelViewHolder?.binding?.editType?.text = channelName
    }
}
