package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.WarehouseInventoryEntity

/**
 * 获取仓库存货信息
 * @param warehouseCode 大仓代码
 * @param searchKey 关键字
 * @param page 下一页=上一页+1 ,默认0  ，末页的特殊情形：如果dataList.size < pageSize ，末页，拉取终止。
 * @param viewModel 提供每页条数
 */
suspend fun getWarehouseInventoryBlock(warehouseCode:String,searchKey:String,page:Int,viewModel: BillingViewModel): BaseBean<B2bBasePage<WarehouseInventoryEntity>> {
    // Page size comes from the view model, so the caller's last-page test must compare against
    // this same viewModel.pageSize.
    return ApiService.getInstance().getWarehouseInventory(warehouseCode,searchKey, page,viewModel.pageSize)
}
