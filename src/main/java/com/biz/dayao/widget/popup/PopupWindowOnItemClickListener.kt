/*
 * Callback that receives the popup row the user clicked.
 */
package com.biz.dayao.widget.popup

interface PopupWindowOnItemClickListener {
    fun onClick(itemData: PopupWindowViewItemData)
}
