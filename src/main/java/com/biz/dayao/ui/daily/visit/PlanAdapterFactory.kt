/*
 * Supplies a new, empty plan-tab adapter each time it is invoked.
 */
package com.biz.dayao.ui.daily.visit

object PlanAdapterFactory : () -> VisitStepListFragment.PlanAdapter {
    override fun invoke(): VisitStepListFragment.PlanAdapter {
        return VisitStepListFragment.PlanAdapter()
    }
}
