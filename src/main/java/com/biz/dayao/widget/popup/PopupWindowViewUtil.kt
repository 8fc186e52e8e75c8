/*
 * Shows a dropdown under an EditText and copies the clicked row's text into it. Each call builds a
 * fresh PopupWindowView whose listener targets the edit from that call.
 */
package com.biz.dayao.widget.popup

import android.content.Context
import android.widget.EditText

class PopupWindowViewUtil(var mContext: Context) {

    private var mPopupWindow: PopupWindowView? = null

    fun showPopWindow(
        editView: EditText?,
        list: MutableList<PopupWindowViewItemData>
    ) {
        //每次刷新 都销毁
        if (mPopupWindow != null) {
            mPopupWindow?.dismiss()
            mPopupWindow = null
        }
        // This is always true after the block above, so every call creates a new window.
        if (mPopupWindow == null) {
            mPopupWindow = createPopWindow()
            mPopupWindow?.onItemClickListener =
                object : PopupWindowOnItemClickListener {
                    override fun onClick(itemData: PopupWindowViewItemData) {
                        editView?.setText(itemData.text)
                    }
                }
        }
        // With a null editView, a window is still created but never shown.
        editView?.let {
            mPopupWindow?.showPopWindow(editView, list)
        }
    }

    private fun createPopWindow(): PopupWindowView {
        return PopupWindowView(mContext)
    }

    /**
     * Only dismisses and drops the window; it does not call PopupWindowView.onDestroy.
     */
    fun onDestroy() {
        mPopupWindow?.dismiss()
        mPopupWindow = null
    }
}
