/*
 * Supplies a new, empty step adapter each time it is invoked.
 */
package com.biz.dayao.ui.daily.visit

object DataAdapterFactory : () -> VisitStepListFragment.DataAdapter {
    override fun invoke(): VisitStepListFragment.DataAdapter {
        return VisitStepListFragment.DataAdapter()
    }
}
