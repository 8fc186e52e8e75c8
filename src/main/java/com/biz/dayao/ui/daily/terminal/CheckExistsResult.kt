/*
 * Chooses the save request that follows a terminal duplicate check: it either attaches supplies to
 * the existing terminal, creates a new terminal or updates the current one. Every branch shows the
 * progress indicator before sending, and nothing here hides it again.
 */
package com.biz.dayao.ui.daily.terminal

import com.biz.dayao.entity.rep.TerminalCheckExistsRepeatEntity

internal class CheckExistsResult(
    private val supplysRef: ArrayList<Any>,
    private val fragment: TerminalDetailEditFragment,
    private val mapRef: HashMap<String, Any?>,
) : Function2<Boolean, TerminalCheckExistsRepeatEntity?, Unit> {
    override fun invoke(
        exists: Boolean,
        entity: TerminalCheckExistsRepeatEntity?,
    ) {
        // A matching terminal already exists, so only the supplies are attached, keyed by that
        // terminal's code. The code may be null when entity is null.
        if (exists) {
            fragment.setProgressVisible(true)
            fragment.mViewModel
                .terminalAddSupply(HashMap<String, Any?>().apply {
                    put("terminalCode", entity?.terminalCode)
                    put("supplys", supplysRef)
                })
        } else {
            fragment.setProgressVisible(true)
            // isAdd selects create, which sends the map as built, over update of an existing
            // terminal.
            if (fragment.isAdd) {
                fragment.mViewModel
                    .terminalCreate(mapRef)
            } else {
                // Edited fields are merged into the shared map, replacing any same keys, before it
                // is sent for update.
                mapRef.putAll(fragment.editMap)
                // putAll changes mapRef itself, so the merged keys stay in the shared map after
                // this call.
                fragment.mViewModel
                    .terminalUpdate(mapRef)
            }
        }
    }
}
