package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.B2bBasePage
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.DebtTerminalEntity

/**
    * 查询欠款终端信息
    * @param keyWord 关键字
    * @return 欠款终端分页数据
    */
   suspend fun getAllDebtInfoBlock(keyWord: String?, page: Int): BaseBean<B2bBasePage<DebtTerminalEntity>> {
       // keyWord may be null and is forwarded as is, together with the page number.
       return ApiService.getInstance().getAllDebtInfo(keyWord, page)
   }
