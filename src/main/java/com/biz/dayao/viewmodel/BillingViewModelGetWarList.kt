/*
 * Suspending extension that chooses between two ApiService warehouse queries and returns the
 * chosen call's BaseBean list unchanged.
 */
package com.biz.dayao.viewmodel

import com.biz.dayao.api.ApiService
import com.biz.dayao.entity.rep.BaseBean
import com.biz.dayao.entity.rep.WareTreeEntity

/**
 * 获取仓库列表，byUser为true时按用户查询
 */
suspend fun BillingViewModel.getWarListBlock(byUser:Boolean?,code:String?,orgCodes:ArrayList<String>?):BaseBean<List<WareTreeEntity>> {
	// A null byUser acts like false, because only an exact true selects the by-user query.
	return if(byUser == true){
		ApiService.getInstance().getWarListByUser(code)
	}else{
		// Only this branch sends orgCodes, and the by-user call gets just the code.
		ApiService.getInstance().getWarList(code,orgCodes)
	}
}
