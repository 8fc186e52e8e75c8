/*
 * Handles the answer to the order lookup for a billing step. With no existing order it opens
 * customer selection, and with an order it opens that order's detail screen. Both paths pass the
 * same request map as KEY_INFO and the plan id as KEY_ID, and both do nothing when the fragment
 * holds no plan entity.
 */
package com.biz.dayao.ui.daily.visit

import com.biz.dayao.entity.rep.BillingOrderEntity
import com.biz.dayao.entity.rep.LineTerminalEntity
import com.biz.dayao.ui.b2b.billing.BillingChooseCustomerFragment
import com.biz.dayao.ui.base.IntentBuilder

class BillingOrderClickListener(
    private val fragment: VisitStepListFragment,
    private val dataMap: HashMap<String?, Any?>
) : (BillingOrderEntity?) -> Unit {
    override fun invoke(order: BillingOrderEntity?) {
        // A null order means none exists for this plan yet, so the terminal's code, name and
        // address are packed into a LineTerminalEntity and sent as KEY_PARAM1.
        if (null == order) {
            fragment.mPlanVisitListItemEntity?.let { entity ->

                IntentBuilder.Builder()
                    .putExtra(
                        "KEY_PARAM1",
                        LineTerminalEntity(
                            terminalCode = entity.clientCode,
                            terminalName = entity.clientName,
                            terminalAddress = entity.clientAddress
                        )
                    )
                    .putExtra("KEY_INFO", dataMap)
                    .putExtra("KEY_ID", entity.id)
                    .startParentActivity(fragment.requireActivity(), BillingChooseCustomerFragment::class.java)
            }
        } else {
            // Here KEY_PARAM1 is the order id, and KEY_BOOLEAN is true unless the plan's
            // visitStatus is "2", which is the same editability rule the step list uses.
            fragment.mPlanVisitListItemEntity?.let { entity ->

                IntentBuilder.Builder()
                    .setClass(fragment.requireContext(), VisitOrderDetailActivity::class.java)
                    .putExtra("KEY_PARAM1", order.id)
                    .putExtra("KEY_ID", entity.id)
                    .putExtra("KEY_INFO", dataMap)
                    .putExtra("KEY_BOOLEAN", fragment.mPlanVisitListItemEntity?.visitStatus != "2")
                    .startActivity()
            }
        }

    }
}

internal fun orderDetailCallback(fragment: VisitStepListFragment, map: HashMap<String?, Any?>) = BillingOrderClickListener(fragment, map)
