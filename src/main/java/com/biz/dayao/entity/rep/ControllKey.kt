/*
 * Mutable widget descriptor pairing a code and name with optional WidgetParam.
 */
package com.biz.dayao.entity.rep

data class ControllKey(
    var widgetCode: String?,
    var widgetName: String?,
    var widgetParam: WidgetParam?
)
