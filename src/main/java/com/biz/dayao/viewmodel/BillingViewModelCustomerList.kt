/*
 * Suspends while fetching one customer page from ApiService with the fixed "dealer" argument.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.BasePage
import com.biz.dayao.entity.rep.CustomerListEntity

/**
    * 获取经销商客户列表
    * @param mPage 当前页码
    * @return 客户列表分页数据
    */
   suspend fun customerListBlock(mPage: Int,model:BillingViewModel): BaseBean<BasePage<CustomerListEntity>> {
       // The page size is read from model.pageSize at call time rather than passed in.
       return ApiService.getInstance().customerList(null, "dealer", null, mPage, model.pageSize)
   }
