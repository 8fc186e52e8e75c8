/*
 * Click handler for the history row: only when visitType is "audit" does it open VisitHisFragment
 * in a parent activity, with the plan's clientCode as KEY_INFO; any other type does nothing.
 */
package com.biz.dayao.ui.daily.visit

import android.view.View
import com.biz.dayao.ui.base.IntentBuilder

class AuditHistoryClickListener(private val fragment: VisitStepListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if ("audit" == fragment.visitType) {
            IntentBuilder.Builder()
                .putExtra("KEY_INFO", fragment.mPlanVisitListItemEntity?.clientCode)
                .startParentActivity(fragment.requireActivity(), VisitHisFragment::class.java)
        }

    }
}

internal fun hisTimeLayoutClick(fragment: VisitStepListFragment) = AuditHistoryClickListener(fragment)
