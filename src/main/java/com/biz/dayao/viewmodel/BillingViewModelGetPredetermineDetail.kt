/*
 * Loads predetermination detail from ApiService, forwarding the nullable activity code, type and
 * customer code unchanged, without defaults or validation.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.PredetermineDetailEntity

suspend fun BillingViewModel.getPredetermineDetailBlock(activityCode: String?, type: String?, customerCode: String?): BaseBean<PredetermineDetailEntity> =
    ApiService.getInstance().getPredetermineDetail(activityCode, type, customerCode)
