/*
 * Fetches the execution terminal detail for a predetermination flow code through ApiService and
 * returns the BaseBean response unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.PredetermineExeTerminalEntity

suspend fun BillingViewModel.getPredetermineExeTerminalDetailBlock(flowCode: String): BaseBean<PredetermineExeTerminalEntity> =
    ApiService.getInstance().getPredetermineExeTerminalDetail(flowCode)
