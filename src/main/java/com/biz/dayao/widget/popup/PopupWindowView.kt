/*
 * Shows PopupWindowViewItemData rows in a ListPopupWindow under an anchor view. A click passes the
 * row to onItemClickListener and then closes the popup. A single adapter is created with the
 * object and refilled on each show.
 */
package com.biz.dayao.widget.popup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.biz.dayao.util.Utils

class PopupWindowView(var mContext: Context) {

    var onItemClickListener: PopupWindowOnItemClickListener? = null
    var mListPopupWindow: ListPopupWindow? = null

    /**
     * simple_list_item_1 shows each item's toString, which returns its text.
     */
    private var adapter: ArrayAdapter<PopupWindowViewItemData>? =
        ArrayAdapter<PopupWindowViewItemData>(mContext, android.R.layout.simple_list_item_1)

    init {
        mListPopupWindow = ListPopupWindow(mContext)
        mListPopupWindow?.setAdapter(adapter)
    }

    /**
     * The width matches the anchor, and the height is fixed at 150 dp converted to pixels.
     */
    fun showPopWindow(view: View, list: MutableList<PopupWindowViewItemData>) {
        //设置width
        mListPopupWindow?.width = view.width
        //设置 height
        mListPopupWindow?.height = Utils.dip2px(mContext, 150f)

        mListPopupWindow?.anchorView = view
        //设置不可以获取focus，弹出popupwindow软键盘默认不会覆盖popupwindow
        mListPopupWindow?.isModal = false

        mListPopupWindow?.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position)
            if (item is PopupWindowViewItemData) {
                onItemClickListener?.onClick(item)
            }
            // Dismisses after any click, whether or not a listener is set.
            dismiss()
        }

        // Clears first, so rows from an earlier call do not pile up.
        adapter?.clear()
        adapter?.addAll(list)
        mListPopupWindow?.show()
    }

    fun dismiss() {
        mListPopupWindow?.dismiss()
    }

    fun onDestroy() {
        dismiss()
        // After this call, the safe calls make showPopWindow and dismiss do nothing.
        mListPopupWindow = null
    }
}
