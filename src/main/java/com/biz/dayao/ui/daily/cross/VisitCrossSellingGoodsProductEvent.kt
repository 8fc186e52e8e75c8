/*
 * Event object carrying a mutable list of selected visit products.
 */
package com.biz.dayao.ui.daily.cross

import com.biz.dayao.entity.rep.VisitProductEntity

class VisitCrossSellingGoodsProductEvent(var selectList: ArrayList<VisitProductEntity>)
