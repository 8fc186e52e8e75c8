/*
 * Holds a replaceable list of VisitProductEntity items named selectList.
 */
package com.biz.dayao.ui.daily.stock

import com.biz.dayao.entity.rep.VisitProductEntity

class VisitInventoryStockProductEvent(var selectList: ArrayList<VisitProductEntity>)
