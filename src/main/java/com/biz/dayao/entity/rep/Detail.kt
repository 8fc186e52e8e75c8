/*
 * A record of nullable identifiers, a name and a MaterialDetailVo list.
 */
package com.biz.dayao.entity.rep

data class Detail(

	var code: String?,

	var dataType: String?,

	var id: String?,

	var materialDetailVoList: List<MaterialDetailVo>?,

	var name: String?,

	var supplyId: String?,

	var tenantCode: String?
)
