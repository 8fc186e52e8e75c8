/*
 * Nullable widget settings; valueMapping keeps its pairs in insertion order.
 */
package com.biz.dayao.entity.rep

import java.util.LinkedHashMap

data class WidgetParam(
    var maximum: String?,
    var valueMapping: LinkedHashMap<String, String>?,
    var inputType: String?,
    var dateFormat: String?,
)
