/*
 * Carries a mutable list of selected visit products as an event.
 */
package com.biz.dayao.ui.daily.price

import com.biz.dayao.entity.rep.VisitProductEntity

class VisitPriceProductFragmentEvent(var selectList: ArrayList<VisitProductEntity>) {
}
