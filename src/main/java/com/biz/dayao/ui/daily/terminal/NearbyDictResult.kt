/*
 * Once the nearby-place dictionary loads, shows the name that matches the detail's stored code and
 * saves that name on the entity as well.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity

class NearbyDictResult(
    private val detail: VisitTerminalDetailEntity?,
    private val owner: TerminalDetailEditFragment
) : (List<DictEntity>) -> Unit {

    override fun invoke(list: List<DictEntity>) {

        list.forEach {
            // Turns the stored nearby-place code into its name. When nothing matches, the name and
            // label stay as they were.
            if (it.dictCode == detail?.nearbyPlace) {
                // With a null detail, an entry whose code is null still matches. Nothing is saved
                // and the label becomes empty.
                detail?.nearbyPlaceName = it.dictValue
                owner.nearbyPlacesViewHOlder?.binding?.editType?.text =
                    detail?.nearbyPlaceName ?: ""
            }
        }

    }
}
