/*
 * Fetches the detail of one predetermined delivery by id from ApiService and passes the BaseBean
 * response straight back.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.PredetermineDetailEntity

suspend fun BillingViewModel.getPredetermineDeliveryDetailBlock(id: String): BaseBean<PredetermineDetailEntity> = ApiService.getInstance().getPredetermineDeliveryDetail(id)
