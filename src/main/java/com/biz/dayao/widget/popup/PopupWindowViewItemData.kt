/*
 * One popup row: text is shown through toString, and obj carries an untyped payload.
 */
package com.biz.dayao.widget.popup

class PopupWindowViewItemData(var text: String, var obj: Any?) {
    override fun toString(): String {
        return text
    }
}
