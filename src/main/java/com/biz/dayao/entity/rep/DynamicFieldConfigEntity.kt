/*
 * Groups nullable lists of ChildrenForm and ViewConfigEntity entries under a dynamicFormCode.
 */
package com.biz.dayao.entity.rep

data class DynamicFieldConfigEntity (
	var childrenForms: List<ChildrenForm>?,
	var dynamicFields: List<ViewConfigEntity>?,
	var dynamicFormCode: String?
)
