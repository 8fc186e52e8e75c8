/*
 * Mutable record pairing a material code and name with a product code; every field may be null.
 */
package com.biz.dayao.entity.rep

data class MaterialDetailVo(
    var materialCode: String?,
    var materialName: String?,
    var productCode: String?
)
