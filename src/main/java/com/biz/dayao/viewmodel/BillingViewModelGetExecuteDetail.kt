/*
 * Suspending helper that sends an activity code and type to ApiService and returns the execution
 * detail it answers.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.ExecuteDetailEntity
import com.biz.dayao.entity.req.ExecuteActiveReq

suspend fun getExecuteDetailBlock(activityCode: String?, activityType: String?): BaseBean<ExecuteDetailEntity> {
    // Both values may be null and go into ExecuteActiveReq unchecked; nothing here catches errors
    // from the call.
    return ApiService.getInstance().getExecuteDetail(ExecuteActiveReq(activityCode, activityType))
}
