package com.biz.dayao.entity.rep

/**
 * Fields declared in the class body are not part of equals, hashCode or copy.
 */
data class ProductLevelTreeEntity(

    //商品编码
    var code: String?,
    //是否有子类别
    var hasChild: Boolean?,

    var hasChildFlag: Int?,
    //商品ID
    var id: String?,
    //商品名称
    var name: String?,

    var parentCode: Any?,

    var ruleCode: Any?
) {


    // 子层级数据
    var childrenData: List<ProductLevelTreeEntity>? = null

    //选择的下一级code
    var selectChildCode: String? = null

    //当前层级是否为用户选择的类别
    var isUserSelected: Boolean = false

    // Property form under the name the callers use, handing on to isUserSelected.
    var userSelected: Boolean
        get() = isUserSelected
        @JvmName("setUserSelectedCompat") set(value) { isUserSelected = value }
}
