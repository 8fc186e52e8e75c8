/*
 * Holds optional filter values, each null until set, along with a search flag fixed at
 * construction.
 */
package com.biz.dayao.ui.daily

class PlanOtherVisitFilterEvent(var isSearch: Boolean) {

  var firstChannelName: String? = null
  var firstChannelCode: String? = null
  var terminalLevel: String? = null
  var isDistribution: String? = null
  var isFreezer: String? = null
  var terminalStatus: String? = null
  var customerName: String? = null
  var isAct: String? = null
}
