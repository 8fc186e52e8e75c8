/*
 * Wraps a mutable ArrayList of VisitCompetitionProductEntity in one settable property.
 */
package com.biz.dayao.ui.daily.competition

import com.biz.dayao.entity.rep.VisitCompetitionProductEntity

class VisitCompetitionProductEvent(var selectList: ArrayList<VisitCompetitionProductEntity>)
