/*
 * Loads one billing order's detail by id through ApiService and returns the BaseBean response
 * unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BillingOrderEntity

suspend fun BillingViewModel.getOrderDetailBlock(id: String): BaseBean<BillingOrderEntity> = ApiService.getInstance().getOrderDetail(id)
