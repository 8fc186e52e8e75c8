/*
 * Sends a whole PredetermineDetailEntity, not a request type, through commitPredetermine and
 * returns a BaseBean of String.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.PredetermineDetailEntity

suspend fun commitPredetermineBlock(req: PredetermineDetailEntity): BaseBean<String> =
    ApiService.instance.commitPredetermine(req)
